/*
 * The static fields let any screen reach the connected Zebra reader and the current event listener
 * without passing them around; a screen assigns mEventListener to receive the reader's events.
 */
package com.valtarex.assettracking;

import com.uk.tsl.rfid.TSLBluetoothDeviceApplication;
import com.valtarex.adapters.OnZebraEventListener;
import com.zebra.rfid.api3.RFIDReader;

/**
 * The application object. It holds the TSL commander (through TSLBluetoothDeviceApplication), the
 * Zebra reader connected in RFIDSetup and the screen that receives the Zebra reader's events.
 */
public class Application extends TSLBluetoothDeviceApplication {
    public static RFIDReader mConnectedReader;
    public static OnZebraEventListener mEventListener;
}
