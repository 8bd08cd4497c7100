/*
 * Shows one asset's header details and its attached sensors, and lets the user attach, edit,
 * delete and refresh sensors or pick the default one. onViewCreated registers the view model
 * observers, click listeners, header text and list adapter, then shows the loading dialog and
 * requests the sensor list with type 1. Each user action calls a view model request, and the
 * matching observer in initViewModel applies the response to the adapter. The fields sensors,
 * previousDefaultPos and lastDeletedSensorPosition carry state from an action to its response.
 * After newInstance, setAsset and setStatusName should be called before the fragment is shown.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.adapters.AdapterRvAssetSensor;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgAssetSensorsBinding;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Asset;
import com.valtarex.models.request.RequestDeleteAttachedSensor;
import com.valtarex.models.request.RequestSetDefaultSensor;
import com.valtarex.models.response.AssetSensorsResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.sync.SensorAttached;
import com.valtarex.viewmodel.VmAssetSensors;
import com.google.gson.Gson;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class FrgAssetSensors extends Fragment implements View.OnClickListener {
    /**
     * Argument keys; the asset is kept under its key as Gson JSON so it survives re-creation.
     */
    private static final String ARG_ASSET = "asset";
    private static final String ARG_STATUS_NAME = "statusName";

    private Context context;
    private Asset asset;
    private String statusName;

    private FrgAssetSensorsBinding binding;
    private VmAssetSensors viewModel;
    private AdapterRvAssetSensor adapter;
    private CustomAlertDialog dlgLoading;

    /**
     * Last list returned by a successful load; the adapter callbacks' positions index into it.
     */
    private List<SensorAttached> sensors;

    /**
     * Row that was the default before the pending set-default request; the response observer
     * restores it on failure unless it is -1.
     */
    private int previousDefaultPos;
    /**
     * Captured when the user confirms a delete, so the row is removed only after the server
     * reports success.
     */
    private int lastDeletedSensorPosition;

    public static FrgAssetSensors newInstance() {
        FrgAssetSensors fragment = new FrgAssetSensors();
        // An empty Bundle is attached here because both setters call requireArguments, which
        // throws without one.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for dialogs, toasts, strings and the cast to ActivityAssetEnquiry when the first
        // load fails.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the setters were not called again, so the asset and its
        // status come back from the arguments.
        if (asset == null) {
            asset = new Gson().fromJson(requireArguments().getString(ARG_ASSET), Asset.class);
            statusName = requireArguments().getString(ARG_STATUS_NAME);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgAssetSensorsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setOnClickListeners();
        setParameters();
        setRv();
        // Type 1 marks the first load; if it fails the observer leaves the screen instead of only
        // showing a toast.
        showDlgLoading(true);
        viewModel.repoAssetSensors(asset.getItemRowId(), 1, context);
    }

    private void setRv() {
        adapter = new AdapterRvAssetSensor(context);
        adapter.setListener(new AdapterRvAssetSensor.OnSensorEventListener() {
            @Override
            public void onEdit(int position) {
                BtmDlgAttachSensor sensor = BtmDlgAttachSensor.newInstance();
                // Type 1 opens the sheet for editing an attached sensor; onClick uses 0 for
                // attaching a new one.
                sensor.setType(1);
                sensor.setSensorAttached(sensors.get(position));
                sensor.setAssetRowId(asset.getItemRowId());
                sensor.setListener(new BtmDlgAttachSensor.OnSensorChangedListener() {
                    @Override
                    public void onSensorChanged() {
                        // Reloads with type 2 and no loading dialog, so a failed reload keeps the
                        // current list and only shows a toast.
                        viewModel.repoAssetSensors(asset.getItemRowId(), 2, context);
                    }
                });
                sensor.show(getChildFragmentManager(), "EDIT_SENSOR");
            }

            @Override
            public void onDelete(int position) {
                DlgAsk.newInstance(getString(R.string.delete), getString(R.string.are_you_sure_you_want_to_delete_sensor), getString(R.string.delete), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        // The position is stored before the request because the delete observer
                        // gets only the response, not the row.
                        lastDeletedSensorPosition = position;
                        showDlgLoading(true);
                        viewModel.repoDeleteSensor(new RequestDeleteAttachedSensor(sensors.get(position).getRowId()), context);
                    }
                }).show(getChildFragmentManager(), "DELETE");
            }

            @Override
            public void onReadInfo() {
                DlgInfo.newInstance(context.getString(R.string.usage_tracking), context.getString(R.string.asset_default_sensor_info)).show(getChildFragmentManager(), "INFO");
            }

            @Override
            public void onSetDefault(int position, int previousPosition) {
                // The adapter reports both rows; only the previous one is kept, for rollback if
                // the change is rejected.
                previousDefaultPos = previousPosition;
                showDlgLoading(true);
                viewModel.repoSetDefaultSensor(new RequestSetDefaultSensor(sensors.get(position).getAttachedId(), sensors.get(position).getRowId()), context);
            }

            @Override
            public void onUpdateList(int count) {
                setTvEmpty(count);
            }
        });
        binding.rvSensors.setAdapter(adapter);
    }

    private void setParameters() {
        if (asset != null) {
            binding.tvStatus.setText(statusName);
            binding.tvLocation.setText(asset.getCurrentLocationName());
            binding.tvCategory.setText(asset.getAssetType());
            binding.tvDescription.setText(asset.getDescription());
            binding.tvRefId.setText(asset.getRefId());
        }
    }

    private void showDlgLoading(boolean show) {
        if (show) {
            // Each call builds a new dialog and replaces the field, so showDlgLoading(false)
            // dismisses the most recently created one.
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing())
                dlgLoading.show();
        } else {
            if (dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view torn down before setRv created the adapter.
        if (adapter != null)
            adapter.removeListListener();
        super.onDestroyView();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmAssetSensors.class);
        // Observers are bound to the view lifecycle, so they are dropped in onDestroyView and
        // registered again by the next onViewCreated.
        viewModel.getResponseGetAttachedSensors().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // Each observer closes the loading dialog first, whatever the outcome.
                showDlgLoading(false);
                // The outer check is the transport result; the inner isSuccessful is the server's
                // own status in the parsed body.
                if (response.isSuccessful()) {
                    AssetSensorsResponse sensorsResponse = (AssetSensorsResponse) response.getResponse();
                    if (sensorsResponse.isSuccessful()) {
                        // For example, three returned sensors hide the empty text and replace the
                        // adapter's rows with those three.
                        sensors = sensorsResponse.getData();
                        setTvEmpty(sensors.size());
                        adapter.setData(sensors);
                    } else if (response.getType() != 2)
                        onFirstLoadApiFailed(sensorsResponse.getMessage());
                    else
                        Utils.showToast(context, sensorsResponse.getMessage());
                } else if (response.getType() != 2)
                    onFirstLoadApiFailed(context.getString(R.string.server_error));
                else
                    Utils.showToast(context, context.getString(R.string.server_error));
            }
        });
        viewModel.getResponseSetDefaultSensor().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                showDlgLoading(false);
                if (response.isSuccessful()) {
                    DefaultResponse defaultResponse = (DefaultResponse) response.getResponse();
                    if (defaultResponse.isSuccessful())
                        Utils.showToast(context, context.getString(R.string.successfully_changed));
                    else {
                        Utils.showToast(context, defaultResponse.getMessage());
                        // For example, if the default moved from row 0 to row 2 and the server
                        // refuses, setDefaultSensor(0) puts the mark back on row 0.
                        if (previousDefaultPos != -1)
                            adapter.setDefaultSensor(previousDefaultPos);
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                    // A transport failure rolls back the same way as a refusal from the server.
                    if (previousDefaultPos != -1)
                        adapter.setDefaultSensor(previousDefaultPos);
                }
            }
        });
        viewModel.getResponseDeleteSensor().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                showDlgLoading(false);
                if (response.isSuccessful()) {
                    DefaultResponse defaultResponse = (DefaultResponse) response.getResponse();
                    if (defaultResponse.isSuccessful()) {
                        Utils.showToast(context, context.getString(R.string.successfully_deleted));
                        // Uses the position captured in onAccept, so the adapter row changes only
                        // after the server confirms the delete.
                        adapter.removeItem(lastDeletedSensorPosition);
                    } else
                        Utils.showToast(context, defaultResponse.getMessage());
                } else
                    Utils.showToast(context, context.getString(R.string.server_error));
            }
        });
    }

    private void setTvEmpty(int count) {
        // A count of 0 shows the empty text; any positive count hides it.
        binding.tvEmpty.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    private void onFirstLoadApiFailed(String message) {
        // The dialog is dismissed again here, which also covers calls made outside an observer.
        showDlgLoading(false);
        Utils.showToast(context, message);
        ((ActivityAssetEnquiry) context).onBackPressed();
    }

    private void setOnClickListeners() {
        binding.layoutAdd.setOnClickListener(this);
        binding.layoutRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutAdd:
                BtmDlgAttachSensor sensor = BtmDlgAttachSensor.newInstance();
                // Type 0 opens the sheet for attaching a new sensor to this asset; a successful
                // change reloads the list with type 2.
                sensor.setAssetRowId(asset.getItemRowId());
                sensor.setType(0);
                sensor.setListener(new BtmDlgAttachSensor.OnSensorChangedListener() {
                    @Override
                    public void onSensorChanged() {
                        viewModel.repoAssetSensors(asset.getItemRowId(), 2, context);
                    }
                });
                sensor.show(getChildFragmentManager(), "ATTACH_SENSOR");
                break;

            case R.id.layoutRefresh:
                // Unlike the reloads after editing, a refresh shows the loading dialog; type 2
                // means a failure only shows a toast.
                showDlgLoading(true);
                viewModel.repoAssetSensors(asset.getItemRowId(), 2, context);
                break;
        }
    }

    public void setAsset(Asset asset) {
        // The asset is also written into the arguments as JSON, so onCreate can rebuild it if the
        // system re-creates the fragment.
        this.asset = asset;
        requireArguments().putString(ARG_ASSET, new Gson().toJson(asset));
    }

    public void setStatusName(String statusName) {
        // Stored in the arguments for the same reason as the asset, so the status text survives
        // re-creation.
        this.statusName = statusName;
        requireArguments().putString(ARG_STATUS_NAME, statusName);
    }
}
