/*
 * A bottom sheet that edits which suppliers, assets, group ids and categories belong to an SKU,
 * saves it, and then uploads the SKU's pending images. The host passes state in through setters
 * before the view exists: setRvAssignee reads requestSaveSku to seed the assigned list, and the
 * save flow reads uploadableImages and parentFragment. Typing, the search key, the search icon and
 * a barcode scan all lead to runSearch, which asks VmAssignSku for the current tab, and LiveData
 * observers feed the results back into the search list or the assigned-list adapter. On save,
 * fillRequest copies the adapter's lists back into the request, and a successful save starts a
 * chain where each upload response triggers the next upload, using the uploaded field as the
 * cursor.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivitySkuSetup;
import com.valtarex.adapters.AdapterRvSearchSkuAssignee;
import com.valtarex.adapters.AdapterRvSkuAssignee;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SearchSkuAssignee;
import com.valtarex.models.SkuAssignee;
import com.valtarex.models.SkuDetail;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.models.response.ResponseSearchSkuAssignee;
import com.valtarex.models.response.SaveSkuResponse;
import com.valtarex.models.response.UploadSkuImageResponse;
import com.valtarex.sync.AssetImage;
import com.valtarex.viewmodel.VmAssignSku;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click handler, as the adapter's list listener so the empty label follows the
 * shown rows, and as the search adapter's listener so a tapped result becomes an assignee.
 */
public class BtmDlgAssignSku extends BottomSheetDialogFragment implements View.OnClickListener, AsyncListDiffer.ListListener<SkuAssignee>, AdapterRvSearchSkuAssignee.SearchItemListener {
    /**
     * Tab ids are also passed to the adapter as the tab key, and TAB_ID_CATEGORY doubles as the
     * view type of category rows.
     */
    public static final int TAB_ID_SUPPLIER = 1;
    public static final int TAB_ID_ASSET = 2;
    public static final int TAB_ID_GROUP_ID = 3;
    public static final int TAB_ID_CATEGORY = 4;
    private TextView tvSupplier, tvAsset, tvGroupId, tvCategory, tvCategoryTab, tvEmpty;
    private EditText etSearch;
    private RelativeLayout layoutCategory;
    private LinearLayout layoutSearch, layoutCategoryRoot;
    private RequestSaveSku requestSaveSku;
    private RecyclerView rvAssigned, rvSearch;
    private AdapterRvSkuAssignee adapterRvAssignee;
    private AdapterRvSearchSkuAssignee adapterRvSearch;
    private Context context;
    /**
     * selectedTab starts at 0, which matches no tab, so the first changeTab(TAB_ID_SUPPLIER) is
     * not skipped by its early return; uploaded is both the index of the image being uploaded and
     * the count already done.
     */
    private int selectedTab, selectedCategoryRowId, skuRowId, uploaded;
    /**
     * Optional; the save observer only notifies it when it has been set.
     */
    private BtmDlgNewSku parentFragment;
    private CustomAlertDialog dlgLoading, dlgUploading;
    private String selectedCategoryName;
    private LinearLayout layoutBack, layoutSave;
    private ImageView ivScan, ivSearch;
    private VmAssignSku viewModel;
    private ProgressBar progressBarSearch;
    private SkuDetail skuDetail;
    /**
     * Same list object the host passed in, so endUploadImage clearing it also empties the host's
     * list.
     */
    private List<AssetImage> uploadableImages;

    /**
     * Takes no arguments; all state arrives through the setters, which is why onCreate closes a
     * sheet re-created from saved state.
     */
    public static BtmDlgAssignSku newInstance() {
        return new BtmDlgAssignSku();
    }

