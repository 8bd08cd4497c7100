/*
 * onCreate reads the caller's known-address tables, then gets the Bluetooth adapter. It then
 * starts an LE scan, asks the user to enable Bluetooth first, or finishes if the device has no
 * adapter. Scan results may arrive off the UI thread and are passed to the UI thread, where
 * addDevice filters and lists them. Stop toggles scanning, Clear empties the list, and Process
 * stops scanning, copies the list and returns. onDestroy also stops the scan, and scanLeDevice
 * ignores calls that would not change the scanning state.
 */
package com.valtarex.assettracking;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.databinding.ActivityBleScanBinding;
import com.valtarex.sync.sharedRespository;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Bluetooth LE scan for the audit screens (request 49375). Devices whose colon-less address is
 * already in the caller's "hashScanned", "hashFound" or "hashMisplaced" tables are not listed.
 * Process hands the listed devices back in sharedRespository.mBles with RESULT_OK.
 */
public class BLEScan extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the enable-Bluetooth screen, matched again in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    private ActivityBleScanBinding binding;
    private BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning = false;
    /**
     * Kept in step with mAdapter: the same order, with one list entry per device.
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();
    /**
     * The caller's tables, keyed by device addresses with the colons removed.
     */
    private final List<Map<String, Integer>> mKnown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // The device list and adapter are only touched on the UI thread, so each result is
            // handed over there.
            runOnUiThread(() -> addDevice(device));
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBleScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ExceptionHandler.Set(this);

        for (String key : new String[]{"hashScanned", "hashFound", "hashMisplaced"}) {
            Object table = getIntent().getSerializableExtra(key);
            // A missing table, or one of another type, is skipped, so filtering uses only the
            // tables actually passed.
            if (table instanceof Hashtable) {
                mKnown.add((Hashtable<String, Integer>) table);
            }
        }

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        binding.newDevices.setAdapter(mAdapter);
        binding.layoutStop.setOnClickListener(this);
        binding.layoutProcess.setOnClickListener(this);
        binding.layoutClear.setOnClickListener(this);
        showCount();

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        // No Bluetooth manager or adapter means the device has no Bluetooth, so the screen shows a
        // toast and closes.
        if (mBluetoothAdapter == null) {
            Utils.showToast(this, getString(R.string.error_bluetooth_not_supported));
            finish();
        } else if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else {
            scanLeDevice(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user refuses to enable Bluetooth, the screen closes without scanning.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                scanLeDevice(true);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the scan so the callback no longer fires once the activity is destroyed.
        scanLeDevice(false);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layoutStop) {
            // The same button stops a running scan and starts a stopped one.
            scanLeDevice(!mScanning);
        } else if (id == R.id.layoutClear) {
            mDevices.clear();
            mAdapter.clear();
            showCount();
        } else if (id == R.id.layoutProcess) {
            scanLeDevice(false);
            // A copy, so clearing this screen's list later does not change the list handed back.
            sharedRespository.mBles = new ArrayList<>(mDevices);
            setResult(RESULT_OK);
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    private void scanLeDevice(boolean enable) {
        // Returns early when there is no adapter or the scan is already in the requested state, so
        // start and stop are never issued twice in a row.
        if (mBluetoothAdapter == null || enable == mScanning) {
            return;
        }
        mScanning = enable;
        if (enable) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
        // The label names what the button will do next: stop while scanning, scan while stopped.
        binding.tvStop.setText(enable ? R.string.readers_stop : R.string.readers_scan);
    }

    // Lists a device once, unless the caller has already seen its address
    private void addDevice(BluetoothDevice device) {
        // For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", the form the caller's tables
        // use as keys.
        String key = device.getAddress().replace(":", "");
        for (Map<String, Integer> table : mKnown) {
            if (table.containsKey(key)) {
                return;
            }
        }
        // A scan reports the same device many times, so each address is listed once; these are
        // compared with their colons.
        for (BluetoothDevice d : mDevices) {
            if (d.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        mDevices.add(device);
        String name = device.getName();
        // The name goes on the first line when the device reports one; nameless devices show only
        // their address.
        mAdapter.add((name == null ? "" : name + "\n") + device.getAddress());
        showCount();
    }

    private void showCount() {
        // The count shown always comes from mDevices, so it stays correct after adds and after
        // Clear.
        binding.lblTotalFound.setText(getString(R.string.readers_total_found, mDevices.size()));
    }
}
