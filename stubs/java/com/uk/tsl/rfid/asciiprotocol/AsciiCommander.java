// Stand-in for the TSL SDK's AsciiCommander: connects over "Bluetooth" to the simulated TSL reader, runs commands on it and hands trigger-started reads to the responders.
package com.uk.tsl.rfid.asciiprotocol;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.uk.tsl.rfid.asciiprotocol.commands.AsciiCommandBase;
import com.uk.tsl.rfid.asciiprotocol.commands.BarcodeCommand;
import com.uk.tsl.rfid.asciiprotocol.commands.InventoryCommand;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import devicesim.SimulatedReader;

/**
 * Simulates the reader rather than opening a Bluetooth link: connect succeeds only for the
 * simulated TSL address, commands run against SimulatedReader, and LoggerResponder sees short
 * class-name lines instead of the reader's ASCII protocol text.
 */
public class AsciiCommander {
    /** LocalBroadcast sent on every change of the connection state, the reason under "reason_key". */
    public static final String STATE_CHANGED_NOTIFICATION = "TSLAsciiCommanderStateChangedNotification";
    public static final String REASON_KEY = "reason_key";
    private static final String PREFS = "tsl_ascii_commander";
    private static final String LAST_ADDRESS = "last_address";

    private final Context context;
    private final List<Object> responders = new CopyOnWriteArrayList<>();
    private final Runnable trigger = this::triggerPulled;
    private volatile SimulatedReader device;
    private boolean synchronousResponder;

    public AsciiCommander(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Connects to the given reader, or with null to the last one used. */
    public void connect(BluetoothDevice bluetoothDevice) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String address = bluetoothDevice != null ? bluetoothDevice.getAddress() : prefs.getString(LAST_ADDRESS, null);
        if (address == null) {
            return;
        }
        SimulatedReader found = SimulatedReader.byAddress(address);
        if (found != SimulatedReader.TSL) {
            notifyState("Unable to connect to " + address);
            return;
        }
        prefs.edit().putString(LAST_ADDRESS, address).apply();
        device = found;
        SimulatedReader.addTriggerListener(trigger);
        notifyState("Connected");
    }

    public void disconnect() {
        if (device != null) {
            device = null;
            SimulatedReader.removeTriggerListener(trigger);
            notifyState("Disconnected");
        }
    }

    public boolean isConnected() {
        return device != null;
    }

    public String getConnectedDeviceName() {
        SimulatedReader d = device;
        return d == null ? null : d.name;
    }

    public DeviceProperties getDeviceProperties() {
        return new DeviceProperties(SimulatedReader.TSL);
    }

    public void addResponder(Object responder) {
        responders.add(responder);
    }

    public void removeResponder(Object responder) {
        responders.remove(responder);
    }

    /** Lets synchronous commands receive their replies. */
    public void addSynchronousResponder() {
        synchronousResponder = true;
    }

    public void clearResponders() {
        responders.clear();
        synchronousResponder = false;
    }

    public void executeCommand(AsciiCommandBase command) {
        log("> " + command.getClass().getSimpleName());
        SimulatedReader d = device;
        if (d == null) {
            command.fail("ER:001", "Reader not connected");
        } else if (command.isSynchronous() && !synchronousResponder) {
            command.fail("ER:002", "No synchronous responder");
        } else {
            command.execute(this, d);
        }
        log("< " + command.getClass().getSimpleName() + (command.isSuccessful() ? " OK" : " " + command.getErrorCode()));
    }

    /** The reader's trigger starts an inventory and a barcode scan that no command asked for. */
    private void triggerPulled() {
        SimulatedReader d = device;
        if (d == null) {
            return;
        }
        List<String> tags = SimulatedReader.tagsInRange();
        log("< trigger: " + tags.size() + " transponders, " + SimulatedReader.barcodesInRange().size() + " barcodes");
        for (Object responder : responders) {
            if (responder instanceof InventoryCommand && ((InventoryCommand) responder).capturesNonLibraryResponses()) {
                ((InventoryCommand) responder).deliver(tags, d, false);
            } else if (responder instanceof BarcodeCommand && ((BarcodeCommand) responder).capturesNonLibraryResponses()) {
                ((BarcodeCommand) responder).execute(this, d);
            }
        }
    }

    private void log(String line) {
        for (Object responder : responders) {
            if (responder instanceof LoggerResponder) {
                ((LoggerResponder) responder).log(line);
            }
        }
    }

    private void notifyState(String reason) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(STATE_CHANGED_NOTIFICATION).putExtra(REASON_KEY, reason));
    }
}