    /**
     * Kept for resources, toasts and dialogs, and cast to ActivitySkuSetup when the debounced
     * search posts back to the UI thread.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_assign_sku, container, false);
    }

    /**
     * Order matters: views are bound before anything reads them, observers before any request can
     * be sent, and the adapter before changeTab so setDataByTab reaches it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViewModel();
        setOnClickListeners();
        setRvAssignee();
        setRvSearch();
        setEtSearch();
        changeTab(TAB_ID_SUPPLIER);
    }

    /**
     * The search list starts empty; setSearchResult shows it only when a search returns items.
     */
    private void setRvSearch() {
        adapterRvSearch = new AdapterRvSearchSkuAssignee();
        adapterRvSearch.setListener(this);
        rvSearch.setAdapter(adapterRvSearch);
        rvSearch.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
        Helper.recyclerViewDividerOnDark(rvSearch, context);
    }

    /**
     * Typing is debounced: each keystroke's beforeTextChanged cancels the pending timer and
     * afterTextChanged schedules a new one, so typing "abc" quickly sends a single search for
     * "abc" one second after the last key.
     */
    private void setEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Also runs when the text is changed in code, so clearing the field on a tab
                // change drops a search still waiting from the previous tab.
                if (this.timer != null) {
                    this.timer.cancel();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    // Debounce: search one second after the last keystroke
                    timer = new Timer();
                    // TimerTask runs on the timer's own thread, so the search is posted to the UI
                    // thread, where runSearch touches views; cancelling afterwards ends the timer
                    // thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((ActivitySkuSetup) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    runSearch(editable.toString());
                                    timer.cancel();
                                }
                            });
                        }
                    }, 1000L);
                } else {

                    // Empty text hides the results with the quiet overload, so no not-found toast
                    // appears.
                    setSearchResult(new ArrayList<>());
                }
            }
        });
        // The keyboard's search key searches at once; it returns true for that action even on
        // empty text so the key is consumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etSearch.getText().toString().isEmpty()) {
                        runSearch(etSearch.getText().toString());
                    }
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Shows the spinner that the matching search observer hides. The category tab has no case here
     * because categories are picked from the tree dialog, and its search row is hidden.
     */
    private void runSearch(String query) {
        progressBarSearch.setVisibility(View.VISIBLE);
        switch (selectedTab) {
            case TAB_ID_SUPPLIER:
                viewModel.repoSearchSupplier(query, context);
                break;
            case TAB_ID_ASSET:
                viewModel.repoSearchAsset(query, context);
                break;
            case TAB_ID_GROUP_ID:
                viewModel.repoSearchGroupId(query, context);
                break;
        }
    }

    /**
     * Seeds the adapter's four per-tab lists from the request through DataHelper conversions, so
     * requestSaveSku must be set before the view is created; an unset skuDetail gets an empty
     * SkuDetail.
     */
    private void setRvAssignee() {
        adapterRvAssignee = new AdapterRvSkuAssignee(context);
        adapterRvAssignee.addListListener(this);
        adapterRvAssignee.setFragment(this);
        if (skuDetail == null) {
            skuDetail = new SkuDetail();
        }
        adapterRvAssignee.setSuppliers(DataHelper.suppliersToSkuAssignee(requestSaveSku.getSuppliers()));
        adapterRvAssignee.setAssets(DataHelper.assetsToSkuAssignee(requestSaveSku.getAssets()));
        adapterRvAssignee.setGroupIds(DataHelper.groupIdsToSkuAssignee(requestSaveSku.getRefIds()));
        adapterRvAssignee.setCategories(DataHelper.categoriesToSkuAssignee(requestSaveSku.getCategories()));
        rvAssigned.setAdapter(adapterRvAssignee);
        rvAssigned.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
    }

    /**
     * The view model is scoped to this fragment and observers are bound to the view's lifecycle,
     * so they stop delivering once the view is destroyed.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmAssignSku.class);
        // Success needs both the response code and the body status; only then is the new row id
        // stored on the request and passed to the parent sheet.
        viewModel.getResponseSaveSku().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    SaveSkuResponse response = (SaveSkuResponse) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        skuRowId = response.getData().getSkuRowId();
                        requestSaveSku.setSkuDetailsRowId(skuRowId);
                        if (parentFragment != null) {
                            parentFragment.setRequestSkuDetailsRowId(skuRowId);
                            parentFragment.layoutChangesOnSkuSaved();
                        }
                        // Starts the upload chain at index uploaded, normally 0; with three images
                        // the dialog shows "1/3" while image 0 uploads, and the rest are driven by
                        // the upload observer.
                        if (uploadableImages.size() > 0) {
                            showDlgUploading(true, uploaded + 1, uploadableImages.size());
                            viewModel.repoUploadImage(uploadableImages.get(uploaded).getLocalPath(), skuRowId, context);
                        } else {
                            Utils.showToast(context, context.getString(R.string.sku_successfully_saved));
                        }
                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                // Runs in every branch, so the loading dialog shown on save is always closed when
                // its response arrives.
                showDlgLoading(false);
            }
        });
        // The supplier, asset and group-id observers differ only in their not-found message; each
        // hides the spinner whatever the outcome.
        viewModel.getResponseSearchSupplier().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSearchSkuAssignee response = (ResponseSearchSkuAssignee) apiResponse.getResponse();
                    setSearchResult(response.getItems(), context.getString(R.string.supplier_not_found));
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                progressBarSearch.setVisibility(View.GONE);
            }
        });
        viewModel.getResponseSearchAsset().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSearchSkuAssignee response = (ResponseSearchSkuAssignee) apiResponse.getResponse();
                    setSearchResult(response.getItems(), context.getString(R.string.asset_not_found));
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                progressBarSearch.setVisibility(View.GONE);
            }
        });
        viewModel.getResponseSearchGroupId().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSearchSkuAssignee response = (ResponseSearchSkuAssignee) apiResponse.getResponse();
                    setSearchResult(response.getItems(), context.getString(R.string.group_id_not_found));
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                progressBarSearch.setVisibility(View.GONE);
            }
        });
        // A category becomes a single row holding the category's total item count; its name and id
        // come from the fields set at tree selection, so they must still describe that category
        // when this response arrives.
        viewModel.getResponseSearchCategory().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSearchSkuAssignee response = (ResponseSearchSkuAssignee) apiResponse.getResponse();
                    SkuAssignee assignee = new SkuAssignee();
                    assignee.setViewType(TAB_ID_CATEGORY);
                    assignee.setCount(response.getTotalCount());
                    assignee.setCategoryName(selectedCategoryName);
                    assignee.setCategoryRowId(selectedCategoryRowId);
                    adapterRvAssignee.addItem(assignee, selectedTab);
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                showDlgLoading(false);
            }
        });
        // Each success marks the current image synced, records the attachment row id of the first
        // returned URL, swaps its path for the server image URL and moves the cursor; with three
        // images, after index 2 succeeds uploaded becomes 3, which is not below 3, so the chain
        // ends with the saved message.
        viewModel.getResponseUploadImage().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    UploadSkuImageResponse response = (UploadSkuImageResponse) apiResponse.getResponse();
                    if (response.isSuccessful()) {
                        int rowId = response.getUrls().get(0).getAttachmentRowId();
                        uploadableImages.get(uploaded).setSynced(true);
                        uploadableImages.get(uploaded).setRowId(rowId);
                        uploadableImages.get(uploaded).setPath(DataHelper.getSyncedSkuImageUrlByRowId(rowId));
                        uploaded++;
                        if (uploaded < uploadableImages.size()) {
                            showDlgUploading(true, uploaded + 1, uploadableImages.size());
                            viewModel.repoUploadImage(uploadableImages.get(uploaded).getLocalPath(), skuRowId, context);
                        } else {
                            endUploadImage(context.getString(R.string.sku_successfully_saved));
                        }
                    } else {
                        endUploadImage(context.getString(R.string.server_error));
                    }
                } else {
                    endUploadImage(context.getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Resets the cursor and empties the list in place, so a later save finds zero images and goes
     * straight to the saved toast.
     */
    private void endUploadImage(String message) {
        uploaded = 0;
        if (uploadableImages != null) {
            uploadableImages.clear();
        } else {
            uploadableImages = new ArrayList<>();
        }
        showDlgUploading(false, 0, 0);
        Utils.showToast(context, message);
    }

    /**
     * The uploading dialog is created once and reused; each call rewrites the "done/total" text in
     * the US locale, while title and cancelability are set only when it is first shown. The
     * uploaded parameter hides the field and is the 1-based position.
     */
    private void showDlgUploading(boolean show, int uploaded, int total) {
        if (dlgUploading == null) {
            dlgUploading = new CustomAlertDialog(context, 5);
        }
        if (show) {
            dlgUploading.setContentText(String.format(Locale.US, "%d/%d", uploaded, total));
            if (!dlgUploading.isShowing()) {
                dlgUploading.setTitleText(getString(R.string.uploading_sku_images));
                dlgUploading.setCancelable(false);
                dlgUploading.show();
            }
        } else {
            if (dlgUploading != null) {
                dlgUploading.dismiss();
            }
        }
    }

    /**
     * R.id.rv is the assigned list; rvSearch holds search results.
     */
    private void initViews(View view) {
        tvSupplier = view.findViewById(R.id.tvSupplier);
        tvAsset = view.findViewById(R.id.tvAsset);
        tvGroupId = view.findViewById(R.id.tvGroupId);
        tvCategoryTab = view.findViewById(R.id.tvCategoryTab);
        tvCategory = view.findViewById(R.id.tvCategory);
        etSearch = view.findViewById(R.id.etSearch);
        layoutCategory = view.findViewById(R.id.layoutCategory);
        layoutCategoryRoot = view.findViewById(R.id.layoutCategoryRoot);
        layoutSearch = view.findViewById(R.id.layoutSearch);
        rvAssigned = view.findViewById(R.id.rv);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSave = view.findViewById(R.id.layoutSave);
        ivScan = view.findViewById(R.id.ivScan);
        ivSearch = view.findViewById(R.id.ivSearch);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        rvSearch = view.findViewById(R.id.rvSearch);
        progressBarSearch = view.findViewById(R.id.progressBarSearch);
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
        tvSupplier.setOnClickListener(this);
        tvAsset.setOnClickListener(this);
        tvGroupId.setOnClickListener(this);
        tvCategoryTab.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
    }

    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivScan: {
                // The scanner result comes back through onActivityResult.
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            }

            case R.id.ivSearch: {
                if (!etSearch.getText().toString().isEmpty()) {
                    runSearch(etSearch.getText().toString());
                }
                break;
            }

            case R.id.layoutBack: {
                dismiss();
                break;
            }
            // Validates first, then copies the adapter's lists into the request before sending;
            // the loading dialog is closed by the save observer.
            case R.id.layoutSave: {
                if (checkInput()) {
                    fillRequest();
                    showDlgLoading(true);
                    viewModel.repoSaveSku(requestSaveSku, context);
                }
                break;
            }
            case R.id.tvAsset: {
                changeTab(TAB_ID_ASSET);
                break;
            }
            case R.id.tvCategory: {
                // The tree dialog only picks a category; the row is added later by the category
                // observer once the count arrives. A category already assigned sends no request
                // and shows no loading dialog.
                BtmDlgTree.newInstance(1, new BtmDlgTree.OnTreeListener() {
                    @Override
                    public void onTreeSelected(TreeItem item, int position, boolean isLeaf) {
                        selectedCategoryName = item.getName();
                        selectedCategoryRowId = item.getId();
                        if (!adapterRvAssignee.alreadyHasThisCategory(selectedCategoryRowId)) {
                            showDlgLoading(true);
                            viewModel.repoSearchCategory(selectedCategoryRowId, context);
                        }
                    }
                }).show(getChildFragmentManager(), "CATEGORY");
                break;
            }
            case R.id.tvCategoryTab: {
                changeTab(TAB_ID_CATEGORY);
                break;
            }
            case R.id.tvGroupId: {
                changeTab(TAB_ID_GROUP_ID);
                break;
            }
            case R.id.tvSupplier: {
                changeTab(TAB_ID_SUPPLIER);
                break;
            }
        }
    }

    /**
     * Overwrites the request's four lists with what the adapter now holds, replacing the values
     * setRvAssignee seeded from; must run before repoSaveSku.
     */
    private void fillRequest() {
        requestSaveSku.setSuppliers(DataHelper.skuAssigneeToSuppliers(adapterRvAssignee.getSuppliers()));
        requestSaveSku.setAssets(DataHelper.skuAssigneeToAssets(adapterRvAssignee.getAssets()));
        requestSaveSku.setRefIds(DataHelper.skuAssigneeToGroupIds(adapterRvAssignee.getGroupIds()));
        requestSaveSku.setCategories(DataHelper.skuAssigneeToCategories(adapterRvAssignee.getCategories()));
    }

    /**
     * Null and empty are treated alike: the list is hidden and emptyMessage is shown as a toast.
     */
    private void setSearchResult(List<SearchSkuAssignee> items, String emptyMessage) {
        if (items != null && items.size() > 0) {
            rvSearch.setVisibility(View.VISIBLE);
            adapterRvSearch.setData(items);
        } else {
            rvSearch.setVisibility(View.GONE);
            Utils.showToast(context, emptyMessage);
        }
    }

    /**
     * Quiet overload for clearing results on tab changes, empty text and after an item is picked.
     */
    private void setSearchResult(List<SearchSkuAssignee> items) {
        if (items != null && items.size() > 0) {
            rvSearch.setVisibility(View.VISIBLE);
            adapterRvSearch.setData(items);
        } else {
            rvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * A fresh dialog is built on each show, so its isShowing check is false and it is always
     * shown; hiding closes only the most recent one, and only while it is on screen.
     */
    private void showDlgLoading(boolean show) {
        if (show) {
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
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

    /**
     * Detaches this sheet from the adapter so later list changes no longer call setTvEmpty on it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        adapterRvAssignee.removeListListener(this);
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place when the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the request, the images and the parent sheet were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    /**
     * Full height is applied in the show listener, when the bottom sheet dialog is already on
     * screen.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dlg = (BottomSheetDialog) dialog;
                Helper.bottomSheetFullHeight(dlg, context);
            }
        });
        return dialog;
    }

    /**
     * Re-tapping the current tab returns early, so its search text and results are kept.
     */
    private void changeTab(int tabId) {
        if (tabId == selectedTab) return;
        selectedTab = tabId;
        onTabChangeLayoutChanges();
        if (adapterRvAssignee != null) {
            adapterRvAssignee.setDataByTab(selectedTab);
        }
    }

    /**
     * Only successful results are parsed; ZXing returns null for request codes that are not its
     * own. Putting the scan into the field triggers the TextWatcher, so the search runs one second
     * later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String scanResult = result.getContents();
                etSearch.setText(scanResult);
            } else {
                Utils.showToast(context, "No scan data received!");
            }
        }
    }

    /**
     * Each case highlights one tab and resets the rest, clears the search text and results, and
     * sets the empty label. Only the asset tab shows the scan icon, and only the category tab
     * swaps the search row for the category picker.
     */
    private void onTabChangeLayoutChanges() {
        switch (selectedTab) {
            case TAB_ID_SUPPLIER: {
                setSelected(tvSupplier);
                setNotSelected(tvAsset);
                setNotSelected(tvGroupId);
                setNotSelected(tvCategoryTab);
                layoutSearch.setVisibility(View.VISIBLE);
                layoutCategoryRoot.setVisibility(View.GONE);
                ivScan.setVisibility(View.GONE);
                etSearch.setHint(context.getString(R.string.enter_supplier_name_for_the_sku));
                etSearch.setText("");
                tvEmpty.setText(context.getString(R.string.no_supplier_is_assigned_to_the_sku));
                setSearchResult(new ArrayList<>());
                break;
            }
            case TAB_ID_ASSET: {
                setSelected(tvAsset);
                setNotSelected(tvSupplier);
                setNotSelected(tvGroupId);
                setNotSelected(tvCategoryTab);
                layoutSearch.setVisibility(View.VISIBLE);
                layoutCategoryRoot.setVisibility(View.GONE);
                ivScan.setVisibility(View.VISIBLE);
                etSearch.setHint(context.getString(R.string.enter_asset_id_for_the_sku));
                etSearch.setText("");
                tvEmpty.setText(context.getString(R.string.no_asset_is_assigned_to_the_sku));
                setSearchResult(new ArrayList<>());
                break;
            }
            case TAB_ID_GROUP_ID: {
                setSelected(tvGroupId);
                setNotSelected(tvSupplier);
                setNotSelected(tvAsset);
                setNotSelected(tvCategoryTab);
                layoutSearch.setVisibility(View.VISIBLE);
                layoutCategoryRoot.setVisibility(View.GONE);
                ivScan.setVisibility(View.GONE);
                etSearch.setHint(context.getString(R.string.enter_group_id_for_the_sku));
                etSearch.setText("");
                tvEmpty.setText(context.getString(R.string.no_group_id_is_assigned_to_the_sku));
                setSearchResult(new ArrayList<>());
                break;
            }
            case TAB_ID_CATEGORY: {
                setSelected(tvCategoryTab);
                setNotSelected(tvSupplier);
                setNotSelected(tvAsset);
                setNotSelected(tvGroupId);
                layoutSearch.setVisibility(View.GONE);
                layoutCategoryRoot.setVisibility(View.VISIBLE);
                ivScan.setVisibility(View.GONE);
                tvEmpty.setText(context.getString(R.string.no_category_is_assigned_to_the_sku));
                etSearch.setText("");
                setSearchResult(new ArrayList<>());
                break;
            }
        }
    }

    /**
     * Selected tab: dodgerblue background with black text; setNotSelected is the opposite style.
     */
    private void setSelected(TextView textView) {
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.dodgerblue));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    private void setNotSelected(TextView textView) {
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFourth));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Must be called before the sheet's view is created, as setRvAssignee, checkInput and the save
     * observer all read it.
     */
    public void setRequestSaveSku(RequestSaveSku requestSaveSku) {
        this.requestSaveSku = requestSaveSku;
    }

    public void setSkuDetail(SkuDetail skuDetail) {
        this.skuDetail = skuDetail;
    }

    /**
     * Called after the adapter commits a new list, so the empty label follows the rows of the
     * current tab.
     */
    @Override
    public void onCurrentListChanged(@NonNull List<SkuAssignee> previousList, @NonNull List<SkuAssignee> currentList) {
        setTvEmpty(currentList.size());
    }

    /**
     * Label visible only at zero rows; for example, switching to a tab with two assignees hides
     * it.
     */
    public void setTvEmpty(int size) {
        tvEmpty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks SKU id, type and unit of measure in that order and reports only the first missing
     * one; the assignment lists are not checked, so saving with none assigned is allowed.
     */
    private boolean checkInput() {
        if (Helper.isNullOrEmpty(requestSaveSku.getSkuDetailsId())) {
            Utils.showToast(context, context.getString(R.string.please_enter_sku_id));
            return false;
        }
        if (Helper.isNullOrEmpty(requestSaveSku.getSkuTypeId())) {
            Utils.showToast(context, context.getString(R.string.please_select_sku_type));
            return false;
        }
        if (Helper.isNullOrEmpty(requestSaveSku.getUomId())) {
            Utils.showToast(context, context.getString(R.string.please_select_uom));
            return false;
        }
        return true;
    }

    /**
     * Optional link back to the sheet that opened this one, told the row id after a save.
     */
    public void setParentFragment(BtmDlgNewSku parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Must be set before a save succeeds, because the save observer reads its size.
     */
    public void setUploadableImages(List<AssetImage> uploadableImages) {
        this.uploadableImages = uploadableImages;
    }

    /**
     * Items are deduplicated by id within the current tab; a duplicate tap leaves the results
     * open, while a new item is added and the results are hidden. The search text stays in place.
     */
    @Override
    public void onSearchItemSelected(SearchSkuAssignee item) {
        SkuAssignee assignee = DataHelper.searchSkuAssigneeToSkuAssignee(item, selectedTab);
        if (!adapterRvAssignee.alreadyHasThisItem(item.getId(), selectedTab)) {
            adapterRvAssignee.addItem(assignee, selectedTab);
            setSearchResult(new ArrayList<>());
        }
    }
}
