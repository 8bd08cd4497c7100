/*
 * Shows an asset's descriptive fields (brand, model, colour, serial number, MAC address and three
 * custom fields) and its attribute list, lets the user edit them, and copies them back into an
 * Asset. The owner hands over the asset with setAsset before the view exists, and onViewCreated
 * fills the fields and the attribute adapter from it. Each scan icon records its target field in
 * lastScanned and starts a scan behind a camera-permission check. The result returns through
 * onActivityResult and is written into the field that lastScanned names. fillRequest and
 * updateAttributes work on the bound views and the adapter, so both need the view and the adapter
 * to exist.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtarex.adapters.AdapterRvAttributes;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgShowAssetEnquiryAttributesBinding;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.Asset;
import com.valtarex.sync.Attribute;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.List;

public class FrgShowAssetEnquiryAttributes extends Fragment implements View.OnClickListener {

    private FrgShowAssetEnquiryAttributesBinding binding;
    private Context context;
    private Asset asset;
    private AdapterRvAttributes adapterRvAttributes;
    /**
     * Holds the request-code constant of the field the pending scan should fill. It is read only
     * when the result arrives, so tapping a second scan icon before the first result returns sends
     * that result to the newer field.
     */
    private int lastScanned;
    private FrgShowAssetEnquiry parent;

    public static FrgShowAssetEnquiryAttributes newInstance() {
        return new FrgShowAssetEnquiryAttributes();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgShowAssetEnquiryAttributesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnClickListeners();
        setParameters();
    }

    /**
     * Overwrites every descriptive field and the attribute list of the given asset with what is on
     * screen, and returns the same object. It needs adapterRvAttributes, which setParameters
     * creates only when an asset was set before the view was created.
     */
    public Asset fillRequest(Asset asset) {
        asset.setManufacturer(binding.etBrand.getText().toString());
        asset.setModel(binding.etModel.getText().toString());
        asset.setColor(binding.etColor.getText().toString());
        asset.setExField1(binding.etCustom1.getText().toString());
        asset.setExField2(binding.etCustom2.getText().toString());
        asset.setExField3(binding.etCustom3.getText().toString());
        asset.setSerialNo(binding.etSerialNo.getText().toString());
        asset.setMacAddress(binding.etMacAddress.getText().toString());
        asset.setAttributes(adapterRvAttributes.getData());
        return asset;
    }

    /**
     * Does nothing unless setAsset ran before onViewCreated. The adapter is created once per
     * fragment instance and attached again to each new RecyclerView when the view is recreated.
     * Both branches then reload the attributes from the asset, or clear the list when the asset
     * has none.
     */
    private void setParameters() {
        if (asset != null) {
            binding.etBrand.setText(asset.getManufacturer());
            binding.etModel.setText(asset.getModel());
            binding.etColor.setText(asset.getColor());
            binding.etSerialNo.setText(asset.getSerialNo());
            binding.etCustom1.setText(asset.getExField1());
            binding.etCustom2.setText(asset.getExField2());
            binding.etCustom3.setText(asset.getExField3());
            binding.etMacAddress.setText(asset.getMacAddress());
            if (adapterRvAttributes == null) {
                adapterRvAttributes = new AdapterRvAttributes(context);
                binding.rvAttributes.setAdapter(adapterRvAttributes);
                if (asset.getAttributes() != null)
                    adapterRvAttributes.setData(asset.getAttributes());
                else adapterRvAttributes.clear();
            } else {
                binding.rvAttributes.setAdapter(adapterRvAttributes);
                if (asset.getAttributes() != null)
                    adapterRvAttributes.setData(asset.getAttributes());
                else adapterRvAttributes.clear();
            }
        }
    }

    private void setOnClickListeners() {
        binding.ivScanMacAddress.setOnClickListener(this);
        binding.ivScanModel.setOnClickListener(this);
        binding.ivScanSerialNo.setOnClickListener(this);
    }

    /**
     * Only stores the reference and does not refresh the views, so it takes effect at the next
     * onViewCreated.
     */
    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    /**
     * All three branches share the same scan call and differ only in the field they record for the
     * result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivScanMacAddress:
                lastScanned = Constants.REQUEST_CODE_SCAN_MAC_ADDRESS;
                PermissionHelper.checkCameraPermissionAndScan(context, FrgShowAssetEnquiryAttributes.this);
                break;
            case R.id.ivScanModel:
                lastScanned = Constants.REQUEST_CODE_SCAN_MODEL;
                PermissionHelper.checkCameraPermissionAndScan(context, FrgShowAssetEnquiryAttributes.this);
                break;
            case R.id.ivScanSerialNo:
                lastScanned = Constants.REQUEST_CODE_SCAN_SN;
                PermissionHelper.checkCameraPermissionAndScan(context, FrgShowAssetEnquiryAttributes.this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        analyzeScanResult(requestCode, resultCode, data);
    }

    /**
     * Cancelled scans and results without data are ignored. IntentIntegrator returns null for
     * results that are not its own scans, and those are skipped as well. A scan that completes but
     * carries no contents shows a toast instead of changing any field.
     */
    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String contents = result.getContents();
                if (contents != null) {
                    switch (lastScanned) {
                        case Constants.REQUEST_CODE_SCAN_MAC_ADDRESS:
                            Helper.setScanResult(binding.etMacAddress, contents);
                            break;
                        case Constants.REQUEST_CODE_SCAN_MODEL:
                            Helper.setScanResult(binding.etModel, contents);
                            break;
                        case Constants.REQUEST_CODE_SCAN_SN:
                            Helper.setScanResult(binding.etSerialNo, contents);
                            break;
                    }
                } else Utils.showToast(context, context.getString(R.string.no_scan_data_received));
            }
        }
    }

    /**
     * A null or empty list clears the adapter rather than loading an empty list. It expects the
     * adapter to exist already.
     */
    public void updateAttributes(List<Attribute> attributes) {
        if (attributes != null && attributes.size() > 0) {
            adapterRvAttributes.setData(attributes);
        } else adapterRvAttributes.clear();
    }

    public FrgShowAssetEnquiry getParent() {
        return parent;
    }

    public void setParent(FrgShowAssetEnquiry parent) {
        this.parent = parent;
    }
}
