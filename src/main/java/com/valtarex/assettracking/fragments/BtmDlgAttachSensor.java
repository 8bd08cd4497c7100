/*
 * Bottom sheet for attaching a new sensor to an asset or editing one already attached. The caller
 * sets the asset row id, the mode, the attached sensor and the listener before showing it, because
 * onViewCreated reads them. onViewCreated builds the request, wires the views and then fetches
 * sensor types through the view model while a loading dialog is shown. The types response fills
 * the picker list and, in edit mode, the config rows of the current type. If that load fails, the
 * sheet closes. Save copies the form into the request, validates it and sends an attach or an
 * update. On success the listener is notified and the sheet closes. The scan button fills the
 * sensor id field from a barcode scan.
 */
package com.valtarex.assettracking.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.AdapterRvSensorConfig;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.BtmDlgAttachSensorBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.WikiModel;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.sync.RequestAttachSensor;
import com.valtarex.sync.SensorAttached;
import com.valtarex.sync.SensorType;
import com.valtarex.sync.SensorTypeResponse;
import com.valtarex.viewmodel.VmAttachSensor;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

public class BtmDlgAttachSensor extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Values for setType. The type field defaults to 0, so a sheet whose setType is never called
     * behaves as TYPE_NEW.
     */
    public static final int TYPE_NEW = 0;
    public static final int TYPE_EDIT = 1;
    private BtmDlgAttachSensorBinding binding;
    private Context context;
    /**
     * Built once in initRequest. The picker sets its sensor type id, and fillRequest copies the
     * form into it just before each save, so the same object serves both attach and update.
     */
    private RequestAttachSensor request;
    /**
     * Holds only the active types from the last types response. The picker selection and edit mode
     * look up positions in this list to find the matching configs.
     */
    private List<SensorType> sensorTypes;
    /**
     * Created once and later cleared and refilled in place, so the list handed to the picker stays
     * the same object across responses.
     */
    private List<SimpleItem> sensorTypesSimpleItems;
    private VmAttachSensor viewModel;
    private AdapterRvSensorConfig adapter;
    private OnSensorChangedListener listener;
    private CustomAlertDialog dlgLoading;
    /**
     * The asset row id, the mode and the attached sensor live only in memory; setters fill them
     * before the sheet is shown.
     */
    private int assetRowId;
    private int type;
    private SensorAttached sensorAttached;

    /**
     * Takes no arguments. With TYPE_EDIT, setSensorAttached must be given a non-null sensor,
     * because setEditParameters and initRequest both read it.
     */
    public static BtmDlgAttachSensor newInstance() {
        return new BtmDlgAttachSensor();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the asset, the type and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BtmDlgAttachSensorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The picker list, the observers and the adapter must all exist before
        // repoSensorTypes, because the types observer writes into each of them.
        setPrerequisites();
        initViewModel();
        initRequest();
        setOnClickListeners();
        setRv();
        setEditParameters();
        setWikiIcon();
        // The loading dialog stays up until the types observer hides it, whether the load succeeds
        // or fails.
        showDlgLoading(true);
        viewModel.repoSensorTypes(context);
    }

    @SuppressLint("SetTextI18n")
    private void setEditParameters() {
        // Edit mode locks the sensor type, the sensor id and the scan button, and fills the fields
        // from sensorAttached. The caption and the config rows stay editable.
        if (type == TYPE_EDIT) {
            binding.layoutSensorType.setEnabled(false);
            binding.tvSensorType.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
            binding.etSensorId.setEnabled(false);
            binding.ivScanSensorId.setEnabled(false);
            binding.ivScanSensorId.setColorFilter(ContextCompat.getColor(context, R.color.app_background_color));
            binding.ivChevron.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
            binding.tvSensorType.setText(sensorAttached.getSensorTypeName());
            binding.etSensorId.setText(sensorAttached.getSensorId());
            binding.etSensorCaption.setText(sensorAttached.getSensorCaption());
            // The usage tracking label is shown only when the attached sensor is the default one.
            binding.tvUsageTracking.setVisibility(sensorAttached.isDefault() ? View.VISIBLE : View.GONE);
            binding.layoutTrackAssetOperationBy.setVisibility(View.VISIBLE);
            // When the counter type name is null or empty, the localized "none" text is shown
            // instead.
            if (!Helper.isNullOrEmpty(sensorAttached.getWorkingCounterTypeName())) {
                binding.etTrackAssetOperationBy.setText(sensorAttached.getWorkingCounterTypeName());
            } else {
                binding.etTrackAssetOperationBy.setText(context.getString(R.string.none));
            }
        }
    }

    private void setWikiIcon() {
        binding.wikiIcon.setIcon(R.drawable.ic_information);
        binding.wikiIcon.setWikiModel(
                new WikiModel(
                        "https://wiki.assetdocs.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#How_to_Search_Asset_Information",
                        getString(R.string.sensor)));
    }

    private void setPrerequisites() {
        sensorTypesSimpleItems = new ArrayList<>();
    }

    private void setRv() {
        // The flag passed to the adapter is true only in TYPE_NEW.
        adapter = new AdapterRvSensorConfig(type == TYPE_NEW, context);
        binding.rv.setAdapter(adapter);
    }

    private void initRequest() {
        request = new RequestAttachSensor();
        // The source is a fixed label, and the attached id is the asset row id. Only in edit mode
        // does the request carry the type id and row id of the existing record. For a new sensor
        // the type stays unset until the user picks one, which checkInput enforces.
        request.setSource("Mobile App");
        request.setAttachedId(assetRowId);
        if (type == TYPE_EDIT) {
            request.setSensorTypeId(sensorAttached.getSensorTypeId());
            request.setRowId(sensorAttached.getRowId());
        }
    }

    private void initViewModel() {
        // The view model is scoped to this fragment. Observers use the view lifecycle owner, so
        // they are removed when the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(VmAttachSensor.class);

        viewModel.getResponseSensorTypes().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(ApiResponse response) {
                // Success is checked at two levels: first the call itself, then the flag in the
                // server payload. A failure at either level closes the sheet.
                if (response.isSuccessful()) {
                    SensorTypeResponse sensorTypeResponse = (SensorTypeResponse) response.getResponse();
                    if (sensorTypeResponse.isSuccessful()) {
                        Helper.logDebug("BtmDlgAttachSensor", "inside response");
                        sensorTypes = DataHelper.getActiveSensorTypes(sensorTypeResponse.getData());
                        // The list is cleared and refilled in place, not replaced, because the
                        // picker keeps a reference to it.
                        sensorTypesSimpleItems.clear();
                        sensorTypesSimpleItems.addAll(DataHelper.sensorTypesToSimpleItems(sensorTypes));
                        showDlgLoading(false);
                        // In edit mode the adapter gets the configs of the attached sensor's type.
                        // If getSensorPositionById returns -1, for example because that type was
                        // filtered out as inactive, the config list stays empty.
                        if (type == TYPE_EDIT) {
                            int sensorPositionById = DataHelper.getSensorPositionById(
                                    sensorTypes, sensorAttached.getSensorTypeId());
                            if (sensorPositionById != -1) {
                                Helper.logDebug("BtmDlgAttachSensor", "inside response, type edit, sensor type name is " + sensorTypes.get(sensorPositionById).getSensorTypeName());
                                Helper.logDebug("BtmDlgAttachSensor", "inside response, type edit, sensor configs are " + sensorTypes.get(sensorPositionById).getSensorConfigs());
                                adapter.setData(sensorTypes.get(sensorPositionById).getSensorConfigs());
                            }
                        }
                    } else {
                        // Without sensor types nothing can be chosen, so a failure of this first
                        // load closes the sheet.
                        onFirstApiLoadFailed(sensorTypeResponse.getMessage());
                    }
                } else {
                    onFirstApiLoadFailed(context.getString(R.string.server_error));
                }
            }
        });

        viewModel.getResponseAttachSensor().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // The loading dialog is hidden first. On a server-side failure the sheet stays
                // open with the message shown, so the user can change the input and save again.
                showDlgLoading(false);
                if (response.isSuccessful()) {
                    DefaultResponse defaultResponse = (DefaultResponse) response.getResponse();
                    if (defaultResponse.isSuccessful()) {
                        Utils.showToast(context, context.getString(R.string.sensor_attached_to_asset_successfully));
                        listener.onSensorChanged();
                        dismiss();
                    } else {
                        Utils.showToast(context, defaultResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
            }
        });

        // Same flow as the attach observer. Only the success text differs.
        viewModel.getResponseUpdateAttachedSensor().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                showDlgLoading(false);
                if (response.isSuccessful()) {
                    DefaultResponse defaultResponse = (DefaultResponse) response.getResponse();
                    if (defaultResponse.isSuccessful()) {
                        Utils.showToast(context, context.getString(R.string.successfully_updated));
                        listener.onSensorChanged();
                        dismiss();
                    } else {
                        Utils.showToast(context, defaultResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
            }
        });
    }

    private void onFirstApiLoadFailed(String message) {
        showDlgLoading(false);
        Utils.showToast(context, message);
        dismiss();
    }

    /**
     * With true, this builds and shows a new non-cancelable dialog. With false, it hides the
     * current dialog if one is showing and does nothing otherwise.
     */
    private void showDlgLoading(boolean showDialog) {
        if (showDialog) {
            // A fresh dialog is built on every call. One still showing is dismissed first, as
            // only the latest one is kept for dismissal.
            if (dlgLoading != null && dlgLoading.isShowing()) {
                dlgLoading.dismiss();
            }
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            // Back cannot close the dialog; only showDlgLoading(false) does.
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            if (dlgLoading != null && dlgLoading.isShowing()) {
                dlgLoading.dismiss();
            }
        }
    }

    private void setOnClickListeners() {
        binding.ivScanSensorId.setOnClickListener(this);
        binding.layoutSave.setOnClickListener(this);
        binding.layoutBack.setOnClickListener(this);
        binding.layoutSensorType.setOnClickListener(this);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // expand the bottom sheet to full height once it is shown
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });

        return d;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivScanSensorId:
                // This fragment is passed in, and the scan result comes back through
                // onActivityResult, which calls analyzeScanResult.
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.layoutSensorType:
                // If the types have not arrived yet, the picker opens once after a 400 ms delay
                // with whatever the list holds by then, and there is no further retry.
                if (sensorTypesSimpleItems.isEmpty()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showDlgSelectSensorType();
                        }
                    }, 400);
                } else {
                    showDlgSelectSensorType();
                }
                break;
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutSave:
                // fillRequest must run before checkInput, because validation reads the sensor id
                // from the request, not from the field.
                fillRequest();
                if (checkInput()) {
                    showDlgLoading(true);
                    // The mode decides which call is sent. If validation fails, no loading dialog
                    // is shown and nothing is sent.
                    if (type == TYPE_NEW) {
                        viewModel.repoAttachSensor(request, context);
                    } else {
                        viewModel.repoUpdateAttachedSensor(request, context);
                    }
                }
                break;
        }
    }

    private void showDlgSelectSensorType() {
        // Passes the request's current sensor type id, request code 0 and the shared picker list.
        BtmDlgSelect dlgSelect = BtmDlgSelect.newInstance(
                context.getString(R.string.sensor_type),
                request.getSensorTypeId(),
                0,
                sensorTypesSimpleItems,
                new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem selectedItem, int requestCode) {
                        // A pick updates the label and the request's type id, then loads the
                        // configs of that type. For example, an id found at position 2 loads
                        // sensorTypes.get(2).getSensorConfigs(). If the id is not found, the
                        // previous config rows remain.
                        binding.tvSensorType.setText(selectedItem.getName());
                        request.setSensorTypeId(selectedItem.getId());
                        int sensorPositionById = DataHelper.getSensorPositionById(sensorTypes, selectedItem.getId());
                        if (sensorPositionById != -1) {
                            adapter.setData(sensorTypes.get(sensorPositionById).getSensorConfigs());
                        }
                    }
                });
        dlgSelect.setAddSelectItem(true);
        dlgSelect.show(getChildFragmentManager(), "SENSOR_TYPE");
    }

    private boolean checkInput() {
        // The checks run in order. The first one that fails shows its toast and returns false, so
        // only one message appears at a time.
        if (Helper.isNullOrEmpty(request.getSensorTypeId())) {
            Utils.showToast(context, getString(R.string.please_select_sensor_type));
            return false;
        }
        if (Helper.isNullOrEmpty(request.getSensorId())) {
            Utils.showToast(context, getString(R.string.please_enter_a_sensor_id));
            return false;
        }
        return true;
    }

    private void fillRequest() {
        // The sensor id and caption are stored exactly as typed, and the config rows are read back
        // from the adapter.
        request.setSensorId(binding.etSensorId.getText().toString());
        request.setSensorCaption(binding.etSensorCaption.getText().toString());
        request.setJsonConfig(adapter.getConfig());
    }

    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan or a missing intent is ignored. A null result from parseActivityResult
        // is also ignored. A result with no contents shows a toast instead of changing the field.
        if (data != null && resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String scanResult = result.getContents();
                if (scanResult != null) {
                    Helper.setScanResult(binding.etSensorId, scanResult);
                } else {
                    Utils.showToast(context, context.getString(R.string.no_scan_data_received));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The loading dialog is hidden before the view goes away, so it does not outlive the
        // sheet.
        showDlgLoading(false);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        analyzeScanResult(requestCode, resultCode, data);
    }

    /**
     * Called once after a successful attach or update, just before the sheet dismisses itself.
     */
    public interface OnSensorChangedListener {
        void onSensorChanged();
    }

    /**
     * Must be set before the sheet is shown, because initRequest copies it into the request.
     */
    public void setAssetRowId(int assetRowId) {
        this.assetRowId = assetRowId;
    }

    /**
     * Read in onViewCreated and on Save, so it must be set before the sheet is shown.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSensorAttached(SensorAttached sensorAttached) {
        this.sensorAttached = sensorAttached;
    }

    public void setListener(OnSensorChangedListener listener) {
        this.listener = listener;
    }
}
