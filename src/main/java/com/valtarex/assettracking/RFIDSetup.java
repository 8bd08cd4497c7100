/*
 * Each screen moves through a fixed cycle. onCreate reads the reader type and scan mode from
 * settings, and initReader takes over the reader's message handler or listener. onResume starts
 * listening and redraws the screen. Button clicks connect, disconnect or switch the type. Reader
 * messages go through notifyHandler, and displayReaderState recomputes the power range and, when a
 * reader is connected, pushes the saved power and scan mode to it. onDestroy calls releaseReader,
 * which gives the saved handler or listener back to the screen underneath.
 */
package com.valtarex.assettracking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ellevio.lib.ATRfidManager;
import com.ellevio.lib.rfid.exception.ATRfidReaderException;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.DeviceProperties;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.databinding.ActivityRfidOutputPowerBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.sharedRespository;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;

import java.util.List;

/**
 * Reader setup: choose the reader type (setting RFIDReader: 5000 = RF Blaster, 5001 = TSL,
 * 5002 = Zebra), connect or disconnect it, set its output power (setting PowerLevel, within the
 * reader's range), show its battery and what its trigger reads. A connected reader is left in
 * sharedRespository (and the Zebra one in Application.mConnectedReader) for the next screens.
 */
public class RFIDSetup extends AppCompatActivity implements View.OnClickListener {

    private ActivityRfidOutputPowerBinding binding;
    private DatabaseHelper dbHelper;
    /**
     * Every branch below compares this against 5000, 5001 and 5002, and READER_TYPE - 5000 also
     * indexes the readers_types array.
     */
    private int READER_TYPE;
    /**
     * Passed inverted to each reader's ChangeMode when a connected reader is redrawn.
     */
    private boolean SCAN_MODE;
    /**
     * Range of the current reader, refreshed by displayReaderState. The seek bar's progress is an
     * offset from minPower, not a power value.
     */
    private int minPower, maxPower;

    /**
     * initReader sets only the object that matches READER_TYPE. The others stay null or keep an
     * instance from a previously chosen type.
     */
    private TSLReader tslReader;
    private InventoryModel mModel;
    private RFBlaster mReader;
    private ZebraReader zebraReader;
    // the screen beneath's, handed back when this screen closes
    private Handler previousHandler;
    private OnZebraEventListener previousListener;
    /**
     * Added to the TSL commander in initReader and removed again in releaseReader.
     */
    private final LoggerResponder mLogger = new LoggerResponder();

    // Messages from the TSL model and the RF Blaster: 2 = read text, 3 = status text
    private final WeakHandler<RFIDSetup> mGenericModelHandler = new WeakHandler<RFIDSetup>(this) {
        @Override
        public void handleMessage(Message msg, RFIDSetup target) {
            // Every RF Blaster and TSL message ends in notifyHandler, so both readers share one
            // display path.
            target.notifyHandler(msg.what, msg.obj);
        }
    };

    /**
     * initReader points Application.mEventListener at this listener, so Zebra events reach the
     * same notifyHandler path as the other readers.
     */
    private final OnZebraEventListener mEventListener = new OnZebraEventListener() {
        @Override
        public void handleMessage(int what, String message) {
            notifyHandler(what, message);
        }
    };

