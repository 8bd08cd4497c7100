/*
 * Builds a stock-control search from text fields, scanner input and picker dialogs, then runs it
 * through VmStockControlSearch. The caller hands in one RequestSearchStockControl, the site and
 * SKU-type lists and a listener through the setters before the view is created, because
 * onViewCreated fills the fields from them. Pickers write straight into that shared request
 * object, and fillRequest copies the text fields into it when Search is tapped. After checkInput
 * passes, a loading dialog is shown and the view model is queried. The observer passes a non-empty
 * result to the listener and closes the dialog, and hides the loading dialog whatever the result.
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
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Site;
import com.valtarex.models.Sku;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.viewmodel.VmStockControlSearch;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.List;
import java.util.Locale;

public class DlgStockControlSearch extends DialogFragment implements View.OnClickListener, BtmDlgSelect.OnItemSelectedListener {
    /**
     * Passed to BtmDlgSelect as the target code and handed back in onItemSelect, so one callback
     * can tell the site picker from the SKU-type picker.
     */
    public final static int REQUEST_CODE_SITE = 88;
    public final static int REQUEST_CODE_SKU_TYPE = 89;
    private LinearLayout layoutBack, layoutSearch;
    private Context context;
    private TextView tvReset, tvSite, tvSkuType, tvCategory;
    private ImageView ivScanSkuId, ivScanAssetId, ivScanManufPartNo;
    private RelativeLayout layoutSite, layoutSkuType, layoutCategory;
    private EditText etSkuId, etAssetId, etManuf, etGroupId;
    private VmStockControlSearch viewModel;
    private CustomAlertDialog dlgLoading;
    /**
     * Used both to show names for stored ids in setParameters and as the source of picker entries.
     */
    private List<Site> sites;
    private List<SimpleItem> skuTypes;
    /**
     * The caller's own instance is kept, not a copy, so picker choices, fillRequest and reset all
     * change the object the caller holds.
     */
    private RequestSearchStockControl requestSearch;
    private OnSearchListener listener;
    /**
     * Chooses the field that gets the next scan result; it stays 0 until a scan icon is tapped,
     * and 0 matches no case in onActivityResult.
     */
    private int lastScanRequestCode;


    public static DlgStockControlSearch newInstance() {
        return new DlgStockControlSearch();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the request, the lists and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs here rather than
        // in onStart; the transparent background lets the layout's own shape show.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_stock_control_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because every later step dereferences them; setParameters runs
        // last so the fields already exist when it writes to them.
        initViews(view);
        initViewModel();
        setOnClickListeners();
        setParameters();

    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmStockControlSearch.class);
        // Bound to the view's lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getResponseGetInventory().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSearchSku response = (ResponseSearchSku) apiResponse.getResponse();
                    // An empty list keeps the dialog open with a toast so the user can refine the
                    // search; only a non-empty list reaches the listener and closes it.
                    if (response.getData().size() > 0) {
                        if (listener != null) {
                            listener.onSearch(response.getData(), requestSearch, response.getRecordsTotal());
                        }
                        dismiss();
                    } else {
                        Utils.showToast(context, context.getString(R.string.no_sku_found));
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                showDlgLoading(false);
            }
        });
    }

    private void setParameters() {
        // With no request set, the fields keep the layout's defaults; names for the stored site
        // and SKU-type ids are looked up in the injected lists.
        if (requestSearch != null) {
            etSkuId.setText(requestSearch.getSkuId());
            etAssetId.setText(requestSearch.getAssetId());
            etGroupId.setText(requestSearch.getRefId());
            etManuf.setText(requestSearch.getManufPartNo());

            tvSite.setText(DataHelper.getSiteNameById(sites, requestSearch.getSiteId(), context));
            tvSkuType.setText(DataHelper.getSkuTypeNameByTypeId(skuTypes, requestSearch.getSkuTypeId(), context));
            setTvCategory(requestSearch.getCategoryIds());
        }
    }

    private void setTvCategory(List<Integer> categoryIds) {
        // Examples: null or [] shows the "select" text; [7] shows the name of tree item 7; [3, 5,
        // 9] shows "3 categories selected". Locale.US keeps the digits ASCII.
        if (categoryIds == null || categoryIds.isEmpty()) {
            tvCategory.setText(context.getString(R.string.select));
        } else if (categoryIds.size() == 1) {
            // The single id is looked up in the request's selected tree items, so that list has to
            // contain it.
            TreeItem treeItem = DataHelper.getTreeById(requestSearch.getSelectedItemTypes(), categoryIds.get(0));
            tvCategory.setText(treeItem.getName());
        } else {
            String str = String.format(Locale.US, "%d categories selected", categoryIds.size());
            tvCategory.setText(str);
        }
    }

    private void initViews(View view) {
        layoutSearch = view.findViewById(R.id.layoutSearch);
        layoutBack = view.findViewById(R.id.layoutBack);
        tvReset = view.findViewById(R.id.tvReset);
        tvSite = view.findViewById(R.id.tvSite);
        tvSkuType = view.findViewById(R.id.tvSkuType);
        tvCategory = view.findViewById(R.id.tvCategory);
        ivScanSkuId = view.findViewById(R.id.ivScanSkuId);
        ivScanAssetId = view.findViewById(R.id.ivScanAssetId);
        ivScanManufPartNo = view.findViewById(R.id.ivScanManufPartNo);
        layoutSite = view.findViewById(R.id.layoutSite);
        layoutSkuType = view.findViewById(R.id.layoutSkuType);
        layoutCategory = view.findViewById(R.id.layoutCategory);
        etSkuId = view.findViewById(R.id.etSkuId);
        etAssetId = view.findViewById(R.id.etAssetId);
        etManuf = view.findViewById(R.id.etManufPartNo);
        etGroupId = view.findViewById(R.id.etGroupId);

    }

    private void setOnClickListeners() {
        layoutSearch.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        ivScanSkuId.setOnClickListener(this);
        ivScanAssetId.setOnClickListener(this);
        ivScanManufPartNo.setOnClickListener(this);
        layoutSite.setOnClickListener(this);
        layoutSkuType.setOnClickListener(this);
        layoutCategory.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85 percent of Helper.width, with multiplication before division so integer
            // math keeps precision: 1080 gives 1080 * 85 / 100 = 918.
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }


    /**
     * Runs before every search so the request reflects what is on screen right now.
     */
    private void fillRequest() {
        requestSearch.setSkuId(etSkuId.getText().toString());
        requestSearch.setAssetId(etAssetId.getText().toString());
        requestSearch.setManufPartNo(etManuf.getText().toString());
        requestSearch.setRefId(etGroupId.getText().toString());
        // Category ids are rebuilt from the selected tree items, not from the label text, so they
        // always match the last saved tree selection.
        requestSearch.setCategoryIds(DataHelper.selectedTreesToIds(requestSearch.getSelectedItemTypes()));
        // Skip goes back to Constants.DEFAULT_SKIP, so a new search never carries over an offset
        // left in the shared request.
        requestSearch.setSkip(Constants.DEFAULT_SKIP);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Scan targets: 16 = asset id, 17 = SKU id, 18 = manufacturer part no.
            case R.id.ivScanAssetId:
                // The target is recorded before scanning starts because the result arrives later
                // in onActivityResult, which has only this field to tell the three scan buttons
                // apart.
                lastScanRequestCode = 16;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.ivScanManufPartNo:
                lastScanRequestCode = 18;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.ivScanSkuId:
                lastScanRequestCode = 17;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutCategory:
                BtmDlgMultiSelectTree
                        .newInstance(1, requestSearch.getSelectedItemTypes(), new BtmDlgMultiSelectTree.OnTreeListener() {
                            @Override
                            public void onTreeSaved(List<TreeItem> selectedItemTypes) {
                                requestSearch.setSelectedItemTypes(selectedItemTypes);
                                setTvCategory(DataHelper.selectedTreesToIds(selectedItemTypes));
                            }
                        })
                        .show(getChildFragmentManager(), "ITEM_TYPES");
                break;
            case R.id.layoutSearch:
                // Filling comes before checkInput so validation sees the current field values; the
                // loading dialog is shown only when the request is sent, and the observer hides
                // it.
                fillRequest();
                if (checkInput()) {
                    showDlgLoading(true);
                    viewModel.repoInventory(requestSearch, context);
                }
                break;
            case R.id.layoutSite:
                // Only the sites that DataHelper.getLimitedSites returns are offered, with the
                // current site id preselected; the choice comes back through onItemSelect.
                List<Site> userSites = DataHelper.getLimitedSites(sites, context);
                BtmDlgSelect.newInstance(context.getString(R.string.site), requestSearch.getSiteId(), REQUEST_CODE_SITE, DataHelper.sitesToSimpleItems(userSites), this)
                        .show(getChildFragmentManager(), "SITE");
                break;
            case R.id.layoutSkuType:
                BtmDlgSelect.newInstance(context.getString(R.string.sku_type_), requestSearch.getSkuTypeId(), REQUEST_CODE_SKU_TYPE, skuTypes, this)
                        .show(getChildFragmentManager(), "SKU_TYPES");
                break;
            case R.id.tvReset:
                // Clears the screen and the shared request, then notifies the listener; the dialog
                // itself stays open.
                clearInput();
                if (listener != null) {
                    listener.onResetSearch();
                }
                break;
        }
    }

    private void clearInput() {
        etGroupId.setText("");
        etAssetId.setText("");
        etManuf.setText("");
        etSkuId.setText("");

        tvCategory.setText(context.getString(R.string.select));
        tvSite.setText(context.getString(R.string.select));
        tvSkuType.setText(context.getString(R.string.select));

        // Resets the caller's request object as well, because it is the same instance.
        requestSearch.reset();
    }

    private void showDlgLoading(boolean show) {
        if (show) {
            // Each call builds a fresh dialog and overwrites the reference, so hiding only closes
            // the most recently shown one.
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing())
                dlgLoading.show();
        } else {
            if (dlgLoading != null && dlgLoading.isShowing()) {
                dlgLoading.dismiss();
            }
        }
    }

    private boolean checkInput() {
        // The rule for what counts as enough input lives in the request's isValidToRepo; on
        // failure nothing is sent.
        if (requestSearch.isValidToRepo()) {
            return true;
        } else {
            Utils.showToast(context, getString(R.string.enter_at_lease_one_field_to_search));
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scanner results are ignored silently; a null parse result means the
        // data was not a scanner result and shows a toast.
        if (resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String scanData = result.getContents();
                // The contents go to the field picked by the last tapped scan icon; any other
                // code, including the initial 0, writes nothing.
                switch (lastScanRequestCode) {
                    case 16:
                        etAssetId.setText(scanData);
                        break;
                    case 17:
                        etSkuId.setText(scanData);
                        break;
                    case 18:
                        etManuf.setText(scanData);
                        break;
                }

            } else {
                Utils.showToast(context, "No scan data received!");
            }
        }
        Helper.logDebug("FrgShowWorkOrderDetails", "inside on activity result");
    }

    @Override
    public void onItemSelect(SimpleItem selectedItem, int targetCode) {
        // The target code is the request code given to BtmDlgSelect; both the visible label and
        // the request id are updated so they stay in step.
        switch (targetCode) {
            case REQUEST_CODE_SITE:
                tvSite.setText(selectedItem.getName());
                requestSearch.setSiteId(selectedItem.getId());
                break;
            case REQUEST_CODE_SKU_TYPE:
                tvSkuType.setText(selectedItem.getName());
                requestSearch.setSkuTypeId(selectedItem.getId());
                break;
        }
    }

    /**
     * This setter and the three below must run before the view is created, since onViewCreated and
     * the click handlers read these fields.
     */
    public void setSkuTypes(List<SimpleItem> skuTypes) {
        this.skuTypes = skuTypes;
    }

    public void setSites(List<Site> sites) {
        this.sites = sites;
    }

    public void setRequestSearch(RequestSearchStockControl requestSearch) {
        this.requestSearch = requestSearch;
    }

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }

    /**
     * onSearch receives a non-empty SKU list, the request that produced it and the server's total
     * record count; onResetSearch fires after the inputs and request are cleared.
     */
    public interface OnSearchListener {
        void onResetSearch();

        void onSearch(List<Sku> skus, RequestSearchStockControl request, int total);
    }
}
