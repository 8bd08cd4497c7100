// Stand-in for the Zebra RFID API3 ReaderDevice: a reader found by Readers.
package com.zebra.rfid.api3;

public class ReaderDevice {
    private final String name;
    private final String address;
    private final RFIDReader reader;

    ReaderDevice(String name, String address, RFIDReader reader) {
        this.name = name;
        this.address = address;
        this.reader = reader;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public RFIDReader getRFIDReader() {
        return reader;
    }
}
