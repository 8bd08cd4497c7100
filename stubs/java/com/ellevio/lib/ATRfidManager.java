// Stand-in for the ATID SDK's ATRfidManager: the one reader object of the process and its device-list connection flow.
package com.ellevio.lib;

import android.app.Activity;
import android.content.Intent;

import com.ellevio.lib.rfid.ATRfidReader;

public final class ATRfidManager {
    public static final int REQUEST_DEVICE_LIST = 2;
    public static final int REQUEST_DEVICE_LIST_SECURE = 3;
    private static ATRfidReader reader;

    private ATRfidManager() {
    }

    public static synchronized ATRfidReader getInstance() {
        if (reader == null) {
            reader = new ATRfidReader();
        }
        return reader;
    }

    public static void openDeviceListActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, DeviceListActivity.class), REQUEST_DEVICE_LIST);
    }

    /** A reader picked in the device list is connected. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == REQUEST_DEVICE_LIST || requestCode == REQUEST_DEVICE_LIST_SECURE)
                && resultCode == Activity.RESULT_OK && data != null) {
            getInstance().connectDevice(data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
        }
    }
}
