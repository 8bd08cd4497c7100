/*
 * Shows a full-height bottom sheet that connects to the configured RFID reader and shows its
 * connection state as a tinted icon. When the view is created, the reader type, scan mode and
 * power level are read from the DatabaseHelper settings. initReader then opens or reuses an
 * RFBlaster, TSL or Zebra reader according to that type. Reader messages come through a
 * WeakHandler built on the host activity or through a Zebra listener stored in Application. Both
 * go to notifyHandler, which, for what 3, shows the text and re-runs displayReaderState.
 * displayReaderState pushes power and mode to the reader and, when connected, stores the reader
 * objects in sharedRespository, where initReader looks for them next time.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.BtmDlgUnknownFinderBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.sharedRespository;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.Objects;

public class BtmDlgUnknownFinder extends BottomSheetDialogFragment implements View.OnClickListener {
    private BtmDlgUnknownFinderBinding binding;
    private Context context;
    private DatabaseHelper dbHelper;
    /**
     * Assigned only on the 5000 path; it stays null for the other reader types.
     */
    private RFBlaster rfBlaster = null;
    private TSLReader tslReader;
    private ZebraReader zebraReader;
    private OnZebraEventListener zebraEventListener;
    /**
     * Routes messages from RFBlaster and the TSL InventoryModel back to notifyHandler.
     */
    private WeakHandler<AppCompatActivity> genericModelHandler;
    /**
     * Selects the reader path: 5000 is RFBlaster, 5001 is TSL and 5002 is Zebra, per the branches
     * in initReader.
     */
    private int readerType;
    /**
     * Its negation is what ChangeMode receives.
     */
    private boolean scanMode = true;
    private int powerLevel;
    private InventoryModel mModel;

    public static BtmDlgUnknownFinder newInstance() {
        return new BtmDlgUnknownFinder();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BtmDlgUnknownFinderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnClickListeners();
        setPrerequisites();
    }

    private void setOnClickListeners() {
        binding.layoutCancel.setOnClickListener(this);
        binding.layoutOk.setOnClickListener(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialogInterface, context);
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel layout closes the sheet; other ids fall through.
        if (view.getId() == R.id.layoutCancel) {
            dismiss();
        }
    }

    private void setPrerequisites() {
        // Settings are read only on the first setup of this instance. parseInt throws on a
        // non-numeric stored value, and parseBoolean yields false for anything other than "true"
        // in any letter case.
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }

        // The cast requires the host context to be an AppCompatActivity, or it throws
        // ClassCastException.
        genericModelHandler = new WeakHandler<AppCompatActivity>((AppCompatActivity) context) {
            @Override
            public void handleMessage(Message msg, AppCompatActivity parent) {
                notifyHandler(msg.what, msg.obj);
            }
        };

        // Zebra events carry a mode and a string, mapped onto the same what/obj pair as handler
        // messages.
        zebraEventListener = new OnZebraEventListener() {
            @Override
            public void handleMessage(int mode, String message) {
                notifyHandler(mode, message);
            }
        };
        // Runs after both message paths exist, because initReader hands them to the readers.
        initReader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void notifyHandler(int what, Object obj) {
        switch (what) {
            case 2:
                try {
                    String message = (String) obj;
                } catch (final Exception e) {
                    Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
                }
                break;
            // Only what 3 updates the UI. obj must be a String, or the cast fails and the
            // exception is only logged.
            case 3:
                try {
                    String message = (String) obj;
                    Utils.showToast(context, message);
                    displayReaderState();
                } catch (final Exception e) {
                    Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
                }
                break;
        }
    }

    private void displayReaderState() {
        boolean deviceConnected = false;
        // RFBlaster path: the handler and power range are reapplied. Key action, continuous mode,
        // power and mode are pushed only while connected; if that throws, the trace is printed and
        // the icon still follows the connection flag.
        if (readerType == 5000) {
            // rfBlaster is the reader initReader set up.
            rfBlaster.setHandler(genericModelHandler);
            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();
            if (rfBlaster.IsConnected)
                rfBlaster.getReader().getAddress();
            deviceConnected = rfBlaster.IsConnected;
            if (deviceConnected) {
                try {
                    rfBlaster.getReader().setUseKeyAction(true);
                    rfBlaster.getReader().setContinuousMode(true);
                    rfBlaster.setPowerGain(powerLevel);
                    rfBlaster.ChangeMode(!scanMode);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } else if (readerType == 5001) {
            // TSL path: output power goes through the InventoryModel prepared in initReader, so
            // mModel must be set before this runs.
            if (tslReader.getCommander().isConnected())
                tslReader.getCommander().getConnectedDeviceName();
            deviceConnected = tslReader.getCommander().isConnected();
            if (deviceConnected) {
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        } else if (readerType == 5002) {
            // Zebra path: the connection state comes from Application.mConnectedReader, and power
            // and mode are sent even when it is not connected.
            deviceConnected = !Objects.isNull(Application.mConnectedReader) && Application.mConnectedReader.isConnected();
            zebraReader.updatePowerSetting(powerLevel);
            zebraReader.ChangeMode(!scanMode);
        }

        if (deviceConnected) {
            // Both slots are written, so the one not used by this readerType gets whatever that
            // field holds, which is null if initReader never assigned it.
            sharedRespository.RFBlasterDevice = rfBlaster;
            sharedRespository.TSLDevice = tslReader;
            binding.ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.bluetooth_active));
            // The tag records the state as text alongside the tint.
            binding.ivReaderState.setTag("ON");
        } else {
            binding.ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.white));
            binding.ivReaderState.setTag("OFF");
        }
    }

    /**
     * Opens or reuses the reader for readerType and refreshes the icon.
     */
    private void initReader() {
        if (readerType == 5000) {
            // A cached RFBlaster gets a fresh reader through createReader instead of being
            // replaced by a new object.
            rfBlaster = sharedRespository.RFBlasterDevice;
            if (Objects.isNull(rfBlaster)) {
                rfBlaster = new RFBlaster(context);
            } else {
                rfBlaster.createReader();
            }
            rfBlaster.setHandler(genericModelHandler);
            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();
            displayReaderState();
        } else if (readerType == 5001) {
            AsciiCommander tslCommander = null;
            // The cached TSL commander is probed with isConnected; if that throws, it is treated
            // as absent and a new TSLReader is built.
            if (!Objects.isNull(sharedRespository.TSLDevice)) {
                tslCommander = sharedRespository.TSLDevice.getCommander();
                try {
                    tslCommander.isConnected();
                } catch (Exception ex) {
                    tslCommander = null;
                }
            }
            if (Objects.isNull(tslCommander)) {
                tslReader = new TSLReader(context, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                // A reused reader is re-pointed at this sheet's context.
                tslReader.changeContext(context);
            }
            AsciiCommander tslAsciiCommander = tslReader.getCommander();
            // The logging and synchronous responders are added whenever a commander exists,
            // whether the reader is new or reused.
            if (!Objects.isNull(tslAsciiCommander)) {
                tslAsciiCommander.addResponder(new LoggerResponder());
                tslAsciiCommander.addSynchronousResponder();
            }
            // The InventoryModel singleton is switched to this commander and handler, so its
            // messages reach notifyHandler.
            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
            displayReaderState();
        } else if (readerType == 5002) {
            // A new ZebraReader is built every time, and the listener is stored globally in
            // Application for Zebra events.
            zebraReader = new ZebraReader(context);
            Application.mEventListener = zebraEventListener;
            displayReaderState();
        }
    }


}
