// Stand-in for the Zebra RFID API3 RFIDReader: connection, power, trigger mode, battery and locate of the simulated Zebra reader.
package com.zebra.rfid.api3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import devicesim.SimulatedReader;

public class RFIDReader {
    /** Time one locate pass takes on the air. */
    private static final long PASS_MILLIS = 100;
    private final SimulatedReader device;
    private final List<RfidEventsListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable trigger = this::triggerPulled;
    private volatile boolean connected;
    private volatile boolean barcodeMode;
    private volatile String locating;

    RFIDReader(SimulatedReader device) {
        this.device = device;
    }

    /**
     * Never fails in this stub, whereas Zebra's RFIDReader.connect() throws when it cannot reach
     * the reader.
     */
    public void connect() {
        connected = true;
        SimulatedReader.addTriggerListener(trigger);
        status("Connected");
    }

    public void disconnect() {
        locating = null;
        connected = false;
        SimulatedReader.removeTriggerListener(trigger);
        status("Disconnected");
    }

    public boolean isConnected() {
        return connected;
    }

    public String getHostName() {
        return device.name;
    }

    public void addEventsListener(RfidEventsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeEventsListener(RfidEventsListener listener) {
        listeners.remove(listener);
    }

    /** Transmit power range, in tenths of dBm. */
    public int getMinTransmitPower() {
        return device.minPower;
    }

    public int getMaxTransmitPower() {
        return device.maxPower;
    }

    public void setTransmitPower(int power) {
        if (connected) {
            device.setPower(power);
        }
    }

    /** True: the trigger scans barcodes; false: it reads tags. */
    public void setBarcodeMode(boolean barcode) {
        barcodeMode = barcode;
    }

    /** Battery charge in percent, or -1 when not connected. */
    public int getBatteryLevel() {
        return connected ? SimulatedReader.batteryPercent() : -1;
    }

    /** Reports the proximity of one tag pass after pass until stopLocate(). */
    public void startLocate(final String epc) {
        if (!connected || locating != null) {
            return;
        }
        locating = epc;
        new Thread(() -> {
            while (connected && epc.equals(locating)) {
                try {
                    Thread.sleep(PASS_MILLIS);
                } catch (InterruptedException e) {
                    break;
                }
                int percent = SimulatedReader.tagsInRange().contains(epc.toUpperCase()) ? device.proximityPercent() : 0;
                for (RfidEventsListener l : listeners) {
                    l.eventLocateNotify(percent);
                }
            }
        }, "RFIDReader locate").start();
    }

    public void stopLocate() {
        locating = null;
    }

    private void status(String status) {
        for (RfidEventsListener l : listeners) {
            l.eventStatusNotify(status);
        }
    }

    private void triggerPulled() {
        if (!connected) {
            return;
        }
        if (barcodeMode) {
            for (String barcode : SimulatedReader.barcodesInRange()) {
                for (RfidEventsListener l : listeners) {
                    l.eventBarcodeNotify(barcode);
                }
            }
        } else {
            for (String epc : SimulatedReader.tagsInRange()) {
                for (RfidEventsListener l : listeners) {
                    l.eventReadNotify(epc);
                }
            }
        }
    }
}
