/*
 * Lets the user edit an AssetEnquiryFilter (text fields, a location and a category picked from
 * tree sheets, and a without-sensor flag) and hands it to an OnFilterListener on Filter or Reset.
 * The caller must call setAssetFilter and setListener before the dialog is shown, since click and
 * change handlers read both without checks. When the view is created it reads scan mode, reader
 * type and power level from DatabaseHelper settings, routes the configured RFID reader's messages
 * to this dialog and refreshes the reader-state icon; onDismiss gives the reader back to the
 * previous holder. Barcode scans fill text fields through PermissionHelper and onActivityResult.
 */
package com.valtarex.assettracking.fragments;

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
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.databinding.DlgAssetEnquiryFilterBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.AssetEnquiryFilter;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.TreeItem;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.sharedRespository;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.List;

/**
 * Implements BtmDlgTree.OnTreeListener so the category and location sheets, shown in the child
 * fragment manager, report the picked node back through onTreeSelected.
 */
public class DlgAssetEnquiryFilter extends DialogFragment implements View.OnClickListener, BtmDlgTree.OnTreeListener {
    private DlgAssetEnquiryFilterBinding binding;
    private Context context;
    private OnFilterListener listener;

    /**
     * Stored by reference from setAssetFilter: tree picks, the checkbox, fillFilter and reset()
     * all change that same object, so tree and checkbox changes stay in the caller's object even
     * when the dialog is closed with Back.
     */
    private AssetEnquiryFilter assetFilter;


    public static DlgAssetEnquiryFilter newInstance() {
        return new DlgAssetEnquiryFilter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the filter and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgAssetEnquiryFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPrerequisites();
        setOnClickListeners();
        // bindEvents runs before setParameters, so any change setChecked makes there fires the
        // listener, which writes the same value back into assetFilter.
        bindEvents();
        setParameters();
    }

    private void setParameters() {
        // Fields are filled only when a filter was set and isOn() is true; otherwise the layout's
        // defaults remain.
        if(assetFilter != null && assetFilter.isOn()) {
            binding.etAssetId.setText(assetFilter.getAssetId());
            binding.etBrand.setText(assetFilter.getBrand());
            binding.etDescription.setText(assetFilter.getDescription());
            binding.etModel.setText(assetFilter.getModel());
            binding.etRefId.setText(assetFilter.getRefId());
            binding.etSerialNo.setText(assetFilter.getSerialNo());
            binding.etTagId.setText(assetFilter.getTagId());
            binding.checkBoxWithoutSensor.setChecked(assetFilter.isWithoutSensor());
            if(!Helper.isNullOrEmpty(assetFilter.getLocationName()))
                binding.tvLocation.setText(assetFilter.getLocationName());
            else
                binding.tvLocation.setText(context.getString(R.string.select));

            if(!Helper.isNullOrEmpty(assetFilter.getCategoryName()))
                binding.tvCategory.setText(assetFilter.getCategoryName());
            else
                binding.tvCategory.setText(context.getString(R.string.select));
        }
    }

