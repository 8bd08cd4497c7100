// Stand-in for the ATID SDK's reader object (what RFBlaster wraps): the simulated ATID reader, read by its trigger key or by a continuous memory read.
package com.ellevio.lib.rfid;

import com.ellevio.lib.rfid.event.ATRfidEventListener;
import com.ellevio.lib.rfid.exception.ATRfidReaderException;
import com.ellevio.lib.rfid.params.MinMaxValue;
import com.ellevio.lib.rfid.type.ResultCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import devicesim.SimulatedReader;

/**
 * Simulates the reader instead of talking to hardware: connectDevice accepts only the simulated
 * ATID address and otherwise leaves the reader disconnected, and every tag, barcode, RSSI value,
 * battery level and trigger press comes from SimulatedReader.
 */
public class ATRfidReader {
    /** Time one memory-read pass takes on the air. */
    private static final long PASS_MILLIS = 100;
    private final List<ATRfidEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable trigger = this::triggerPulled;
    private volatile SimulatedReader device;
    private volatile boolean useKeyAction;
    private volatile boolean continuousMode;
    private volatile boolean barcodeMode;
    private volatile int maskOffset = 32;
    private volatile String mask = "";
    private volatile boolean reading;

    public void addEventListener(ATRfidEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeEventListener(ATRfidEventListener listener) {
        listeners.remove(listener);
    }

    public void connectDevice(String address) {
        SimulatedReader found = SimulatedReader.byAddress(address);
        if (found == SimulatedReader.ATID) {
            device = found;
            SimulatedReader.addTriggerListener(trigger);
        }
        for (ATRfidEventListener l : listeners) {
            l.onReaderStateChanged(this, device != null);
        }
    }

    public void disconnectDevice() {
        stop();
        device = null;
        SimulatedReader.removeTriggerListener(trigger);
        for (ATRfidEventListener l : listeners) {
            l.onReaderStateChanged(this, false);
        }
    }

    public boolean isConnected() {
        return device != null;
    }

    public String getAddress() {
        SimulatedReader d = device;
        return d == null ? null : d.address;
    }

    public MinMaxValue getPowerGainRange() {
        return new MinMaxValue(SimulatedReader.ATID.minPower, SimulatedReader.ATID.maxPower);
    }

    private SimulatedReader connected() throws ATRfidReaderException {
        SimulatedReader d = device;
        if (d == null) {
            throw new ATRfidReaderException(ResultCode.NotConnected);
        }
        return d;
    }

    public void setPowerGain(int power) throws ATRfidReaderException {
        if (!connected().setPower(power)) {
            throw new ATRfidReaderException(ResultCode.InvalidParameter);
        }
    }

    public void setUseKeyAction(boolean use) throws ATRfidReaderException {
        connected();
        useKeyAction = use;
    }

    public void setContinuousMode(boolean continuous) throws ATRfidReaderException {
        connected();
        continuousMode = continuous;
    }

    /** True: the trigger scans barcodes; false: it reads tags. */
    public void setBarcodeMode(boolean barcode) throws ATRfidReaderException {
        connected();
        barcodeMode = barcode;
    }

    /** Battery level 0 (empty) to 4 (full). */
    public int getBatteryStatus() throws ATRfidReaderException {
        connected();
        return (SimulatedReader.batteryPercent() + 12) / 25;
    }

    /** Select mask for memory reads: EPC hex from the bit offset; empty clears it. */
    public void setMask(int bitOffset, String epc) {
        maskOffset = bitOffset;
        mask = epc == null ? "" : epc;
    }

    /** Reads the masked tags pass after pass until stop(). */
    public void readMemory() throws ATRfidReaderException {
        final SimulatedReader d = connected();
        if (reading) {
            return;
        }
        reading = true;
        new Thread(() -> {
            while (reading && device != null) {
                try {
                    Thread.sleep(PASS_MILLIS);
                } catch (InterruptedException e) {
                    break;
                }
                boolean any = false;
                for (String epc : SimulatedReader.tagsInRange()) {
                    if (SimulatedReader.matches(epc, maskOffset, mask.length() * 4, mask)) {
                        any = true;
                        for (ATRfidEventListener l : listeners) {
                            l.onReaderResult(this, ResultCode.NoError, epc, d.rssi());
                        }
                    }
                }
                if (!any) {
                    for (ATRfidEventListener l : listeners) {
                        l.onReaderResult(this, ResultCode.NoTag, null, 0);
                    }
                }
            }
            reading = false;
        }, "ATRfidReader read").start();
    }

    public void stop() {
        reading = false;
    }

    private void triggerPulled() {
        SimulatedReader d = device;
        if (d == null || !useKeyAction) {
            return;
        }
        if (barcodeMode) {
            for (String barcode : SimulatedReader.barcodesInRange()) {
                for (ATRfidEventListener l : listeners) {
                    l.onReaderReadBarcode(this, barcode);
                }
            }
        } else {
            for (String epc : SimulatedReader.tagsInRange()) {
                for (ATRfidEventListener l : listeners) {
                    l.onReaderReadTag(this, epc, d.rssi());
                }
            }
        }
    }
}
