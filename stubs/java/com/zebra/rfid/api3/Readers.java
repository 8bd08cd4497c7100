// Stand-in for the Zebra RFID API3 Readers: finds the (simulated) Zebra reader in Bluetooth range.
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

import devicesim.SimulatedReader;

public class Readers {
    private static RFIDReader simulated;

    public Readers(Context context) {
    }

    /**
     * Always lists the one simulated reader; Zebra's Readers searches its transport.
     */
    public ArrayList<ReaderDevice> getAvailableRFIDReaderList() {
        synchronized (Readers.class) {
            if (simulated == null) {
                simulated = new RFIDReader(SimulatedReader.ZEBRA);
            }
        }
        ArrayList<ReaderDevice> list = new ArrayList<>();
        list.add(new ReaderDevice(SimulatedReader.ZEBRA.name, SimulatedReader.ZEBRA.address, simulated));
        return list;
    }
}