    private void bindEvents() {
        binding.checkBoxWithoutSensor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes straight into assetFilter without waiting for Filter, so assetFilter must
                // already be set when the user can tap the checkbox.
                assetFilter.setWithoutSensor(isChecked);
            }
        });
    }

    private void setOnClickListeners() {
        binding.tvReset.setOnClickListener(this);
        binding.layoutBack.setOnClickListener(this);
        binding.layoutFilter.setOnClickListener(this);
        binding.ivScanAssetId.setOnClickListener(this);
        binding.ivScanModel.setOnClickListener(this);
        binding.ivScanSerialNo.setOnClickListener(this);
        binding.ivScanTagId.setOnClickListener(this);
        binding.ivOptions.setOnClickListener(this);
        binding.ivReaderState.setOnClickListener(this);

        binding.tvLocation.setOnClickListener(this);
        binding.tvCategory.setOnClickListener(this);
    }

    /**
     * Hands the reader back to the screen beneath, whose handler or listener initReader replaced.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The branch follows readerType, the same test initReader used when it saved the previous
        // handler or listener.
        if (readerType == 5000) rfBlaster.setHandler(previousHandler);
        else if (readerType == 5001) mModel.setHandler(previousHandler);
        else if (readerType == 5002) Application.mEventListener = previousListener;
    }

    @Override
    public void onStart() {
        if(getDialog() != null && getDialog().getWindow() != null) {
            // Integer math, multiply first: a width of 1080 gives 1080 * 85 / 100 = 918.
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutFilter:
                // Only the text fields are copied here; location, category and the checkbox were
                // stored in assetFilter as they changed.
                fillFilter();
                listener.onFilter(assetFilter);
                dismiss();
                break;

            case R.id.tvCategory:
                // Control id 1 marks the category tree and 2 the location tree; onTreeSelected
                // uses the same ids to choose which field to fill.
                BtmDlgTree.newInstance(1, this).show(getChildFragmentManager(), "CATEGORY");
                break;

            case R.id.tvLocation:
                BtmDlgTree.newInstance(2, true, this).show(getChildFragmentManager(), "LOCATION");
                break;

            case R.id.tvReset:
                // Clears the views and calls assetFilter.reset() before telling the listener;
                // unlike Filter, the dialog stays open.
                clearInput();
                listener.onResetFilter();
                break;

            case R.id.ivReaderState:
                // powerLevel and scanMode are the values setPrerequisites read from settings, not
                // any value changed since.
                SettingsDialog dialog = new SettingsDialog(powerLevel, scanMode, new OnHandleClickListener() {
                    @Override
                    public void handleItem(int pos, List<String> options) {

                    }
                });

                // 5000: RF Blaster, 5001: TSL, 5002: Zebra
                if (readerType == 5000)
                    dialog.initRFBlaster(rfBlaster);
                else if (readerType == 5001)
                    dialog.initTSLReader(tslReader, mModel);
                else if (readerType == 5002) {
                    dialog.initZebraReader(zebraReader);
                }

                dialog.create(context, view);
                break;

            case R.id.ivOptions:
                startActivity(new Intent(context, RFIDSetup.class));
                break;

            case R.id.ivScanAssetId:
                // lastRequestCode records which field the scan is for; analyzeScanResult picks the
                // target field from it rather than from the requestCode it receives.
                lastRequestCode = Constants.REQUEST_CODE_SCAN_ASSET_ID;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;

            case R.id.ivScanTagId:
                lastRequestCode = Constants.REQUEST_CODE_SCAN_TAG_ID;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;

            case R.id.ivScanSerialNo:
                lastRequestCode = Constants.REQUEST_CODE_SCAN_SN;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;

            case R.id.ivScanModel:
                lastRequestCode = Constants.REQUEST_CODE_SCAN_MODEL;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
        }
    }

    private void fillFilter() {
        assetFilter.setAssetId(binding.etAssetId.getText().toString());
        assetFilter.setTagId(binding.etTagId.getText().toString());
        assetFilter.setSerialNo(binding.etSerialNo.getText().toString());
        assetFilter.setRefId(binding.etRefId.getText().toString());
        assetFilter.setModel(binding.etModel.getText().toString());
        assetFilter.setDescription(binding.etDescription.getText().toString());
        assetFilter.setBrand(binding.etBrand.getText().toString());
    }

    private void clearInput() {
        binding.etAssetId.setText("");
        binding.etBrand.setText("");
        binding.etDescription.setText("");
        binding.etModel.setText("");
        binding.etRefId.setText("");
        binding.etSerialNo.setText("");
        binding.etTagId.setText("");
        binding.tvCategory.setText(context.getString(R.string.select));
        binding.tvLocation.setText(context.getString(R.string.select));
        binding.checkBoxWithoutSensor.setChecked(false);

        assetFilter.reset();
    }

    public void setAssetFilter(AssetEnquiryFilter assetFilter) {
        this.assetFilter = assetFilter;
    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults hold until setPrerequisites reads the settings, which it does once, while dbHelper
     * is still null.
     */
    private boolean scanMode = true;
    private int readerType, lastRequestCode, powerLevel;
    private InventoryModel mModel;
    private TSLReader tslReader;
    private ZebraReader zebraReader;
    private RFBlaster rfBlaster = null;
    /**
     * Both sinks forward to notifyHandler: the handler is installed on RF Blaster and TSL readers,
     * the listener in Application's Zebra slot.
     */
    private WeakHandler<DlgAssetEnquiryFilter> genericModelHandler;
    private OnZebraEventListener zebraEventListener;
    // the host screen's, put back on dismiss
    private Handler previousHandler;
    private OnZebraEventListener previousListener;
    private DatabaseHelper dbHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        analyzeScanResult(requestCode, resultCode, data);
    }

    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result carrying data is parsed; a cancelled scan does nothing and
        // shows no message.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // IntentIntegrator.parseActivityResult returns null when requestCode is not its scan
            // code, so unrelated results fall through silently.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String scanResult = result.getContents();
                if (scanResult != null) {
                    switch (lastRequestCode) {
                        case Constants.REQUEST_CODE_SCAN_ASSET_ID:
                            Helper.setScanResult(binding.etAssetId, scanResult);
                            break;
                        case Constants.REQUEST_CODE_SCAN_TAG_ID:
                            Helper.setScanResult(binding.etTagId, scanResult);
                            break;
                        case Constants.REQUEST_CODE_SCAN_SN:
                            Helper.setScanResult(binding.etSerialNo, scanResult);
                            break;
                        case Constants.REQUEST_CODE_SCAN_MODEL:
                            Helper.setScanResult(binding.etModel, scanResult);
                            break;
                    }
                }
                else
                    Utils.showToast(context, context.getString(R.string.no_scan_data_received));
            }
        }
    }

    @Override
    public void onTreeSelected(TreeItem item, int controlId, boolean showCount) {
        // The ids match those passed to BtmDlgTree in onClick; any other id is ignored, and
        // showCount is not used here.
        if(controlId == 2) {
            binding.tvLocation.setText(item.getName());
            assetFilter.setLocationId(item.getId());
            assetFilter.setLocationName(item.getName());
        }
        else if(controlId == 1) {
            binding.tvCategory.setText(item.getName());
            assetFilter.setCategoryId(item.getId());
            assetFilter.setCategoryName(item.getName());
        }
    }


    private void setPrerequisites() {
        if(dbHelper == null ) {
            dbHelper = DatabaseHelper.getInstance(context);
            // Settings are stored as strings: parseBoolean yields false for anything but "true" in
            // any letter case, and parseInt throws NumberFormatException on a null or non-numeric
            // value.
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }

        // Built fresh every time the view is created, even though the settings above are read only
        // once.
        genericModelHandler = new WeakHandler<DlgAssetEnquiryFilter>(this) {
            @Override
            public void handleMessage(Message msg, DlgAssetEnquiryFilter activity) {
                notifyHandler(msg.what, msg.obj);
            }
        };

        zebraEventListener = new OnZebraEventListener() {
            @Override
            public void handleMessage(int action, String data) {
                notifyHandler(action, data);
            }
        };

        // Runs after both sinks exist, because initReader installs them on the chosen reader.
        initReader();
    }

    /**
     * Tags other than 2 and 3 are ignored; each case catches any exception, such as a
     * ClassCastException when data is not a String, and only logs it.
     */
    private void notifyHandler(int tag, Object data) {
        switch (tag) {
            // single tag scanned
            case 2:
                try {
                    String epc = (String) data;
                } catch (Exception e) {
                    Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
                }
                break;
            // reader status message
            case 3:
                try {
                    String message = (String) data;
                    Utils.showToast(context, message);
                    // A status message triggers a full refresh that re-reads the connection and
                    // re-applies power and mode.
                    displayReaderState();
                } catch (Exception e) {
                    Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
                }
                break;
        }
    }

    private void displayReaderState() {
        boolean state = false;
        if (readerType == 5000) {
            // rfBlaster is the reader initReader set up, whose handler onDismiss hands back.
            // The handler is reattached on every refresh so reader messages reach this dialog.
            rfBlaster.setHandler(genericModelHandler);
            // The power range is re-read from the reader on each refresh, not only in initReader.
            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();
            state = rfBlaster.IsConnected;

            if (state) {
                rfBlaster.getReader().getAddress();

                try {
                    rfBlaster.getReader().setUseKeyAction(true);
                    rfBlaster.getReader().setContinuousMode(true);

                    rfBlaster.setPowerGain(powerLevel);
                    // ChangeMode receives the inverse of scanMode, as in the Zebra branch below.
                    rfBlaster.ChangeMode(!scanMode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else if (readerType == 5001) {
            // Connection is taken from the commander; power is pushed through InventoryModel and
            // the configuration updated only when connected.
            state = tslReader.getCommander().isConnected();
            if (state) {
                tslReader.getCommander().getConnectedDeviceName();
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        } else if (readerType == 5002) {
            // The connection check uses the application-wide connected reader, but power and mode
            // are applied to zebraReader whether or not it is connected.
            if (Application.mConnectedReader != null && Application.mConnectedReader.isConnected())
                state = true;

            zebraReader.updatePowerSetting(powerLevel);
            zebraReader.ChangeMode(!scanMode);
        }

        if (state) {
            // Both shared slots are written from this dialog's fields, so the slot for the reader
            // type not in use receives this dialog's value, null unless initReader set it.
            sharedRespository.RFBlasterDevice = rfBlaster;
            sharedRespository.TSLDevice = tslReader;
            binding.ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.bluetooth_active));
            // The tag stores the shown state, "ON" or "OFF", on the icon view itself.
            binding.ivReaderState.setTag("ON");
        } else {
            binding.ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.white));
            binding.ivReaderState.setTag("OFF");
        }
    }

    private void initReader() {
        if (readerType == 5000) {
            rfBlaster = sharedRespository.RFBlasterDevice;
            // Reuse the shared reader, or create a new one
            if (rfBlaster == null) {
                rfBlaster = new RFBlaster(context);
            } else
                rfBlaster.createReader();

            // The current handler is captured before the swap so onDismiss can restore it.
            previousHandler = rfBlaster.getHandler();
            rfBlaster.setHandler(genericModelHandler);
            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();
            displayReaderState();

        } else if (readerType == 5001) {
            AsciiCommander mCommander;
            TSLReader existing = sharedRespository.TSLDevice;
            mCommander = null;
            if (existing != null) {
                mCommander = sharedRespository.TSLDevice.getCommander();
                try {
                    // isConnected serves as a probe: any exception marks the shared commander
                    // unusable and a new TSLReader is built instead.
                    mCommander.isConnected();
                } catch (Exception e) {
                    mCommander = null;
                }
            }

            if (mCommander == null)
                tslReader = new TSLReader(context, false);
            else {
                tslReader = sharedRespository.TSLDevice;
                // A reused reader is switched to this dialog's context.
                tslReader.changeContext(context);
            }

            mCommander = tslReader.getCommander();
            // These responders are added on every initReader call, including to a reused
            // commander.
            mCommander.addResponder(new LoggerResponder());
            mCommander.addSynchronousResponder();

            // The previous handler of the InventoryModel from getInstance is saved before this
            // dialog's handler replaces it, and its commander is pointed at the reader chosen
            // above.
            mModel = InventoryModel.getInstance();
            previousHandler = mModel.getHandler();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
            displayReaderState();
        } else if (readerType == 5002) {
            // A new ZebraReader is built each time; whether it is connected is read from
            // Application.mConnectedReader.
            zebraReader = new ZebraReader(context);
            // Application.mEventListener is a static slot, so the listener it held is kept for
            // onDismiss to put back.
            previousListener = Application.mEventListener;
            Application.mEventListener = zebraEventListener;
            displayReaderState();
        }
    }




    /**
     * onFilter receives the same AssetEnquiryFilter object this dialog edited; onResetFilter
     * follows a reset while the dialog stays open.
     */
    public interface OnFilterListener {
        void onFilter(AssetEnquiryFilter assetFilter);
        void onResetFilter();
    }
}
