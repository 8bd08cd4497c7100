// Stand-in for the TSL SDK delegate that receives a scanned barcode.
package com.uk.tsl.rfid.asciiprotocol.responders;

public interface IBarcodeReceivedDelegate {
    void barcodeReceived(String barcode);
}