    // Connection changes of the TSL commander
    private final BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reason is shown first, then the screen is redrawn so the name and the connect
            // button follow the new commander state.
            Utils.showToast(context, intent.getStringExtra("reason_key"));
            displayReaderState();
        }
    };

    private final SeekBar.OnSeekBarChangeListener mPowerSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only the label follows the thumb. For example, minPower 10 and progress 15 show
            // power 25. Nothing is saved until the touch ends.
            showPower(minPower + progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Without a connected reader the saved value is kept, and displayReaderState moves the
            // bar back to it.
            if (!isReaderConnected()) {
                Utils.showToast(RFIDSetup.this, getString(R.string.rfid_not_connected_msg));
                displayReaderState();
                return;
            }
            // Saving and then redrawing is what sends the new level to the reader, because
            // displayReaderState pushes the saved power to a connected reader.
            dbHelper.setValue(DatabaseHelper.SettingKey.PowerLevel, String.valueOf(minPower + seekBar.getProgress()));
            displayReaderState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRfidOutputPowerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ExceptionHandler.Set(this);

        dbHelper = DatabaseHelper.getInstance(this);
        // Integer.valueOf throws if the setting is missing or not a number. Boolean.valueOf gives
        // false for anything but "true", case ignored.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        SCAN_MODE = Boolean.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));

        binding.lblTitle.setText(R.string.readers_rfid_setup);
        binding.layoutBack.setOnClickListener(this);
        binding.layoutConnect.setOnClickListener(this);
        binding.layoutImage1.setOnClickListener(this);
        binding.lblReaderName.setOnClickListener(this);
        binding.sbPower.setOnSeekBarChangeListener(mPowerSeekBarListener);

        // The reader objects and mModel must exist before onResume, because startListening and
        // displayReaderState use them.
        initReader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For TSL the model is enabled before the redraw, and the redraw asks it for the battery.
        startListening();
        displayReaderState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopListening();
    }

    // The TSL model takes reads only while this screen is in front
    private void startListening() {
        // Only the TSL type has a model and a broadcast receiver to toggle. The other types
        // receive messages through the handler or listener set in initReader, whether or not the
        // screen is in front.
        if (READER_TYPE == 5001) {
            mModel.setEnabled(true);
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
        }
    }

    private void stopListening() {
        if (READER_TYPE == 5001) {
            mModel.setEnabled(false);
            // Registration and unregistration both run only for TSL. chooseReaderType stops
            // listening before changing the type, so the two calls stay paired.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Handing the reader back lets the screen underneath receive its messages again.
        releaseReader();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layoutBack) {
            finish();
        } else if (id == R.id.layoutConnect) {
            if (isReaderConnected()) {
                disconnectReader();
            } else {
                connectReader();
            }
        } else if (id == R.id.layoutImage1 || id == R.id.lblReaderName) {
            chooseReaderType();
        }
    }

    private void chooseReaderType() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.readers_select_reader)
                .setSingleChoiceItems(R.array.readers_types, READER_TYPE - 5000, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking the current type again does nothing. Stopping and releasing come
                    // before the type changes because both branch on READER_TYPE. The new type is
                    // saved, the old reads are cleared, and the new reader is set up.
                    if (5000 + which != READER_TYPE) {
                        stopListening();
                        releaseReader();
                        READER_TYPE = 5000 + which;
                        dbHelper.setValue(DatabaseHelper.SettingKey.RFIDReader, String.valueOf(READER_TYPE));
                        binding.lblTagID.setText("");
                        binding.lblFreeScanBarcode.setText("");
                        initReader();
                        startListening();
                        displayReaderState();
                    }
                })
                .show();
    }

    // Takes the reader left by an earlier screen, or makes a new one, and listens to it
    private void initReader() {
        if (READER_TYPE == 5000) {
            // An RF Blaster left by an earlier screen is reused with its reader recreated.
            // Otherwise a new one is built.
            mReader = sharedRespository.RFBlasterDevice;
            if (mReader == null) {
                mReader = new RFBlaster(this);
            } else {
                mReader.createReader();
            }
            // The handler in place before this screen is kept so releaseReader can restore it.
            previousHandler = mReader.getHandler();
            mReader.setHandler(mGenericModelHandler);
        } else if (READER_TYPE == 5001) {
            AsciiCommander commander = null;
            // A TSL device left in sharedRespository is reused only when it still has a commander,
            // and it is moved onto this activity's context.
            if (sharedRespository.TSLDevice != null) {
                commander = sharedRespository.TSLDevice.getCommander();
            }
            if (commander == null) {
                tslReader = new TSLReader(this, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                tslReader.changeContext(this);
            }
            commander = tslReader.getCommander();
            commander.addResponder(mLogger);
            // Adds the synchronous responder on every init, including for a reused commander.
            commander.addSynchronousResponder();

            // InventoryModel is one shared instance. It is pointed at this commander, and its
            // handler is swapped the same way as the RF Blaster's.
            mModel = InventoryModel.getInstance();
            mModel.setCommander(commander);
            previousHandler = mModel.getHandler();
            mModel.setHandler(mGenericModelHandler);
        } else if (READER_TYPE == 5002) {
            // A Zebra reader object is always built fresh, while the global listener is saved and
            // replaced.
            zebraReader = new ZebraReader(this);
            previousListener = Application.mEventListener;
            Application.mEventListener = mEventListener;
        }
    }

    // Hands the reader back to the screen beneath: its handler or listener, its responders left in place
    private void releaseReader() {
        // Each branch also needs its reader object to exist, so releasing before any initReader
        // for that type does nothing.
        if (READER_TYPE == 5000 && mReader != null) {
            mReader.setHandler(previousHandler);
        } else if (READER_TYPE == 5001 && tslReader != null) {
            tslReader.getCommander().removeResponder(mLogger);
            mModel.setHandler(previousHandler);
        } else if (READER_TYPE == 5002 && zebraReader != null) {
            zebraReader.removeListener();
            // The listener is restored only if it is still this screen's own, so a listener
            // installed later by another screen is not overwritten.
            if (Application.mEventListener == mEventListener) {
                Application.mEventListener = previousListener;
            }
        }
    }

    private boolean isReaderConnected() {
        if (READER_TYPE == 5000) {
            return mReader.IsConnected;
        } else if (READER_TYPE == 5001) {
            return tslReader.isConnected();
        }
        // Any type other than 5000 and 5001 is judged by the Zebra reader held in Application.
        return Application.mConnectedReader != null && Application.mConnectedReader.isConnected();
    }

    private void connectReader() {
        if (READER_TYPE == 5000) {
            // The answers for request codes 1 to 3 come back through onActivityResult, which
            // forwards them to ATRfidManager.
            ATRfidManager.openDeviceListActivity(this);
        } else if (READER_TYPE == 5001) {
            // The device picker answers in onActivityResult with TSLReader's secure or insecure
            // connect request codes.
            tslReader.selectDevice();
        } else if (READER_TYPE == 5002) {
            // Only the first available Zebra reader is used. With none, a toast is shown and
            // nothing else changes.
            List<ReaderDevice> devices = new Readers(this).getAvailableRFIDReaderList();
            if (devices.isEmpty()) {
                Utils.showToast(this, getString(R.string.readers_no_reader_selected));
                return;
            }
            RFIDReader reader = devices.get(0).getRFIDReader();
            // The reader is published in Application before the old ZebraReader drops its listener
            // and a new one is built, and connect is called last.
            Application.mConnectedReader = reader;
            zebraReader.removeListener();
            zebraReader = new ZebraReader(this);
            reader.connect();
        }
    }

    private void disconnectReader() {
        if (READER_TYPE == 5000) {
            mReader.getReader().disconnectDevice();
        } else if (READER_TYPE == 5001) {
            tslReader.disconnectDevice();
        } else if (READER_TYPE == 5002) {
            Application.mConnectedReader.disconnect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                // Code 1 is forwarded silently. Codes 2 and 3 also tell the user whether a device
                // was picked.
                if (requestCode != 1) {
                    Utils.showToast(this, getString(resultCode == Activity.RESULT_OK ? R.string.readers_connecting : R.string.readers_no_reader_selected));
                }
                break;
            case TSLReader.REQUEST_CONNECT_DEVICE_SECURE:
            case TSLReader.REQUEST_CONNECT_DEVICE_INSECURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The request code decides between a secure and an insecure connection.
                    tslReader.connectToDevice(data, requestCode == TSLReader.REQUEST_CONNECT_DEVICE_SECURE);
                } else {
                    Utils.showToast(this, getString(R.string.readers_no_reader_selected));
                }
                break;
            case TSLReader.REQUEST_ENABLE_BT:
                if (resultCode != Activity.RESULT_OK) {
                    // Called only when the user refused to turn Bluetooth on.
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
        }
    }

    /**
     * Message 2: an EPC goes to the test read, "BC:" + barcode to the barcode line, "Battery:" + n
     * to the battery (TSL: tenths, Zebra: percent); locate, error and inventory texts are not
     * shown. Message 3 is a status text.
     */
    void notifyHandler(int what, Object obj) {
        // A status text triggers a full redraw, because it usually follows a connection change.
        if (what == 3) {
            Utils.showToast(this, (String) obj);
            displayReaderState();
        } else if (what == 2) {
            String text = (String) obj;
            if (text.startsWith("BC:")) {
                // "BC:" is 3 characters long, so substring(3) leaves just the barcode.
                binding.lblFreeScanBarcode.setText(text.substring(3));
            } else if (text.startsWith("Battery:")) {
                // "Battery:" is 8 characters long. For example, "Battery:7" parses to 7 and a TSL
                // reader shows 70. Text after the prefix that is not a number throws
                // NumberFormatException.
                int value = Integer.parseInt(text.substring(8));
                showBattery(READER_TYPE == 5001 ? value * 10 : value);
            } else if (!text.startsWith("EX:") && !text.startsWith("ER:") && !text.startsWith("Inventory")) {
                binding.lblTagID.setText(text);
            }
        }
    }

    private void showBattery(int percent) {
        binding.layoutBattery.setVisibility(View.VISIBLE);
        binding.lblBattery.setText(getString(R.string.readers_battery_percent, percent));
    }

    private void showPower(int power) {
        // TSL values are already whole dBm. The others are in tenths: 270 shows 27 dBm, and
        // integer division also shows 275 as 27.
        binding.lblPowerLevel.setText(READER_TYPE == 5001 ? power + " dBm" : power / 10 + " dBm");
    }

    /**
     * Shows the reader type, its connection and power range. A connected reader gets the saved
     * power and scan mode, is asked for its battery and is published for the next screens.
     */
    private void displayReaderState() {
        boolean connected = isReaderConnected();
        String name = null;
        String[] types = getResources().getStringArray(R.array.readers_types);
        if (READER_TYPE == 5000) {
            // Each reader type supplies its own power range and device name.
            minPower = mReader.mPowerRange.getMin();
            maxPower = mReader.mPowerRange.getMax();
            name = mReader.getReader().getAddress();
        } else if (READER_TYPE == 5001) {
            DeviceProperties dp = tslReader.getCommander().getDeviceProperties();
            minPower = dp.getMinimumCarrierPower();
            maxPower = dp.getMaximumCarrierPower();
            name = tslReader.getCommander().getConnectedDeviceName();
        } else if (READER_TYPE == 5002) {
            minPower = zebraReader.minPowerLevel;
            maxPower = zebraReader.maxPowerLevel;
            // A Zebra name is read only when connected, so a disconnected Zebra label uses the
            // "disconnected" text instead.
            if (connected) {
                name = Application.mConnectedReader.getHostName();
            }
        }
        // READER_TYPE - 5000 picks the type's label, so it relies on the code staying between 5000
        // and 5002.
        binding.lblReaderName.setText(types[READER_TYPE - 5000] + ": " + (connected ? name : getString(R.string.readers_disconnected)));
        binding.tvConnect.setText(connected ? R.string.readers_disconnect : R.string.readers_connect);

        int power = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        // The saved level is clamped but not re-saved. For example, a range of 10 to 30 with 35
        // saved gives power 30 at progress 20.
        power = Math.max(minPower, Math.min(maxPower, power));
        binding.lblMin.setText(String.valueOf(minPower));
        binding.lblMax.setText(String.valueOf(maxPower));
        // The maximum is set before the progress, otherwise the progress would be cut to the old
        // maximum.
        binding.sbPower.setMax(maxPower - minPower);
        binding.sbPower.setProgress(power - minPower);
        showPower(power);

        // The battery stays hidden until a connected reader answers.
        binding.layoutBattery.setVisibility(View.GONE);
        if (!connected) {
            return;
        }
        if (READER_TYPE == 5000) {
            try {
                mReader.getReader().setUseKeyAction(true);
                mReader.setPowerGain(power);
                mReader.ChangeMode(!SCAN_MODE);
                // The status is multiplied by 25, so a status of 3 shows 75.
                showBattery(mReader.getReader().getBatteryStatus() * 25);
            } catch (ATRfidReaderException e) {
                Utils.showToast(this, e.getMessage());
            }
            // The reader is published for later screens even when one of the calls above threw.
            sharedRespository.RFBlasterDevice = mReader;
        } else if (READER_TYPE == 5001) {
            // The saved power goes into the shared model's command, and updateConfiguration sends
            // it, before the battery is asked for.
            mModel.getCommand().setOutputPower(power);
            mModel.updateConfiguration();
            mModel.GetBatteryStatus();
            sharedRespository.TSLDevice = tslReader;
        } else if (READER_TYPE == 5002) {
            // Power and mode are set and the battery is asked for. The battery answer arrives
            // later as a "Battery:" message through mEventListener.
            zebraReader.updatePowerSetting(power);
            zebraReader.ChangeMode(!SCAN_MODE);
            zebraReader.GetBatteryStatus();
            sharedRespository.ZebraDevice = zebraReader;
        }
    }
}
