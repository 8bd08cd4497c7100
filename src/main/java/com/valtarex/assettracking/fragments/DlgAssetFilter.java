/*
 * Shows a dialog where the user edits five asset filter fields (asset id, group id, model, serial
 * number, tag id), fills them by camera barcode scan, and hands the result to an OnFilterResult
 * callback. When the view is created, the fields are loaded from the AssetFilter and settings are
 * read from DatabaseHelper. initReader then takes over the RFID reader chosen by the stored type
 * by swapping in this dialog's handler or event listener, and keeps the old one so onDismiss can
 * restore it. Reader messages reach notifyHandler, where a text message shows a toast and reruns
 * displayReaderState to push power and mode to the reader and recolor the reader icon. A scan
 * button records its target field in lastScanRequestCode before the scanner starts, and
 * onActivityResult writes the returned text into that field.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valtarex.activity.ActivityAddNewAsset;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.helper.Helper;
import com.valtarex.models.AssetFilter;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.sharedRespository;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.List;

public class DlgAssetFilter extends DialogFragment implements View.OnClickListener {
    /**
     * Request codes for the four scan buttons; they only reach lastScanRequestCode to pick the
     * target field, because onActivityResult hands its own requestCode to the zxing parser.
     */
    public static final int REQUEST_CODE_SCAN_SERIAL_NO = 97;
    public static final int REQUEST_CODE_SCAN_ASSET_ID = 98;
    public static final int REQUEST_CODE_SCAN_MODEL = 99;
    public static final int REQUEST_CODE_SCAN_TAG_ID = 100;
    private OnFilterResult listener;
    private Context context;
    private LinearLayout layoutFilter, layoutCancel;
    private TextView tvReset;
    private EditText etAssetId, etGroupId, etModel, etSerialNo, etTagId;
    /**
     * The filter and reset methods change this object in place before passing it on; with the
     * two-argument constructor it is the very object the caller gave.
     */
    private AssetFilter assetFilter;
    private ImageView ivScanAssetId, ivScanModel, ivScanSerialNo, ivScanTagId, ivReaderState, ivOptions;
    /**
     * Target field of the pending scan, set when camera permission is granted and read by
     * setScanResult; the starting value 0 matches no case, so a result with no scan started fills
     * nothing.
     */
    private int lastScanRequestCode = 0;
    private TextView tvScannerStatus;

    //region zebra
    private int readerType;
    private RFBlaster rfBlaster = null;
    private TSLReader tslReader;
    private InventoryModel mModel;
    /**
     * Loaded from settings; displayReaderState passes its negation to ChangeMode and
     * SettingsDialog receives it as-is.
     */
    private boolean scanMode = true;
    /**
     * Receives reader messages for the RFBlaster and TSL paths; it is bound to the host, so the
     * host must be an ActivityAddNewAsset or the cast in setPrerequisites throws.
     */
    private WeakHandler<ActivityAddNewAsset> genericModelHandler;
    private DatabaseHelper dbHelper;
    /**
     * Loaded from settings as an int and sent to whichever reader is connected.
     */
    private int powerLevel;
    private ZebraReader zebraReader;
    private OnZebraEventListener zebraEventListener;
    // the host screen's, put back on dismiss
    private Handler previousHandler;
    private OnZebraEventListener previousListener;
    //endregion


    public DlgAssetFilter() {
        // No-argument form for system re-creation; it leaves listener null, so filter and reset
        // then report to no one.
        assetFilter = new AssetFilter();
    }

    public DlgAssetFilter(OnFilterResult listener) {
        assetFilter = new AssetFilter();
        this.listener = listener;
    }

    public DlgAssetFilter(AssetFilter assetFilter, OnFilterResult listener) {
        this.assetFilter = assetFilter;
        this.listener = listener;
    }

    /**
     * The dialog edits the given filter object directly, so filter and reset change the caller's
     * instance.
     */
    public static DlgAssetFilter newInstance(AssetFilter assetFilter, OnFilterResult listener) {
        return new DlgAssetFilter(assetFilter, listener);
    }

    public static DlgAssetFilter newInstance(OnFilterResult onFilterResult) {
        return new DlgAssetFilter(onFilterResult);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for strings, toasts, DatabaseHelper and reader setup; setPrerequisites also casts
        // it to the host activity type.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent background lets the layout's own shape show. The no-title feature has to
        // be requested before the dialog's content is set, which is why it happens here.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_asset_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are bound before listeners and field values, and setPrerequisites
        // loads readerType and sets up the reader before setScannerStatus queries it.
        initViews(view);
        setOnClickListeners();
        setParameters();
        setPrerequisites();
        setScannerStatus();
    }

    private void setScannerStatus() {
        // All three reader references are passed; only the one matching readerType was set by
        // initReader, and the rest stay null.
        tvScannerStatus.setText(Helper.isScannerConnected(readerType, rfBlaster, tslReader, zebraReader) ? context.getString(R.string.scanner_connected) : context.getString(R.string.scanner_not_connected));
    }

    private void setParameters() {
        // Copies the filter into the fields; with the default constructors this is a new, empty
        // AssetFilter.
        etAssetId.setText(assetFilter.getAssetId());
        etGroupId.setText(assetFilter.getGroupId());
        etModel.setText(assetFilter.getModel());
        etSerialNo.setText(assetFilter.getSerialNo());
        etTagId.setText(assetFilter.getTagId());
    }

    private void setPrerequisites() {

        // Settings are read only on the first view creation. parseBoolean yields false for
        // anything but "true" (case ignored), while parseInt throws NumberFormatException on a
        // non-numeric string.
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }

        // Both callbacks go into notifyHandler, so one switch serves every reader type.
        genericModelHandler = new WeakHandler<ActivityAddNewAsset>((ActivityAddNewAsset) context) {
            @Override
            public void handleMessage(Message msg, ActivityAddNewAsset obj) {
                notifyHandler(msg.what, msg.obj);
            }
        };
        zebraEventListener = new OnZebraEventListener() {
            @Override
            public void handleMessage(int eventType, String data) {
                notifyHandler(eventType, data);
            }
        };


        // Runs after the handler and listener exist, because initReader installs them on the
        // reader.
        initReader();

    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        ivScanAssetId.setOnClickListener(this);
        ivScanModel.setOnClickListener(this);
        ivScanSerialNo.setOnClickListener(this);
        ivScanTagId.setOnClickListener(this);
        ivOptions.setOnClickListener(this);
        ivReaderState.setOnClickListener(this);
    }

    private void initViews(View v) {
        layoutFilter = v.findViewById(R.id.layoutFilter);
        layoutCancel = v.findViewById(R.id.layoutCancel);
        tvReset = v.findViewById(R.id.tvReset);
        etAssetId = v.findViewById(R.id.etAssetId);
        etGroupId = v.findViewById(R.id.etGroupId);
        etModel = v.findViewById(R.id.etModel);
        etSerialNo = v.findViewById(R.id.etSerialNo);
        etTagId = v.findViewById(R.id.etTagId);
        ivScanAssetId = v.findViewById(R.id.ivScanAssetId);
        ivScanModel = v.findViewById(R.id.ivScanModel);
        ivScanSerialNo = v.findViewById(R.id.ivScanSerialNo);
        ivScanTagId = v.findViewById(R.id.ivScanTagId);
        ivReaderState = v.findViewById(R.id.ivReaderState);
        ivOptions = v.findViewById(R.id.ivOptions);
        tvScannerStatus = v.findViewById(R.id.tvScannerStatus);
    }

    /**
     * Hands the reader back to the screen beneath, whose handler or listener initReader replaced.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each branch restores the same object initReader changed; for the Zebra path the static
        // Application.mEventListener goes back to whatever it held before, null included.
        if (readerType == 5000) rfBlaster.setHandler(previousHandler);
        else if (readerType == 5001) mModel.setHandler(previousHandler);
        else if (readerType == 5002) Application.mEventListener = previousListener;
    }

    @Override
    public void onStart() {
        // Width is 85% of Helper.width, e.g. 1080 gives 91800 / 100 = 918; multiplying first keeps
        // integer division from dropping the fraction.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout((Helper.width(context) * 85) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCancel:
                dismiss();
                break;
            case R.id.layoutFilter:
                filter();
                break;
            case R.id.tvReset:
                reset();
                break;
            case R.id.ivScanSerialNo:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_SERIAL_NO);
                break;
            case R.id.ivScanAssetId:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_ASSET_ID);
                break;
            case R.id.ivScanModel:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_MODEL);
                break;
            case R.id.ivScanTagId:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_TAG_ID);
                break;
            case R.id.ivOptions:
                startActivity(new Intent(context, RFIDSetup.class));
                break;
            case R.id.ivReaderState:
                // The callback only logs, so settings changed in that dialog are not copied back
                // into powerLevel or scanMode here.
                SettingsDialog dialog = new SettingsDialog(powerLevel, scanMode, new OnHandleClickListener() {
                    @Override
                    public void handleItem(int requestCode, List<String> params) {
                        Helper.logDebug("ActivityAddNewAsset", "inside settings dialog handle click listener,request code is " +
                                requestCode + " params is " + params.toString());

                    }
                });

                // The settings dialog gets the same reader objects initReader prepared, so it acts
                // on the device this dialog took over.
                if (readerType == 5000) {
                    //region rfiddevice
                    dialog.initRFBlaster(rfBlaster);
                    //endregion

                } else if (readerType == 5001) {
                    //region tslreader
                    dialog.initTSLReader(tslReader, mModel);
                    //endregion
                } else if (readerType == 5002) {
                    dialog.initZebraReader(zebraReader);
                }
                dialog.create(context, v);
                break;
        }
    }

    private void reset() {
        // The listener hears onReset before the filter is cleared, so it can still read the old
        // values.
        if (listener != null) listener.onReset();
        assetFilter.reset();
        etSerialNo.setText("");
        etModel.setText("");
        etGroupId.setText("");
        etTagId.setText("");
        etAssetId.setText("");
    }

    private void checkCameraPermissionAndScan(int requestCode) {
        // Dexter checks the CAMERA permission. On grant, the target field is recorded and the
        // zxing scanner is started for this fragment, so the result returns to this fragment's
        // onActivityResult.
        Dexter.withContext(context).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                lastScanRequestCode = requestCode;
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(DlgAssetFilter.this);
                integrator.initiateScan();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                // A one-time denial stays silent; only a permanent denial shows the toast that
                // points to settings.
                if (permissionDeniedResponse.isPermanentlyDenied()) {
                    Utils.showToast(context, getString(R.string.turn_on_camera_in_settings_to_scan_barcode));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Goes on to the system prompt without showing any rationale.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode other than RESULT_OK is ignored. parseActivityResult returns null when
        // the request code is not zxing's, which leads to the toast; null contents leave the field
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    String contents = result.getContents();
                    if (contents != null) {
                        setScanResult(contents);
                    }
                } else {
                    Utils.showToast(context, "No scan data received!");
                }
            }
        }
    }


    /**
     * Copies all five fields into the filter untrimmed, empty strings included, then reports to
     * the listener and closes.
     */
    private void filter() {
        assetFilter.setAssetId(etAssetId.getText().toString());
        assetFilter.setGroupId(etGroupId.getText().toString());
        assetFilter.setModel(etModel.getText().toString());
        assetFilter.setSerialNo(etSerialNo.getText().toString());
        assetFilter.setTagId(etTagId.getText().toString());
        if (listener != null) listener.onFilter(assetFilter);
        dismiss();
    }

    private void setScanResult(String result) {
        // A code outside the four constants, including the starting 0, writes nothing.
        switch (lastScanRequestCode) {
            case REQUEST_CODE_SCAN_SERIAL_NO:
                etSerialNo.setText(result);
                break;
            case REQUEST_CODE_SCAN_ASSET_ID:
                etAssetId.setText(result);
                break;
            case REQUEST_CODE_SCAN_MODEL:
                etModel.setText(result);
                break;
            case REQUEST_CODE_SCAN_TAG_ID:
                etTagId.setText(result);
                break;
        }
    }

    /**
     * Host callbacks: onFilter receives the edited AssetFilter when Filter is pressed, and onReset
     * fires on Reset before the fields are cleared.
     */
    public interface OnFilterResult {
        void onFilter(AssetFilter assetFilter);

        void onReset();
    }


    //region zebra

    void notifyHandler(int messageType, Object messageData) {
        switch (messageType) {
            case 2:
                try {

                    String barcode = (String) messageData;
                } catch (Exception e) {
                    Helper.logDebug("ActivityAddNewAsset", "inside exception, e is " + e.getMessage());

                }
                break;
            // Type 3 carries text: it is shown as a toast and displayReaderState reapplies power,
            // mode and icon color; a non-String payload throws ClassCastException, which is caught
            // and logged.
            case 3:
                try {
                    Utils.showToast(context, (String) messageData);
                    displayReaderState();
                } catch (Exception e) {
                    Helper.logDebug("ActivityAddNewAsset", "inside exception, e is " + e.getMessage());

                }
                break;

        }

    }

    private void displayReaderState() {

        // Starts false, so a reader type outside the three branches leaves the icon off.
        boolean isReaderConnected = false;
        // 5000: RFBlaster, 5001: TSL, 5002: Zebra
        if (readerType == 5000) {

            // Keeps the reader set up by initReader. Only if none exists is the shared RFBlaster
            // reused with its reader rebuilt, or a new one created, shared only if it connects.
            if (rfBlaster != null) {
                // already set up by initReader
            } else if(sharedRespository.RFBlasterDevice!=null) {
                rfBlaster = sharedRespository.RFBlasterDevice;
                rfBlaster.createReader();
            }else
            {
                rfBlaster = new RFBlaster(context);
            }

            rfBlaster.setHandler(genericModelHandler);
            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();
            if (rfBlaster.IsConnected) {
                rfBlaster.getReader().getAddress();
            }

            isReaderConnected = rfBlaster.IsConnected;
            // Settings are pushed only while connected: key action and continuous mode are
            // switched on, power is set to powerLevel, and the mode is the negation of scanMode
            // (true passes false). Any exception is printed and the icon still follows the
            // connection.
            if (isReaderConnected) {
                try {
                    rfBlaster.getReader().setUseKeyAction(true);
                    rfBlaster.getReader().setContinuousMode(true);
                    rfBlaster.setPowerGain(powerLevel);
                    rfBlaster.ChangeMode(!scanMode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (readerType == 5001) {
            if (tslReader.getCommander().isConnected()) {
                tslReader.getCommander().getConnectedDeviceName();
            }

            isReaderConnected = tslReader.getCommander().isConnected();


            // Power goes into the shared InventoryModel command and is sent by updateConfiguration
            // only while the commander reports connected.
            if (isReaderConnected) {
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }

        } else if (readerType == 5002) {
            // The connection state comes from Application.mConnectedReader, but power and mode are
            // pushed to zebraReader whether connected or not.
            isReaderConnected = Application.mConnectedReader != null && Application.mConnectedReader.isConnected();

            zebraReader.updatePowerSetting(powerLevel);
            zebraReader.ChangeMode(!scanMode);

        }

        // When disconnected, the icon turns white with tag OFF. When connected, whatever rfBlaster
        // and tslReader hold is stored in sharedRespository for later screens (null for the reader
        // types that do not set them), and the icon gets the active color with tag ON.
        if (!isReaderConnected) {
            ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.white));
            ivReaderState.setTag("OFF");
        } else {
            sharedRespository.RFBlasterDevice = rfBlaster;
            sharedRespository.TSLDevice = tslReader;

            ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.bluetooth_active));
            ivReaderState.setTag("ON");
        }

    }

    private void initReader() {
        //region OBJECT INITIALIZATION
        if (readerType == 5000) {

            // An RFBlaster shared by an earlier screen is reused with its reader rebuilt by
            // createReader; otherwise a new one is made.
            if (sharedRespository.RFBlasterDevice != null) {
                rfBlaster = sharedRespository.RFBlasterDevice;
                rfBlaster.createReader();
            } else {

                rfBlaster = new RFBlaster(context);
            }


            // This must be read before setHandler, or the saved value would be this dialog's own
            // handler.
            previousHandler = rfBlaster.getHandler();
            rfBlaster.setHandler(genericModelHandler);

            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();
            displayReaderState();
        } else if (readerType == 5001) {
            // The shared TSL reader counts as usable unless isConnected throws; a false return
            // still leads to reuse.
            boolean isReaderConnected = sharedRespository.TSLDevice != null;
            AsciiCommander commander = null;
            if (isReaderConnected) {
                commander = sharedRespository.TSLDevice.getCommander();

                try {
                    commander.isConnected();
                } catch (Exception e) {
                    isReaderConnected = false;
                }
            }
            if (!isReaderConnected) {
                // Otherwise a fresh TSLReader is built; a reused one is pointed at this dialog's
                // context by changeContext.
                tslReader = new TSLReader(context, false);

            } else {
                tslReader = sharedRespository.TSLDevice;
                tslReader.changeContext(context);
            }


            commander = tslReader.getCommander();
            // A logger and a synchronous responder are added to the commander each time the dialog
            // sets up. mModel is the InventoryModel singleton, so its handler is saved before
            // replacement for onDismiss.
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();
            mModel = InventoryModel.getInstance();
            previousHandler = mModel.getHandler();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
            displayReaderState();
        } else if (readerType == 5002) {
            // A new ZebraReader is made each time, and Zebra events are rerouted by swapping the
            // static Application.mEventListener after saving the old value.
            zebraReader = new ZebraReader(context);
            previousListener = Application.mEventListener;
            Application.mEventListener = zebraEventListener;

            displayReaderState();
        }
        //endregion
    }

    //endregion


}
