/*
 * Wraps the RFIDReader that Application.mConnectedReader holds when this object is built; a null
 * reader leaves the power limits at 0 and makes every call a no-op. notify posts each event to the
 * main looper and reads Application.mEventListener when the post runs, not when it is made, so the
 * listener current at delivery gets it and a null listener drops it.
 */
package com.valtarex.models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.assettracking.Application;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.RfidEventsListener;

/**
 * Works the Zebra reader connected in RFIDSetup (Application.mConnectedReader). Its events reach
 * Application.mEventListener on the main thread with the TSL message codes: what 2 carries an
 * EPC, "BC:" + barcode, "EX:" + proximity percent or "Battery:" + percent; what 3 a status text.
 */
public class ZebraReader implements RfidEventsListener {
    public int minPowerLevel = 0;
    public int maxPowerLevel = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Captured once in the constructor; a reader that Application connects later is not picked up
     * by this object.
     */
    private final RFIDReader reader;

    public ZebraReader(Context context) {
        reader = Application.mConnectedReader;
        if (reader != null) {
            minPowerLevel = reader.getMinTransmitPower();
            maxPowerLevel = reader.getMaxTransmitPower();
            reader.addEventsListener(this);
        }
    }

    private boolean isConnected() {
        return reader != null && reader.isConnected();
    }

    // Power in tenths of dBm
    public void updatePowerSetting(int power) {
        if (isConnected()) {
            reader.setTransmitPower(power);
        }
    }

    // true: the trigger scans barcodes, false: it reads tags
    public void ChangeMode(boolean barcode) {
        if (isConnected()) {
            reader.setBarcodeMode(barcode);
        }
    }

    public void StartLocate(String epc) {
        if (isConnected()) {
            reader.startLocate(epc);
        }
    }

    public void StopLocate() {
        // Needs only a reader, not a connection, so stopLocate is still sent when isConnected is
        // false.
        if (reader != null) {
            reader.stopLocate();
        }
    }

    public void GetBatteryStatus() {
        if (isConnected()) {
            // Sent through the same channel as tags. For example, a level of 80 arrives as what 2
            // with the text Battery:80.
            notify(2, "Battery:" + reader.getBatteryLevel());
        }
    }

    /**
     * Counterpart of the addEventsListener call in the constructor; without it the reader keeps a
     * reference to this object.
     */
    public void removeListener() {
        if (reader != null) {
            reader.removeEventsListener(this);
        }
    }

    private void notify(final int what, final String message) {
        mainHandler.post(() -> {
            OnZebraEventListener listener = Application.mEventListener;
            if (listener != null) {
                listener.handleMessage(what, message);
            }
        });
    }

    @Override
    public void eventReadNotify(String tagId) {
        notify(2, tagId);
    }

    @Override
    public void eventBarcodeNotify(String barcode) {
        notify(2, "BC:" + barcode);
    }

    @Override
    public void eventLocateNotify(int proximityPercent) {
        notify(2, "EX:" + proximityPercent);
    }

    @Override
    public void eventStatusNotify(String status) {
        notify(3, status);
    }
}
