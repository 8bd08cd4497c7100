/*
 * Builds a RequestSearchAffixLabel and runs the search through VmAffixLabelSearch. onViewCreated
 * binds the views, loads availability rows from the local database, makes sure a request exists,
 * starts observing the view model and fills the views from the request. Location, category and
 * operational status go into the request as soon as they are chosen from child sheets; text fields
 * are copied in only when Search is tapped. Search shows a progress dialog, which the observer
 * hides. On a successful response the observer hands the request and result list to
 * OnSearchResultListener and closes the dialog; otherwise it shows a toast and the dialog stays
 * open.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.AvailabilityRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.models.response.SearchAffixLabelResponse;
import com.valtarex.sync.Availability;
import com.valtarex.viewmodel.VmAffixLabelSearch;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

public class DlgAffixLabelSearch extends DialogFragment implements View.OnClickListener, BtmDlgTree.OnTreeListener {

    /**
     * May stay null; the search result is then dropped, but the dialog still closes.
     */
    private OnSearchResultListener listener;
    private Context context;
    private TextView tvCategory, tvLocation,tvReset,tvOpsStatus;
    private EditText etSerialNo, etAssetId, etModel, etRefId, etDescription, etBrand;
    /**
     * Holds the reference given to setRequestSearch, so that object is changed in place; when none
     * was given, initRequest creates a new one.
     */
    private RequestSearchAffixLabel requestSearch;
    private VmAffixLabelSearch viewModel;
    private LinearLayout layoutSearch, layoutCancel;
    /**
     * Names the field that the next scan result fills; it is set before the scanner starts.
     */
    private int lastSelectedScan;
    private ImageView ivScanSerialNo, ivScanModel, ivScanAssetId;
    private DatabaseHelper dbHelper;
    private AvailabilityRepository availabilityRepo;
    /**
     * Loaded on each view creation. It is used both to name the saved availability id and to build
     * the ops status list.
     */
    private List<Availability> availabilities;
    private RelativeLayout layoutOpsStatus;
    /**
     * A new loader is created on each Search tap; the observer dismisses it.
     */
    private CustomAlertDialog dlgLoading;

    public DlgAffixLabelSearch() {
    }

    /**
     * Takes no arguments; the request and the listener come in through the setters.
     */
    public static DlgAffixLabelSearch newInstance() {
        DlgAffixLabelSearch fragment = new DlgAffixLabelSearch();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature is requested here, before the inflated content is attached, as a
        // window feature must be.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_affix_label_search, container, false);
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85% of Helper.width(context) in integer math, so 720 gives 720*85/100 =
            // 612. It is set before super.onStart shows the dialog.
            getDialog().getWindow().setLayout((Helper.width(context) * 85 / 100),
                                                WindowManager.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPrerequisites must run before setParameters, which needs the availability list. It
        // also makes sure requestSearch is not null for the click handlers and the tree callbacks.
        initViews(view);
        setPrerequisites();
        initViewModel();
        setOnClickListeners();
        setParameters();
    }

    private void setParameters() {
        if(requestSearch!=null){
            etAssetId.setText(requestSearch.getAssetId());
            etRefId.setText(requestSearch.getRefId());
            etDescription.setText(requestSearch.getDescription());
            etBrand.setText(requestSearch.getBrand());
            etSerialNo.setText(requestSearch.getSerialNo());
            etModel.setText(requestSearch.getModel());
            if(!Helper.isNullOrEmpty(requestSearch.getLocationName())){
                tvLocation.setText(requestSearch.getLocationName());
            }else{
                tvLocation.setText(getString(R.string.select));
            }

            if(!Helper.isNullOrEmpty(requestSearch.getItemTypeName())){
                tvCategory.setText(requestSearch.getItemTypeName());
            }else{
                tvCategory.setText(getString(R.string.select));
            }

            // The id is turned into a name using the availability rows loaded in setPrerequisites.
            // With no id, the status view keeps its layout text.
            if(!Helper.isNullOrEmpty(requestSearch.getAvailabilityId())){
                tvOpsStatus.setText(DataHelper.getAvailabilityNameByRowId(requestSearch.getAvailabilityId(),availabilities,context));
            }
        }
    }

    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
        availabilityRepo = new AvailabilityRepository(dbHelper);
        availabilities = new ArrayList<>();
        // Availability rows are read before initRequest, so both exist by the time setParameters
        // runs.
        availabilities.addAll(availabilityRepo.SelectAll());
        initRequest();
    }

    private void initRequest() {
        // A request given through setRequestSearch is kept, so earlier criteria reappear; only a
        // missing request is replaced by an empty one.
        if (requestSearch == null) {
            requestSearch = new RequestSearchAffixLabel();
        }
    }

    private void initViewModel() {
        // The view model is scoped to this fragment and the observer to the view's lifecycle, so
        // the observation ends when the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(VmAffixLabelSearch.class);
        viewModel.getResponseSearch().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // The loader is hidden first, so it closes on every outcome.
                showDlgLoading(false);
                // There are two levels of success. apiResponse tells whether the call itself
                // worked, and the cast response tells whether the server accepted the search; only
                // when both succeed does the result reach the listener and the dialog close.
                if(apiResponse.isSuccessful()){
                    SearchAffixLabelResponse response=(SearchAffixLabelResponse)apiResponse.getResponse();
                    if(response.isSuccessful()){
                        if (listener != null) {
                            listener.onSearchResult(requestSearch,response.getList());
                        }
                        dismiss();
                    }else{
                        // A rejected search keeps the dialog open with the server's message, so
                        // the criteria can be changed and searched again.
                        Utils.showToast(context, response.getMessage());
                    }
                }else{
                    Utils.showToast(context,context.getString(R.string.server_error));
                }
            }
        });
    }

    private void setOnClickListeners() {
        ivScanSerialNo.setOnClickListener(this);
        ivScanModel.setOnClickListener(this);
        ivScanAssetId.setOnClickListener(this);
        layoutOpsStatus.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
    }

    private void initViews(View view) {
        etAssetId = view.findViewById(R.id.etAssetId);
        etRefId = view.findViewById(R.id.etRefId);
        etDescription = view.findViewById(R.id.etDescription);
        etBrand = view.findViewById(R.id.etBrand);
        etModel = view.findViewById(R.id.etModel);
        etSerialNo = view.findViewById(R.id.etSerialNo);
        tvLocation = view.findViewById(R.id.tvLocation);
        tvCategory = view.findViewById(R.id.tvCategory);
        layoutSearch = view.findViewById(R.id.layoutSearch);
        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutOpsStatus=view.findViewById(R.id.layoutOpsStatus);
        tvOpsStatus=view.findViewById(R.id.tvOpsStatus);
        ivScanAssetId = view.findViewById(R.id.ivScanAssetId);
        ivScanModel = view.findViewById(R.id.ivScanModel);
        ivScanSerialNo = view.findViewById(R.id.ivScanSerialNo);
        tvReset=view.findViewById(R.id.tvReset);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 191 = asset id, 187 = model, 189 = serial no: tells which field the scan result fills
            case R.id.ivScanAssetId:
                lastSelectedScan = Constants.REQUEST_CODE_SCAN_ASSET_ID;
                // The target field is recorded first because the result arrives later, through
                // onActivityResult.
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
            case R.id.layoutSearch:
                // The loader is shown before the request starts. fillRequest then copies the typed
                // text so the search uses the current inputs.
                showDlgLoading(true);
                fillRequest();
                viewModel.repoSearch(requestSearch,context);
                break;
            case R.id.layoutCancel:
                dismiss();
                break;
            case R.id.tvReset:
                // Empties the request and the views but neither searches nor notifies the
                // listener; the dialog stays open.
                requestSearch.reset();
                clearInput();
                break;
            case R.id.tvLocation:
                // Passing this routes the chosen location back through onTreeSelected.
                BtmDlgTree.newInstance(2, true,this).show(getChildFragmentManager(),"LOCATION");
                break;
            case R.id.tvCategory:
                // Uses the two-argument factory, so, unlike the location tree, no restriction flag
                // is passed.
                BtmDlgTree.newInstance(1,this).show(getChildFragmentManager(),"CATEGORY");
                break;
            case R.id.layoutOpsStatus:
                // The current availability id is passed so the sheet can mark it, and the
                // availability rows are converted to SimpleItems for the sheet's list.
                BtmDlgSelect dlg=BtmDlgSelect.newInstance(context.getString(R.string.ops_status),requestSearch.getAvailabilityId(),0, DataHelper.availabilitiesToSimpleItems(availabilities), new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem item, int position) {
                        tvOpsStatus.setText(item.getName());
                        // The choice goes straight into the request, as tree picks do, instead of
                        // waiting for fillRequest.
                        requestSearch.setAvailabilityId(item.getId());
                    }
                });
                dlg.setAddSelectItem(true);
                dlg.show(getChildFragmentManager(),"AVAILABILITIES");
                break;
        }
    }

    private void clearInput() {
        etSerialNo.setText("");
        etModel.setText("");
        etBrand.setText("");
        etDescription.setText("");
        etRefId.setText("");
        etAssetId.setText("");
        tvLocation.setText(context.getString(R.string.select));
        tvCategory.setText(context.getString(R.string.select));
        // Unlike the filter dialog, this reset also puts the ops status back to the select prompt.
        tvOpsStatus.setText(context.getString(R.string.select));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the scan parser, whatever its request code.
        analyzeScanResult(requestCode, resultCode, data);
    }

    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        //retrieve scan result
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // ZXing's parser returns null for a request code that is not its scan code, which leads to
        // the toast below.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (scanResult != null) {
            //we have a result
            String scanContent = scanResult.getContents();
            if (scanContent != null) {
                // The field is chosen by lastSelectedScan, not by requestCode; any other value
                // drops the content.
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
        // Only text fields are copied here; location, category and availability were stored when
        // they were chosen.
        requestSearch.setAssetId(etAssetId.getText().toString());
        requestSearch.setRefId(etRefId.getText().toString());
        requestSearch.setDescription(etDescription.getText().toString());
        requestSearch.setBrand(etBrand.getText().toString());
        requestSearch.setModel(etModel.getText().toString());
        requestSearch.setSerialNo(etSerialNo.getText().toString());
    }

    private void showDlgLoading(boolean isShow) {
        if (isShow) {
            // type 5 = progress dialog
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            // Not cancelable, so it stays until the observer hides it.
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            // The null check covers a response that arrives when no loader was ever created.
            if (dlgLoading != null && dlgLoading.isShowing()) {
                dlgLoading.dismiss();
            }
        }
    }

    /**
     * Must be set before the view is created so that setParameters can show its values; later taps
     * and picks change this same object.
     */
    public void setRequestSearch(RequestSearchAffixLabel requestSearch) {
        this.requestSearch = requestSearch;
    }

    /**
     * Receives the request that produced the results, so the caller gets the criteria along with
     * the matching assets.
     */
    public interface OnSearchResultListener {
        void onSearchResult(RequestSearchAffixLabel requestSearch, List<AffixLabelAsset> affixLabelAssets);
    }

    public void setListener(OnSearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTreeSelected(TreeItem selectedItem, int mode, boolean isRoot) {
        // mode 2 = location tree, mode 1 = category tree
        if (mode == 2) {
            // Both the id and the name are kept, so setParameters can show the name again without
            // a lookup.
            requestSearch.setLocationId(selectedItem.getId());
            requestSearch.setLocationName(selectedItem.getName());
            tvLocation.setText(selectedItem.getName());
        }else if (mode == 1) {
            requestSearch.setItemTypeId(selectedItem.getId());
            requestSearch.setItemTypeName(selectedItem.getName());
            tvCategory.setText(selectedItem.getName());
        }
    }
}
