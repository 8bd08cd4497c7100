/*
 * Shows the parts recorded against a work order and lets the user add more, either by SKU for a
 * chosen site or by asset or tag id. The id can be typed, scanned with the camera, or read as a
 * barcode from a shared TSL reader. The host pushes data in through setSites, setWorkOrder,
 * setAssetRowId, setEditable and setPartCostChangedListener. setWorkOrder builds the list adapter,
 * so it has to come before setEditable and getRequestData. Searches and the spare-inventory lookup
 * go to the VmShowWoPart view model, whose LiveData observers add the returned parts to the
 * adapter, report the added cost to the listener and close the loading dialog. getRequestData
 * later copies the adapter's SKUs and parts into the save request.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvPart;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.ServicePart;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Site;
import com.valtarex.models.SparePart;
import com.valtarex.models.TSLReader;
import com.valtarex.models.WorkOrder;
import com.valtarex.models.request.RequestAssetServices;
import com.valtarex.models.request.RequestProcessAssetService;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.response.ResponseDetailBySkuNameAndSite;
import com.valtarex.models.response.ResponseProcessAssetServiceItem;
import com.valtarex.models.response.ResponseSparePart;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmShowWoPart;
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

/**
 * The fragment is its own click listener, so one onClick switch handles the tabs, the scan and
 * search icons, the site picker and the spare inventory lookup.
 */
public class FrgShowWorkOrderParts extends Fragment implements View.OnClickListener {
    private TextView tvSku;
    private TextView tvAsset;
    private TextView tvTag;
    private TextView tvSpareInventory;
    private TextView tvSite;
    private EditText etScan;
    private ImageView ivScan;
    private ImageView ivSearch;
    private RecyclerView rv;
    private LinearLayout layoutSiteFull;
    private RelativeLayout layoutSite;
    private TextView tvScanLabel;

    /**
     * Which kind of id etScan holds, as one of the SCAN_TYPE_ constants; it starts on SKU.
     */
    private int selectedScanType = SCAN_TYPE_SKU_ID;
    /**
     * Site used for SKU searches. DEFAULT_SITE_ID means none is chosen, and checkInput refuses an
     * SKU search while it holds that value.
     */
    private int selectedSiteId = DEFAULT_SITE_ID;
    /**
     * True when more than one site remains after limiting; that is when the site picker row is
     * shown on the SKU tab.
     */
    private boolean isUserGlobal;
    /**
     * Replaced on each showDlgLoading call; every observer dismisses whichever dialog is current.
     */
    private CustomAlertDialog dlgLoading;
    private VmShowWoPart viewModel;
    private Context context;
    private List<Site> sites;
    private AdapterRvPart adapterPart;
    private boolean editable;
    private int assetRowId;
    private WorkOrder workOrder;
    /**
     * Joined SKU and part details from the work order, handed to the adapter as its list.
     */
    private List<ServicePart> skuUsedDetail;
    private OnPartCostChangedListener partCostChangedListener;


    public static final int SCAN_TYPE_SKU_ID = 0;
    public static final int SCAN_TYPE_ASSET_ID = 1;
    public static final int SCAN_TYPE_TAG_ID = 2;
    public static final int DEFAULT_SITE_ID = -1;

    //    reader
    private static WeakHandler<FrgShowWorkOrderParts> genericModelHandler;
    /**
     * Reader model from InventoryModel.getInstance(). initReader points it at this fragment's
     * commander and handler, and onResume enables or disables it.
     */
    private InventoryModel mModel;
    /**
     * Either the reader kept in sharedRespository, or a new one when the shared one is absent or
     * its commander throws.
     */
    private TSLReader tslReader;


    public FrgShowWorkOrderParts() {
    }


    public static FrgShowWorkOrderParts newInstance() {
        FrgShowWorkOrderParts fragment = new FrgShowWorkOrderParts();
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frg_show_work_order_parts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Views must be bound before the adapter is set on rv, and the
        // observers use etScan and adapterPart. initModelHandler must also run before initReader
        // so the model is handed a non-null handler.
        initViews(view);
        initRvPart();
        initViewModel();
        setOnClickListeners();
        configureLimitedSites();
        initModelHandler();
        initReader();
    }

    //    Configuration
    private void configureLimitedSites() {
        // Runs from onViewCreated and again from setSites; with no site list yet there is nothing
        // to configure.
        if (sites == null)
            return;
        sites = DataHelper.getLimitedSites(sites, context);
        // Example: three allowed sites make the user global, show the site row and reset the
        // selection to DEFAULT_SITE_ID, so a site must be picked. One site hides the row and
        // selects that site's rowId. An empty list hides the row and leaves selectedSiteId as it
        // was.
        isUserGlobal = sites.size() > 1;
        layoutSiteFull.setVisibility(isUserGlobal ? View.VISIBLE : View.GONE);
        if (this.sites.size() > 0)
            selectedSiteId = isUserGlobal ? DEFAULT_SITE_ID : sites.get(0).getRowId();
    }

