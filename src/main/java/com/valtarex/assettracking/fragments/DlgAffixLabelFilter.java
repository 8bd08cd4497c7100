/*
 * Lets the user edit an AffixLabelFilter held by the caller. onViewCreated binds the views, copies
 * the filter's values into them, and reads the saved search criteria whose item type id limits the
 * category tree. Text fields can be typed or filled by a barcode scan; the scan result returns
 * through onActivityResult and lands in the field named by lastSelectedScan. Location and category
 * come back from a BtmDlgTree through onTreeSelected and are written into the filter at once. Text
 * fields are copied into the filter only when Filter is tapped, after which the OnFilterListener
 * gets the filter and the dialog closes.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.AffixLabelFilter;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class DlgAffixLabelFilter extends DialogFragment implements  View.OnClickListener, BtmDlgTree.OnTreeListener{
    private Context context;
    private EditText etSerialNo,etAssetId,etRefId,etModel,etBrand,etColor,etDescription;
    private TextView tvCategory,tvLocation,tvReset;
    private OnFilterListener listener;
    private ImageView ivScanAssetId,ivScanModel,ivScanSerialNo;
    /**
     * Names the text field that the next scan result fills. It is set before the scanner starts
     * and read when the result returns, because the result's own request code does not choose the
     * field.
     */
    private int lastSelectedScan;
    private LinearLayout layoutCancel,layoutFilter;
    /**
     * The field holds the reference given to setAffixLabelFilter, so every setter call below
     * changes the caller's object in place. A location or category picked before Cancel therefore
     * stays in it.
     */
    private AffixLabelFilter affixLabelFilter;
    /**
     * Item type id from the saved search criteria, handed to the category tree to limit it. It
     * keeps the int default of 0 when no criteria are saved.
     */
    private int categoryLimitedId;

    public DlgAffixLabelFilter() {
    }

    /**
     * Takes no arguments; the filter and the listener are handed in afterwards through
     * setAffixLabelFilter and setListener.
     */
    public static DlgAffixLabelFilter newInstance() {

        DlgAffixLabelFilter fragment = new DlgAffixLabelFilter();
        return fragment;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The window feature is requested here, before the inflated content is attached, because a
        // title feature has to be requested before content is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dlg_affix_label_filter, container, false);
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85% of Helper.width(context) in integer math, multiplying first: 1080 gives
            // 1080*85/100 = 918, and 1081 gives 91885/100 = 918 after truncation. Height follows
            // the content, and the size is set before super.onStart shows the dialog.
            getDialog().getWindow().setLayout((Helper.width(context) * 85 / 100),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before listeners are attached and before setParameters writes
        // into them.
        initViews(view);
        setOnClickListeners();
        setParameters();
        setCategoryLimitedId();
    }

    private void setCategoryLimitedId() {
        RequestSearchAffixLabel requestSearchAffixLabel=SharedPref.getAffixSearchCriteria(context);
        // With no saved criteria, categoryLimitedId keeps the value it already had, which is 0 on
        // a new dialog.
        if(requestSearchAffixLabel!=null){
            categoryLimitedId=requestSearchAffixLabel.getItemTypeId();
        }
    }

    private void setParameters() {
        // With no filter set, the views keep their layout defaults. A blank location or category
        // name shows the select prompt instead.
        if(affixLabelFilter!=null){
            etAssetId.setText(affixLabelFilter.getAssetId());
            etBrand.setText(affixLabelFilter.getBrand());
            etColor.setText(affixLabelFilter.getColor());
            etDescription.setText(affixLabelFilter.getDescription());
            etSerialNo.setText(affixLabelFilter.getSerialNo());
            etRefId.setText(affixLabelFilter.getRefId());
            etModel.setText(affixLabelFilter.getModel());
            if(!Helper.isNullOrEmpty(affixLabelFilter.getLocationName())){
                tvLocation.setText(affixLabelFilter.getLocationName());
            }else{
                tvLocation.setText(context.getString(R.string.select));
            }
            if(!Helper.isNullOrEmpty(affixLabelFilter.getCategoryName())){
                tvCategory.setText(affixLabelFilter.getCategoryName());
            }else{
                tvCategory.setText(context.getString(R.string.select));
            }
        }
    }

    private void initViews(View view) {
        tvReset=view.findViewById(R.id.tvReset);
        layoutCancel=view.findViewById(R.id.layoutCancel);
        layoutFilter=view.findViewById(R.id.layoutFilter);
        tvCategory=view.findViewById(R.id.tvCategory);
        tvLocation=view.findViewById(R.id.tvLocation);
        etDescription=view.findViewById(R.id.etDescription);
        etRefId=view.findViewById(R.id.etRefId);
        etBrand=view.findViewById(R.id.etBrand);
        etModel=view.findViewById(R.id.etModel);
        etColor=view.findViewById(R.id.etColor);
        etSerialNo=view.findViewById(R.id.etSerialNo);
        etAssetId=view.findViewById(R.id.etAssetId);
        ivScanAssetId=view.findViewById(R.id.ivScanAssetId);
        ivScanModel=view.findViewById(R.id.ivScanModel);
        ivScanSerialNo=view.findViewById(R.id.ivScanSerialNo);

    }

    private void setOnClickListeners() {
        tvReset.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        ivScanAssetId.setOnClickListener(this);
        ivScanModel.setOnClickListener(this);
        ivScanSerialNo.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // 191 = asset id, 187 = model, 189 = serial no: tells which field the scan result fills
            case R.id.ivScanAssetId:
                lastSelectedScan = Constants.REQUEST_CODE_SCAN_ASSET_ID;
                // The target field is recorded first because the scan result arrives later,
                // through onActivityResult.
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.ivScanModel:
                lastSelectedScan = Constants.REQUEST_CODE_SCAN_MODEL;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.ivScanSerialNo:
                lastSelectedScan = Constants.REQUEST_CODE_SCAN_SN;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.layoutFilter:
                // Text fields are copied into the filter only here; location and category were
                // already written by onTreeSelected.
                fillRequest();
                listener.onFilter(affixLabelFilter);
                dismiss();
                break;
            case R.id.layoutCancel:
                dismiss();
                break;
            case R.id.tvReset:
                // Clears the filter object and the inputs, then notifies the listener, but leaves
                // the dialog open.
                affixLabelFilter.reset();
                clearInput();
                listener.onResetFilter();
                break;
            case R.id.tvLocation:
                // Passing this makes the dialog the tree's listener, so the choice comes back
                // through onTreeSelected; the tag names the child fragment.
                BtmDlgTree.newInstance(2, true,this).show(getChildFragmentManager(),"LOCATION");
                break;
            case R.id.tvCategory:
                // The restriction flag is derived from categoryLimitedId through
                // Helper.isNullOrEmpty, and the id itself is handed to the tree as the parent to
                // limit to.
                BtmDlgTree dlg= BtmDlgTree.newInstance(1, !Helper.isNullOrEmpty(categoryLimitedId),this);
                dlg.setLimitedCategoryParentId(categoryLimitedId);
                dlg.show(getChildFragmentManager(),"CATEGORY");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the scan parser, whatever its request code.
        analyzeScanResult(requestCode,resultCode,data);
    }

    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        //retrieve scan result
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // ZXing's parser returns null when the request code is not its own scan code, which leads
        // to the toast below.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (scanResult != null) {
            //we have a result
            String scanContent = scanResult.getContents();
            if (scanContent != null) {
                // The field is chosen by lastSelectedScan, not by requestCode; a value outside the
                // three cases drops the scanned content.
                switch (lastSelectedScan) {
                    case Constants.REQUEST_CODE_SCAN_ASSET_ID:
                        Helper.setScanResult(etAssetId, scanContent);
                        break;
                    case Constants.REQUEST_CODE_SCAN_MODEL:
                        Helper.setScanResult(etModel, scanContent);
                        break;
                    case Constants.REQUEST_CODE_SCAN_SN:
                        Helper.setScanResult(etSerialNo, scanContent);
                        break;
                }
            }
        } else {
            Utils.showToast(context, context.getString(R.string.no_scan_data_received));
        }
    }

    private void fillRequest() {
        // Each field stores its raw text, so an empty box stores an empty string.
        affixLabelFilter.setSerialNo(etSerialNo.getText().toString());
        affixLabelFilter.setAssetId(etAssetId.getText().toString());
        affixLabelFilter.setRefId(etRefId.getText().toString());
        affixLabelFilter.setModel(etModel.getText().toString());
        affixLabelFilter.setBrand(etBrand.getText().toString());
        affixLabelFilter.setColor(etColor.getText().toString());
        affixLabelFilter.setDescription(etDescription.getText().toString());
    }
    private void clearInput() {
        etAssetId.setText("");
        etBrand.setText("");
        etColor.setText("");
        etDescription.setText("");
        etModel.setText("");
        etRefId.setText("");
        etSerialNo.setText("");
        // Location and category go back to the same select prompt that setParameters shows for
        // unset values.
        tvLocation.setText(context.getString(R.string.select));
        tvCategory.setText(context.getString(R.string.select));
    }
    /**
     * Must be called before the view is created so that setParameters can fill the fields; Filter
     * and Reset also work on this object.
     */
    public void  setAffixLabelFilter(AffixLabelFilter affixLabelFilter){
        this.affixLabelFilter=affixLabelFilter;
    }

    public void setListener(OnFilterListener listener){
        this.listener=listener;
    }

    /**
     * onFilter receives the same filter object the dialog was given, after fillRequest has run.
     * onResetFilter fires after that object has been reset.
     */
    public interface OnFilterListener{
        void onFilter(AffixLabelFilter affixLabelFilter);
        void onResetFilter();
    }

    @Override
    public void onTreeSelected(TreeItem selectedItem, int mode, boolean isRoot) {
        // mode 2 = location tree, mode 1 = category tree
        if (mode == 2) {
            // The shown name and the stored id and name change together, so setParameters shows
            // this name the next time the dialog opens with the same filter.
            tvLocation.setText(selectedItem.getName());
            affixLabelFilter.setLocationId(selectedItem.getId());
            affixLabelFilter.setLocationName(selectedItem.getName());
        }else if (mode == 1) {
            tvCategory.setText(selectedItem.getName());
            affixLabelFilter.setCategoryId(selectedItem.getId());
            affixLabelFilter.setCategoryName(selectedItem.getName());
        }
    }
}
