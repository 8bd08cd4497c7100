// Stand-in for the ATID SDK's reader event listener: connection changes, tags and barcodes read by the trigger, and results of memory reads.
package com.ellevio.lib.rfid.event;

import com.ellevio.lib.rfid.ATRfidReader;
import com.ellevio.lib.rfid.type.ResultCode;

public interface ATRfidEventListener {
    void onReaderStateChanged(ATRfidReader reader, boolean connected);

    void onReaderReadTag(ATRfidReader reader, String tag, int rssi);

    void onReaderReadBarcode(ATRfidReader reader, String barcode);

    /** One pass of a memory read: NoError with the tag and its RSSI, or NoTag. */
    void onReaderResult(ATRfidReader reader, ResultCode code, String tag, int rssi);
}