    /**
     * Applies the editable flag to every input control. It also tints the two icons white when
     * editable and light grey when not, so their state is visible.
     */
    private void setEditEnabled() {
        layoutSite.setEnabled(editable);
        tvSite.setEnabled(editable);
        etScan.setEnabled(editable);
        ivScan.setEnabled(editable);
        ivSearch.setEnabled(editable);
        if (editable) {
            ivScan.setColorFilter(ContextCompat.getColor(context, R.color.white));
            ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
        } else {
            ivScan.setColorFilter(ContextCompat.getColor(context, R.color.lightgrey));
            ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.lightgrey));
        }
    }

    //    recyclerViews
    private void initRvPart() {
        // Without a work order there is no list to show, so no adapter is created; adapterPart
        // stays null until setWorkOrder supplies one.
        if (skuUsedDetail == null)
            return;
        adapterPart = new AdapterRvPart(skuUsedDetail,
                context, new AdapterRvPart.OnPartRemovedListener() {
            @Override
            public void onPartRemoved(double changedCost) {
                partCostChangedListener.onPartRemoved(changedCost);
            }

            @Override
            public void onPartChanged(double changedCost) {
                Helper.logDebug("FrgShowWorkOrderParts", "inside on part changed,changed cost is " + changedCost);
                partCostChangedListener.onPartAdded(changedCost);
            }

        });
        rv.setAdapter(adapterPart);
    }


    //    View model
    private void initViewModel() {
        // The view model is scoped to this fragment and the observers to the view's lifecycle
        // owner.
        viewModel = ViewModelProviders.of(this).get(VmShowWoPart.class);
        viewModel.getResponseProcessAssetService().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Handles the asset or tag lookup. A failed response code and a non-OK body status
                // each end in a toast, and the loading dialog is dismissed in all three cases.
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseProcessAssetServiceItem response = (ResponseProcessAssetServiceItem) apiResponse.getResponse();
                    if (response.getStatus() == Constants.RESPONSE_OK) {
                        etScan.setText("");
                        ServicePart part = response.getData();
                        // Parts found by asset or tag id get view type 1, while SKU results below
                        // get 2. This keeps the two kinds distinguishable inside the adapter's
                        // single list.
                        part.setViewType(1);
                        adapterPart.add(part);
                        // The cost of one found asset is reported as it is, with no quantity
                        // factor applied.
                        if (partCostChangedListener != null)
                            partCostChangedListener.onPartAdded(part.getCost());
                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getResources().getString(R.string.server_error));
                }

                if (dlgLoading != null && dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }
            }
        });

        // Handles the SKU search, which may return several parts for one SKU at the chosen site.
        viewModel.getResponseGetDetailBySkuNameAndSite().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseDetailBySkuNameAndSite response = (ResponseDetailBySkuNameAndSite) apiResponse.getResponse();
                    if (response.getStatus() == Constants.RESPONSE_OK) {
                        // The field is cleared only on success, so a failed search leaves the
                        // typed id in place for another try.
                        etScan.setText("");
                        List<ServicePart> parts = response.getData();

                        for (int i = 0; i < parts.size(); i++)
                            parts.get(i).setViewType(2);
                        // Each returned part starts with a used quantity of 1 and copies its
                        // getSkuSiteRowId value into the SKU-site mapping row id.
                        parts.forEach(servicePart -> servicePart.setUsedQty(1.0));
                        parts.forEach(servicePart -> servicePart.setSkuSiteMappingRowId(servicePart.getSkuSiteRowId()));

                        adapterPart.add(parts);

                        // The summed cost of all returned parts is reported: with usedQty 1.0 and
                        // costEach 12.5 on one part the host receives 12.5.
                        double addedCost = 0;
                        for (ServicePart servicePart : parts)
                            addedCost += servicePart.getUsedQty() * servicePart.getCostEach();
                        // An empty result adds nothing to the list and sends no cost callback.
                        if (partCostChangedListener != null && !parts.isEmpty())
                            partCostChangedListener.onPartAdded(addedCost);
                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getResources().getString(R.string.server_error));
                }

                if (dlgLoading != null && dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }
            }
        });

        // Handles the spare inventory lookup. It opens a bottom sheet listing the spare parts when
        // any exist, or shows a toast saying none were found.
        viewModel.getResponseSpareParts().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSparePart response = (ResponseSparePart) apiResponse.getResponse();
                    // Here the body status is checked with isResponseSuccessful, whereas the other
                    // two observers compare it with RESPONSE_OK.
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        List<SparePart> spareParts = response.getSpareParts();
                        if (spareParts.size() > 0) {
                            BtmDlgSpareParts dialog = BtmDlgSpareParts.newInstance();
                            dialog.setData(spareParts);
                            dialog.show(getChildFragmentManager(), "SPARE_PARTS");
                        } else {
                            Utils.showToast(context, getString(R.string.no_spare_parts_found));
                        }
                    } else {
                        // An empty server message falls back to the generic server error text.
                        Utils.showToast(context, response.getMessage().length() != 0 ? response.getMessage() : getString(R.string.server_error));
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }

                if (dlgLoading != null && dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }
            }
        });
    }

    //    Initialization
    private void initViews(View view) {
        tvSku = view.findViewById(R.id.tvSku);
        tvAsset = view.findViewById(R.id.tvAsset);
        tvTag = view.findViewById(R.id.tvTag);
        tvSpareInventory = view.findViewById(R.id.tvSpareInventory);
        tvSite = view.findViewById(R.id.tvSite);
        etScan = view.findViewById(R.id.etScan);
        ivScan = view.findViewById(R.id.ivScan);
        ivSearch = view.findViewById(R.id.ivSearch);
        rv = view.findViewById(R.id.rv);
        layoutSiteFull = view.findViewById(R.id.layoutSiteFull);
        layoutSite = view.findViewById(R.id.layoutSite);
        tvScanLabel = view.findViewById(R.id.tvScanLabel);

    }

    private void setOnClickListeners() {
        tvSku.setOnClickListener(this);
        tvTag.setOnClickListener(this);
        tvAsset.setOnClickListener(this);
        tvSpareInventory.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        layoutSite.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // All seven registered views are routed here; the search icon branches on the current tab.
        switch (v.getId()) {
            case R.id.ivScan:
                checkCameraPermissionAndScan();
                break;
            case R.id.ivSearch:
                // SKU searches send the selected site and the SKU text. Asset and tag searches
                // build a request carrying assetRowId, with the text set as the asset id or the
                // tag id according to the tab.
                if (selectedScanType == SCAN_TYPE_SKU_ID) {
                    if (checkInput()) {
                        showDlgLoading();
                        viewModel.repoGetSkuDetailBySkuNameAndSite(selectedSiteId,
                                etScan.getText().toString(),
                                context);
                    }
                } else {
                    if (checkInput()) {
                        RequestProcessAssetService request = new RequestProcessAssetService();
                        request.setItemRowId(assetRowId);
                        if (selectedScanType == SCAN_TYPE_ASSET_ID)
                            request.setAssetId(etScan.getText().toString());
                        else
                            request.setTagId(etScan.getText().toString());

                        showDlgLoading();
                        viewModel.repoProcessAssetService(request, context);
                    }
                }
                break;
            case R.id.layoutSite:
                // The picker writes the chosen item's id and name back into selectedSiteId and the
                // site label.
                BtmDlgSelect.newInstance(context.getResources().getString(R.string.site),
                        selectedSiteId, 0, DataHelper.sitesToSimpleItems(sites), new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem item, int position) {
                        selectedSiteId = item.getId();
                        tvSite.setText(item.getName());
                    }
                }).show(getChildFragmentManager(), "SITES");
                break;
            case R.id.tvAsset:
                changeTab(SCAN_TYPE_ASSET_ID);
                break;
            case R.id.tvSku:
                changeTab(SCAN_TYPE_SKU_ID);
                break;
            case R.id.tvSpareInventory:
                showDlgLoading();
                // The spare inventory request is keyed by assetRowId alone and needs no scan
                // input.
                viewModel.repoSpareParts(new RequestAssetServices(assetRowId), context);
                break;
            case R.id.tvTag:
                changeTab(SCAN_TYPE_TAG_ID);
                break;
        }
    }

    /**
     * Validates before any network call and shows a toast naming the first problem found. For SKU,
     * a site must be picked, the text must be non-empty, and the SKU must not already be listed.
     * For asset and tag, the text must be non-empty and no listed part may already carry that
     * asset or tag id. Duplicates are checked against adapterPart.getData(), so the adapter must
     * exist.
     */
    private boolean checkInput() {
        if (selectedScanType == SCAN_TYPE_SKU_ID) {
            if (selectedSiteId == DEFAULT_SITE_ID) {
                Utils.showToast(context, context.getResources().getString(R.string.please_select_site));
                return false;
            }
            if (etScan.getText().toString().isEmpty()) {
                Utils.showToast(context, context.getResources().getString(R.string.please_enter_sku_id));
                return false;
            }
            if (DataHelper.isSkuAlreadyAdded(etScan.getText().toString(), adapterPart.getData())) {
                Utils.showToast(context, context.getResources().getString(R.string.sku_already_added));
                return false;
            }
            return true;
        } else {
            if (etScan.getText().toString().isEmpty()) {
                if (selectedScanType == SCAN_TYPE_ASSET_ID) {
                    Utils.showToast(context, context.getResources().getString(R.string.please_enter_asset_id));
                } else {
                    Utils.showToast(context, context.getResources().getString(R.string.please_enter_tag_id));
                }
                return false;
            }
            if (selectedScanType == SCAN_TYPE_ASSET_ID) {
                if (DataHelper.isAssetAlreadyAddedByAssetId(etScan.getText().toString(), adapterPart.getData())) {
                    Utils.showToast(context, context.getResources().getString(R.string.asset_already_added));
                    return false;
                }
            } else {
                if (DataHelper.isAssetAlreadyAddedByTagId(etScan.getText().toString(), adapterPart.getData())) {
                    Utils.showToast(context, context.getResources().getString(R.string.asset_already_added));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Reselecting the current tab does nothing, so typed text survives. A real switch restyles the
     * tabs, relabels the field and clears it.
     */
    private void changeTab(int newScanType) {
        if (selectedScanType == newScanType)
            return;
        selectedScanType = newScanType;
        setNewScanTypeSelectedLayoutChanges();
        setEtScanLabelAndHint();
    }

    private void showDlgLoading() {
        // The dialog is not cancelable, so it stays until an observer dismisses it after the
        // response arrives.
        dlgLoading = new CustomAlertDialog(context, 5);
        dlgLoading.setTitleText(getString(R.string.connecting_to_server));
        dlgLoading.setContentText(getString(R.string.please_wait));
        dlgLoading.setCancelable(false);
        if (!dlgLoading.isShowing())
            dlgLoading.show();
    }

    private void setNewScanTypeSelectedLayoutChanges() {
        switch (selectedScanType) {
            case SCAN_TYPE_TAG_ID:
                setSelected(tvTag);
                setNotSelected(tvSku);
                setNotSelected(tvAsset);
                layoutSiteFull.setVisibility(View.GONE);
                break;
            case SCAN_TYPE_ASSET_ID:
                setSelected(tvAsset);
                setNotSelected(tvSku);
                setNotSelected(tvTag);
                layoutSiteFull.setVisibility(View.GONE);
                break;
            case SCAN_TYPE_SKU_ID:
                setSelected(tvSku);
                setNotSelected(tvAsset);
                setNotSelected(tvTag);
                // Leaving the SKU tab hides the site row; returning to it shows the row again only
                // for users with more than one site.
                layoutSiteFull.setVisibility(isUserGlobal ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void setEtScanLabelAndHint() {
        switch (selectedScanType) {
            case SCAN_TYPE_TAG_ID:
                tvScanLabel.setText(context.getResources().getString(R.string.scan_tag_id));
                etScan.setHint(context.getResources().getString(R.string.enter_scan_tag_id));
                break;
            case SCAN_TYPE_ASSET_ID:
                tvScanLabel.setText(context.getResources().getString(R.string.scan_asset_id));
                etScan.setHint(context.getResources().getString(R.string.enter_scan_asset_id));
                break;
            case SCAN_TYPE_SKU_ID:
                tvScanLabel.setText(context.getResources().getString(R.string.scan_sku_id));
                etScan.setHint(context.getResources().getString(R.string.enter_scan_sku_id));
                break;
        }
        // Clearing the field stops an id typed for one kind from being searched as another.
        etScan.setText("");
    }

    private void setSelected(TextView tv) {
        tv.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tv.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    private void setNotSelected(TextView tv) {
        tv.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFourth));
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Public entry for the host; it reapplies the site limiting and the default selection each
     * time it is called.
     */
    public void setSites(List<Site> sites) {
        this.sites = sites;
        configureLimitedSites();
    }

    /**
     * Dexter requests the camera permission; when it is granted, the ZXing scanner starts and its
     * result comes back through onActivityResult. A permanent denial shows a hint to enable the
     * camera in settings, and a plain denial is silent. A rationale request just continues the
     * prompt.
     */
    private void checkCameraPermissionAndScan() {
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission granted");
                        IntentIntegrator.forSupportFragment(FrgShowWorkOrderParts.this).initiateScan();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission denied");
                        if (response.isPermanentlyDenied()) {
                            Utils.showToast(context, getString(R.string.turn_on_camera_in_settings_to_scan_barcode));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission rational should shown");
                        token.continuePermissionRequest();
                    }
                }).check();
        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission check");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. parseActivityResult returns null for results
        // that are not from the scanner, which leads to the toast.
        if (resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (result != null) {
                String scanned = result.getContents();
                // The scanned text only fills the field; the user still has to tap search.
                etScan.setText(scanned);
            } else {
                Utils.showToast(context, "No scan data received!");
            }
        }
        Helper.logDebug("FrgShowWorkOrderDetails", "inside on activity result");
    }

    /**
     * Fills the caller's request object in place and returns that same object. SKU entries are
     * converted together with the work order, and parts go into the item row id list.
     */
    public RequestSaveWorkOrder getRequestData(RequestSaveWorkOrder requestItem) {
        requestItem.setSkuPartUsed(DataHelper.skusToRequests(adapterPart.getSkus(), workOrder));
        requestItem.setPartUsedItemRowIds(DataHelper.partsToRequest(adapterPart.getParts()));
        return requestItem;
    }

    public void setAssetRowId(int assetRowId) {
        this.assetRowId = assetRowId;
    }


    /**
     * The work order's SKU and part details are merged into one list and the adapter is rebuilt on
     * it. Because the adapter is set on rv, the view must already be bound when this runs.
     */
    public void setWorkOrder(WorkOrder workOrder) {
        this.workOrder = workOrder;
        this.skuUsedDetail = DataHelper.joinServiceParts(workOrder.getSkuUsedDetails(), workOrder.getPartUsedDetails());
        initRvPart();
    }

    public void setPartCostChangedListener(OnPartCostChangedListener listener) {
        this.partCostChangedListener = listener;
    }

    /**
     * Uses adapterPart, so it must be called after setWorkOrder; it then enables or disables the
     * inputs to match.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        adapterPart.setEditable(editable);
        setEditEnabled();
    }

    /**
     * Implemented by the host. onPartAdded receives the cost of whatever was just added or
     * changed, such as one asset's cost or the summed cost of an SKU result.
     */
    public interface OnPartCostChangedListener {
        void onPartAdded(double changedCost);

        void onPartRemoved(double changedCost);
    }


    // Reader

    private void initReader() {
        // Reuse the shared TSL reader if its commander is usable, otherwise create a new one
        AsciiCommander commander = null;
        // Calling isConnected is only a probe: its return value is ignored, and any exception
        // marks the shared commander as unusable.
        if (sharedRespository.TSLDevice != null) {
            commander = sharedRespository.TSLDevice.getCommander();
            try {
                commander.isConnected();
            } catch (Exception exception) {
                commander = null;
            }
        }
        if (commander == null) {
            tslReader = new TSLReader(context, false);
        } else {
            tslReader = sharedRespository.TSLDevice;
            // Reusing the shared reader rebinds it to this fragment's context.
            tslReader.changeContext(context);
        }

        commander = tslReader.getCommander();
        if (commander != null) {
            // Attaches a logging responder and the synchronous responder to whichever commander
            // the reader holds; a reader without a commander skips this step.
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();
        }

        // Get the shared model
        mModel = InventoryModel.getInstance();
        mModel.setCommander(tslReader.getCommander());
        // genericModelHandler must already be assigned by initModelHandler, which onViewCreated
        // runs first.
        mModel.setHandler(genericModelHandler);
    }

    private void initModelHandler() {
        // The handler field is static, so each new instance of this fragment replaces it. Each
        // message reaches notifyHandler with its what and obj values.
        genericModelHandler = new WeakHandler<FrgShowWorkOrderParts>(this) {
            @Override
            public void handleMessage(Message msg, FrgShowWorkOrderParts ref) {
                notifyHandler(msg.what, msg.obj);
            }
        };


    }

    /**
     * Ignores every code except 2. A payload that is not a String throws a ClassCastException,
     * which is caught and logged.
     */
    private void notifyHandler(int code, Object obj) {
        // Message code 2 carries a barcode scanned from the reader
        if (code == 2) {
            try {
                String barcode = (String) obj;
                // The first part of the barcode indicate its type
                if (barcode.startsWith("BC:")) {
                    barcode = barcode.substring("BC:".length());
                    etScan.setText(barcode);
                }
            } catch (Exception e) {
                Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        // The model is enabled only while a reader exists and reports a connection, checked each
        // time the fragment resumes.
        mModel.setEnabled((tslReader != null) && tslReader.isConnected());
        super.onResume();
    }


}
