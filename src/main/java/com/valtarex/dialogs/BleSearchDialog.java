/*
 * Runs Bluetooth LE scanning for a tag search screen and reports results to an attached Handler as
 * MESSAGE_NOTIFICATION messages carrying a string. Until SetTag is called, the address of every
 * advertising device, with colons removed, is sent. After that call, only the chosen tag is
 * followed, and its signal goes out as "EX:" plus a level of 0, 20, 55 or 100, or as "EX:-100"
 * once it has been silent for more than three seconds. StartSearching shows a cancelable progress
 * dialog and starts the scan, and cancelling it or calling StopSearching stops the scan. The
 * Context must be an Activity, since results are posted through runOnUiThread.
 */
package com.valtarex.dialogs;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;

import java.util.ArrayDeque;
import java.util.Queue;

public class BleSearchDialog {
    private static final int REQUEST_ENABLE_BT = 1;
    public static final int MESSAGE_NOTIFICATION = 2;
    String TagId="";
    public boolean isFound = false;
    protected Handler mHandler;
    Context context;
    private BluetoothAdapter mBluetoothAdapter;
    public CustomAlertDialog dialog;
    /**
     * With no adapter, a toast is shown and construction ends early; when Bluetooth is off, the
     * system enable prompt is launched with request code REQUEST_ENABLE_BT.
     */
    public BleSearchDialog(Context c)
    {
        context=c;
        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            Utils.showToast(context, context.getResources().getString(R.string.error_bluetooth_not_supported));
            return;
        }
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    ((Activity) context).startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            }
        }
    }
    /**
     * Puts the scan callback into tracking mode; id must be the address without colons, in the
     * form the first mode sends, to match.
     */
    public void SetTag(String id){
        TagId=id;
        isFound=true;
    }
    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Messages are dropped silently while no handler is set.
     */
    protected void sendMessageNotification(String value) {
        if (mHandler!=null) {
            Message msg = mHandler.obtainMessage(MESSAGE_NOTIFICATION, value);
            mHandler.sendMessage(msg);
        }
    }
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi,
                                     byte[] scanRecord) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFound)
                            {
                                String address=device.getAddress().replace(":","");
                                sendMessageNotification(address);
                            }
                            else {
                                // Restarting the scan after each hit makes the tag report again.
                                // The delayed check sends -100 only if no later hit refreshed
                                // tStart, for example a last hit at 0 ms with none since gives 3.5
                                // s, which is more than 3. A handler must be set here, since
                                // postDelayed is called on it directly.
                                if (device.getAddress().replace(":","").equals(TagId)) {
                                    tStart= System.currentTimeMillis();
                                    sendMessageNotification("EX:"+String.valueOf(GetRSSI(rssi)));
                                    StopScanning();
                                    StartScanning();
                                    mHandler.postDelayed(new Runnable()
                                    {
                                        public void run()
                                        {
                                            double time = (System.currentTimeMillis() - tStart)/(double)1000;
                                            if (time>3)
                                                sendMessageNotification("EX:"+String.valueOf(-100));
                                        }
                                    }, 3500);
                                }
                            }
                        }
                    });

                }
            };
        long tStart;
        Queue<Float> RSSIes = new ArrayDeque<Float>();
        float MaxRSSI = 40;
        float MinRSSI = 20;
    public void StartSearching()
    {
        dialog=new CustomAlertDialog(context,5);
        dialog.setTitleText("Searching");
        dialog.setContentText("Please wait...");
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                StopScanning();
                Utils.showToast(context,"Searching Stopped");
            }
        });
        dialog.show();
        StartScanning();
    }
    /**
     * Assumes StartSearching ran first, because it dismisses the dialog that method creates.
     */
    public void StopSearching()
    {
        StopScanning();
        dialog.dismiss();
    }
    public void StartScanning()
    {
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }
    public void StopScanning()
    {
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }
    /**
     * Buckets raw RSSI in dBm by adding 100: -55 gives 45 and then 100, -70 gives 30 and then 55,
     * and -80 gives 20 and then 20. Both -100 (sum 0) and 0 dBm (sum 100, outside the half-open
     * top range) give 0.
     */
    int GetRSSI(float rssi)
    {
        int result = 0;
        int positiveRSSI = (int) rssi + 100;
        if (positiveRSSI < 100 && positiveRSSI >= 40)
        {

            result = 100;
        }
        else if (positiveRSSI < 40 && positiveRSSI >= 25)
        {

            result = 55;
        }
        else if (positiveRSSI < 25 && positiveRSSI > 0)
        {
            result = 20;
        }
        else
            result = 0;

        return result;
    }

}
