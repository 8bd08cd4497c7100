// Stand-in for the Zebra RFID API3 events listener: tags and barcodes read by the trigger, locate signal and status.
package com.zebra.rfid.api3;

public interface RfidEventsListener {
    void eventReadNotify(String tagId);

    void eventBarcodeNotify(String barcode);

    /** Locate signal, 0 (not seen) to 100 (very close). */
    void eventLocateNotify(int proximityPercent);

    void eventStatusNotify(String status);
}
