/*
 * Bridges reader callbacks to a screen's Handler: createReader registers this object with the
 * shared reader, setHandler gives the target, and each callback posts a Message whose obj is a
 * String. Events that come before setHandler, or after setHandler(null), are dropped.
 * destroyReader calls stop and unregisters this listener, and createReader can run again
 * afterwards to register it again.
 */
package com.valtarex.models;

import android.content.Context;
import android.os.Handler;

import com.ellevio.lib.ATRfidManager;
import com.ellevio.lib.rfid.ATRfidReader;
import com.ellevio.lib.rfid.event.ATRfidEventListener;
import com.ellevio.lib.rfid.exception.ATRfidReaderException;
import com.ellevio.lib.rfid.params.MinMaxValue;
import com.ellevio.lib.rfid.type.ResultCode;

/**
 * Wraps the ATID "RF Blaster" reader. Its events go to the screen's Handler with the same message
 * codes as the TSL model: what 2 carries an EPC, "BC:" + barcode or "EX:" + RSSI while locating,
 * what 3 a connection status text.
 */
public class RFBlaster implements ATRfidEventListener {
    public static final int MESSAGE_NOTIFICATION = 2;
    public static final int MESSAGE_STATUS = 3;

    /**
     * Public and written from onReaderStateChanged, so it holds the last state received, not a
     * live query.
     */
    public boolean IsConnected = false;
    public MinMaxValue mPowerRange;

    private ATRfidReader mReader;
    private Handler mHandler;

    public RFBlaster(Context context) {
        createReader();
    }

    // Takes the shared ATID reader and listens to its events
    public void createReader() {
        mReader = ATRfidManager.getInstance();
        mReader.addEventListener(this);
        // Seeded here so IsConnected is right before any state event arrives.
        IsConnected = mReader.isConnected();
        mPowerRange = mReader.getPowerGainRange();
    }

    // Stops listening; the reader itself stays connected for the next screen
    public void destroyReader() {
        if (mReader != null) {
            mReader.stop();
            mReader.removeEventListener(this);
        }
    }

    public ATRfidReader getReader() {
        return mReader;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    // true: the trigger scans barcodes, false: it reads tags
    public void ChangeMode(boolean barcode) throws ATRfidReaderException {
        mReader.setBarcodeMode(barcode);
    }

    // Power in tenths of dBm, within mPowerRange
    public void setPowerGain(int power) throws ATRfidReaderException {
        mReader.setPowerGain(power);
    }

    // Select mask for locating one tag; an empty EPC clears it
    public void initMask(int bitOffset, String epc) {
        mReader.setMask(bitOffset, epc);
    }

    // Locates the masked tag: "EX:" + RSSI for each read, "EX:0" when it did not answer
    public void readMemory() {
        try {
            mReader.readMemory();
        } catch (ATRfidReaderException e) {
            // Errors go out as "ER:" plus the library's error code on the same notification
            // channel, so the handler must tell ER: apart from EX: and plain EPCs.
            sendMessage(MESSAGE_NOTIFICATION, "ER:" + e.getCode());
        }
    }

    private void sendMessage(int what, String text) {
        // Copied to a local so a setHandler(null) on another thread between the check and the send
        // cannot cause a NullPointerException.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, text));
        }
    }

    @Override
    public void onReaderStateChanged(ATRfidReader reader, boolean connected) {
        IsConnected = connected;
        sendMessage(MESSAGE_STATUS, connected ? "Connected" : "Disconnected");
    }

    @Override
    public void onReaderReadTag(ATRfidReader reader, String tag, int rssi) {
        sendMessage(MESSAGE_NOTIFICATION, tag);
    }

    @Override
    public void onReaderReadBarcode(ATRfidReader reader, String barcode) {
        sendMessage(MESSAGE_NOTIFICATION, "BC:" + barcode);
    }

    @Override
    public void onReaderResult(ATRfidReader reader, ResultCode code, String tag, int rssi) {
        // Only a NoError result carries the RSSI; any other result code sends EX:0, the same text
        // as no reply. Example: NoError with rssi -55 sends EX:-55.
        sendMessage(MESSAGE_NOTIFICATION, code == ResultCode.NoError ? "EX:" + rssi : "EX:0");
    }
}
