/*
 * Wraps a TSL Bluetooth RFID reader for one Activity and keeps the AsciiCommander on the
 * application object, so the connection outlives any single screen. Construction runs onCreate,
 * which finds the Bluetooth adapter and creates the commander if needed. It then optionally runs
 * onStart, which reconnects to the last used reader. The other methods connect, select, disconnect
 * or query the reader through that shared commander, and changeContext moves the wrapper to
 * another Activity.
 */
package com.valtarex.models;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.uk.tsl.rfid.DeviceListActivity;
import com.uk.tsl.rfid.TSLBluetoothDeviceApplication;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;

import java.util.Timer;
import java.util.TimerTask;

public class TSLReader  {
    // Intent request codes
    public static final int REQUEST_CONNECT_DEVICE_SECURE = 10;
    public static final int REQUEST_CONNECT_DEVICE_INSECURE = 20;
    public static final int REQUEST_ENABLE_BT = 30;
    private Context context;
    private Activity activity;
    // Debugging
    private static final String TAG = "TSLBluetoothDevice";
    private static final boolean D = false;
    private BluetoothAdapter mBluetoothAdapter = null;
    public BluetoothDevice mDevice = null;
    public boolean IsReconnect = true;
    /**
     * The context must be an Activity whose application is a TSLBluetoothDeviceApplication, or the
     * casts here and in getCommander throw ClassCastException. onCreate must run before onStart
     * because onStart needs the commander it creates.
     */
    public TSLReader(Context context){
        this.context=context;
        this.activity=(Activity) context;
        onCreate();
        onStart();
    }

    public TSLReader(Context context,boolean IsReconnect){
        this.context=context;
        this.IsReconnect = IsReconnect;
        this.activity=(Activity) context;
        onCreate();

        // Only reconnect to the last used reader when requested
        if(IsReconnect) {
            onStart();
        }
    }

    // Return the Commander
    public AsciiCommander getCommander() {
        return ((TSLBluetoothDeviceApplication) activity.getApplication()).getCommander();
    }

    public void changeContext(Context context){
        this.context=context;
        this.activity=(Activity) context;
    }

    // Sets up the Bluetooth adapter and the commander
    protected void onCreate() {
        // Get local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            // Returning here means no commander is created in this call, and the activity stays
            // open until the timer in fatalError fires.
            bluetoothNotAvailableError("Bluetooth is not available on this device\nApplication Quitting...");
            return;
        }
        // Ensure the commander is created
        if(getCommander() == null) {
            // The commander is created only when the application holds none, so later TSLReader
            // instances reuse the existing one and its connection.
            try {
                ((TSLBluetoothDeviceApplication) activity.getApplication()).setCommander(new AsciiCommander(activity.getApplicationContext()));
            } catch(Exception e) {
                fatalError("Unable to create AsciiCommander!");
            }
        }
    }


    /**
     * Shows the message, then closes the activity 1800 ms later so the toast can be read first.
     * The timer task reads the activity field when it fires, so a changeContext call within that
     * delay changes which activity is finished.
     */
    private void fatalError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        new Timer().schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // Close:
                        activity.finish();
                    }
                }, 1800);
    }

    public void bluetoothNotAvailableError(String msg) {
        fatalError(msg);
    }

    /**
     * Skipped once connectToDevice has set mDevice, so an explicitly chosen reader is not replaced
     * by the last used one.
     */
    public void onStart() {
        // Try to connect to the last device...
        if(mDevice == null && getCommander() != null) {
            Toast.makeText(context, "Reconnecting to last used reader...", Toast.LENGTH_SHORT).show();
            getCommander().connect(null); // Connect to 'Last Address'
        }
    }

    /**
     * Unlike isConnected, this and the other connection methods call the commander without a null
     * check, so they need the commander from onCreate to exist.
     */
    public void onStop() {
        // Disconnect
        getCommander().disconnect();
        mDevice = null;
    }

    /**
     * The Intent must carry DeviceListActivity.EXTRA_DEVICE_ADDRESS. mBluetoothAdapter must also
     * be non-null, but it stays null if no adapter was found at onCreate.
     */
    public void connectToDevice(Intent data, boolean secure) {
        //show connecting
        Toast.makeText(context.getApplicationContext(), "Connecting...", Toast.LENGTH_LONG).show();
        // Get the device MAC address
        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        // Get the BluetoothDevice object
        mDevice = mBluetoothAdapter.getRemoteDevice(address);
        if(mDevice != null) {
            // Connect to the device
            // The secure flag is ignored
            getCommander().connect(mDevice);
        }
    }

    /**
     * The chosen device comes back to the hosting Activity's onActivityResult under
     * REQUEST_CONNECT_DEVICE_INSECURE, and that Intent can then be passed to connectToDevice.
     */
    public void selectDevice() {
        Intent serverIntent = new Intent(context, DeviceListActivity.class);
        activity.startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE_INSECURE);
    }

    /**
     * Clearing mDevice lets a later onStart reconnect to the last used reader.
     */
    public void disconnectDevice() {
        mDevice=null;
        getCommander().disconnect();
    }

    public void reconnectDevice(){
        getCommander().connect(null);
    }

    public boolean isConnected(){
        if(getCommander()==null){
            return false;
        }

        return getCommander().isConnected() == true;
    }
}
