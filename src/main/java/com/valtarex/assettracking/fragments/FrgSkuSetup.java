/*
 * Shows a paged list of SKUs and opens bottom-sheet dialogs to search for, create, edit and delete
 * them. Startup is a chain: onViewCreated shows a loading dialog and asks the view model for SKU
 * types, that observer then asks for units of measure, and that one closes the loader and opens
 * the search dialog. A failure at either step closes the screen. All server results come back
 * through LiveData observers set up in initViewModel. requestSearchSku is shared by the search
 * dialog, refresh and the scroll paging, whose skip value moves forward by take for each page.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivitySkuSetup;
import com.valtarex.adapters.AdapterRvSku;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.helper.PaginationListener;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Sku;
import com.valtarex.models.SkuDetail;
import com.valtarex.models.request.RequestDeleteSku;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.models.response.CommonResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.models.response.SkuDetailResponse;
import com.valtarex.viewmodel.VmSkuSetup;

import java.util.ArrayList;
import java.util.List;

public class FrgSkuSetup extends Fragment implements View.OnClickListener, BtmDlgSkuSearch.SearchResultListener {

    // Search request types: a fresh search replaces the list, a recall appends the next page
    private static final int REPO_NEW_SEARCH = 2;
    private static final int REPO_RECALL_SEARCH = 3;

    // Modes of the new SKU dialog
    private static final int DLG_NEW_SKU_TYPE_NEW = 1;
    private static final int DLG_NEW_SKU_TYPE_EDIT = 2;

    /**
     * Set in onAttach and used for dialogs and toasts; it is also cast to ActivitySkuSetup, so the
     * host must be that activity.
     */
    private Context context;
    private TextView tvEmpty;
    /**
     * Filled in place by the first-load observers and handed to both the search and new SKU
     * dialogs.
     */
    private List<SimpleItem> skuTypes;
    private List<SimpleItem> uoms;
    private RecyclerView rvSku;
    private ImageView ivSearch;
    private BtmDlgSkuSearch dlgSkuSearch;
    private CustomAlertDialog dlgLoading;
    private LinearLayout layoutBack;
    private LinearLayout layoutSearch;
    private LinearLayout layoutNew;
    private LinearLayout layoutRefresh;
    /**
     * One timestamp is shared by all four buttons, so a click on any of them blocks every button
     * for the debounce period.
     */
    private long lastClickTime;
    /**
     * Latest detail loaded by an edit request; only the edit dialog receives it.
     */
    private SkuDetail skuDetail;
    /**
     * Record total reported by the server; isLastPage compares it with skip + take.
     */
    private int totalRecords;
    private AdapterRvSku adapterSku;
    private RequestSearchSku requestSearchSku;
    private VmSkuSetup viewModel;
    /**
     * Adapter position of the row whose delete is pending; only the latest one is kept and is
     * removed when the delete succeeds.
     */
    private int lastRemovedSkuPosition;
    /**
     * Passed to every search dialog this fragment opens.
     */
    private BtmDlgSkuSearch.BackListener backListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static FrgSkuSetup newInstance(BtmDlgSkuSearch.BackListener backListener) {
        return new FrgSkuSetup(backListener);
    }

    /**
     * The framework needs a no-argument constructor to recreate the fragment, and in that case
     * backListener stays null.
     */
    public FrgSkuSetup() {
    }

    /**
     * The listener is held only in a field and not put in the arguments, so it is not restored
     * when the fragment is recreated.
     */
    public FrgSkuSetup(BtmDlgSkuSearch.BackListener backListener) {
        this.backListener = backListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_sku_setup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views must exist before the adapter is attached, the view model and
        // search request must exist before the paging listener uses them, and the lists must exist
        // before the observers fill them.
        initViews(view);
        initViewModel();
        initSearchRequest();
        setPrerequisites();
        setOnClickListeners();
        setRvSku();
        showDlgLoading(true);
        // Starts the startup chain; the loading dialog stays up until the units-of-measure step
        // ends.
        viewModel.repoSkuTypes(context);
    }

    private void setRvSku() {
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false);
        adapterSku = new AdapterRvSku();
        adapterSku.setListener(new AdapterRvSku.SkuActionListener() {
            @Override
            public void onDelete(int skuId, int position) {
                // Saved so the delete observer can remove this row once the server confirms.
                lastRemovedSkuPosition = position;
                showDlgLoading(true);
                viewModel.repoDeleteSku(new RequestDeleteSku(skuId), context);
            }

            @Override
            public void onEdit(int skuId) {
                showDlgLoading(true);
                // The id-only delete request type is reused to carry the SKU id for the detail
                // call.
                viewModel.repoSkuDetail(new RequestDeleteSku(skuId), context);
            }
        });

        rvSku.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // The placeholder row is what isLoading detects, so further scrolling cannot start
                // a second page request while this one is pending.
                adapterSku.addLoading();
                // Moves to the next page, e.g. skip 0 with take 10 becomes skip 10.
                requestSearchSku.setSkip(requestSearchSku.getSkip() + requestSearchSku.getTake());
                viewModel.repoSearchSku(requestSearchSku, REPO_RECALL_SEARCH, context);
            }

            @Override
            public boolean isLastPage() {
                // Example: skip 20, take 10 and 25 records gives 30 >= 25, so this is the last
                // page and no more loads start.
                return ((requestSearchSku.getSkip() + requestSearchSku.getTake()) >= totalRecords);
            }

            @Override
            public boolean isLoading() {
                return DataHelper.hasLoadingItem(adapterSku.getData());
            }
        });
        rvSku.setLayoutManager(layoutManager);
        rvSku.setAdapter(adapterSku);
        // The empty message stays visible until a search returns rows.
        setEmpty(true);
    }

    private void setPrerequisites() {
        skuTypes = new ArrayList<>();
        uoms = new ArrayList<>();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmSkuSetup.class);
        viewModel.getResponseGetSkuType().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // Success needs two checks: the response code of the call, then the status inside
                // the body.
                if (Helper.isResponseSuccessful(response.getResponseCode())) {
                    CommonResponse commonResponse = (CommonResponse) response.getResponse();
                    if (Helper.isResponseSuccessful(commonResponse.getStatus())) {
                        skuTypes.clear();
                        skuTypes.addAll(commonResponse.getData());
                        // Units are requested only after the SKU types succeed, so the calls run
                        // one after the other.
                        viewModel.repoUoms(context);
                    } else {
                        onApiFirstLoadFailed(commonResponse.getMessage());
                    }
                } else {
                    onApiFirstLoadFailed(context.getString(R.string.server_error));
                }
            }
        });

        viewModel.getResponseGetUom().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                if (Helper.isResponseSuccessful(response.getResponseCode())) {
                    CommonResponse commonResponse = (CommonResponse) response.getResponse();
                    if (Helper.isResponseSuccessful(commonResponse.getStatus())) {
                        uoms.clear();
                        uoms.addAll(commonResponse.getData());
                        showDlgLoading(false);
                        // Passes true, unlike the search button, which passes false.
                        showDlgSearch(true);
                    } else {
                        onApiFirstLoadFailed(commonResponse.getMessage());
                    }
                } else {
                    onApiFirstLoadFailed(context.getString(R.string.server_error));
                }
            }
        });

        viewModel.getResponseSearchSku().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                if (Helper.isResponseSuccessful(response.getResponseCode())) {
                    ResponseSearchSku searchSkuResponse = (ResponseSearchSku) response.getResponse();
                    // The request type chooses the action: a new search replaces the list, a
                    // recall appends a page.
                    if (response.getType() == REPO_NEW_SEARCH) {
                        adapterSku.setData(searchSkuResponse.getData());
                        // The empty message is updated only for a new search, because an appended
                        // page never empties the list.
                        setEmpty(searchSkuResponse.getData().size() == 0);
                    } else if (response.getType() == REPO_RECALL_SEARCH) {
                        adapterSku.addData(searchSkuResponse.getData());
                    }
                    setTotalRecords(searchSkuResponse.getRecordsTotal());
                } else {
                    // A failed page load removes the placeholder, which is the last item, and
                    // moves skip back by take, so the next scroll asks for the same page again.
                    if (response.getType() == REPO_RECALL_SEARCH && DataHelper.hasLoadingItem(adapterSku.getData())) {
                        adapterSku.removeItem(adapterSku.getData().size() - 1);
                        requestSearchSku.setSkip(requestSearchSku.getSkip() - requestSearchSku.getTake());
                    }
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                // Runs for every outcome; during paging no loader is shown, so nothing is
                // dismissed.
                showDlgLoading(false);
            }
        });

        viewModel.getResponseDeleteSku().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                if (Helper.isResponseSuccessful(response.getResponseCode())) {
                    DefaultResponse defaultResponse = (DefaultResponse) response.getResponse();
                    if (Helper.isResponseSuccessful(defaultResponse.getStatus())) {
                        Utils.showToast(context, getString(R.string.sku_removed_successfully));
                        // Removes by the position saved when the delete was requested, not by SKU
                        // id.
                        adapterSku.removeItem(lastRemovedSkuPosition);
                    } else {
                        Utils.showToast(context, defaultResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                showDlgLoading(false);
            }
        });

        viewModel.getResponseSkuDetail().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                if (Helper.isResponseSuccessful(response.getResponseCode())) {
                    SkuDetailResponse detailResponse = (SkuDetailResponse) response.getResponse();
                    if (Helper.isResponseSuccessful(detailResponse.getStatus())) {
                        skuDetail = detailResponse.getData();
                        // The edit dialog opens only once the detail has arrived and been stored.
                        showDlgNewSku(DLG_NEW_SKU_TYPE_EDIT);
                    } else {
                        Utils.showToast(context, detailResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                showDlgLoading(false);
            }
        });
    }

    /**
     * A failure during first load shows the message and leaves the screen, because the dialogs
     * depend on the types and units.
     */
    private void onApiFirstLoadFailed(String message) {
        showDlgLoading(false);
        Utils.showToast(context, message);
        ((ActivitySkuSetup) context).onBackPressed();
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        layoutNew.setOnClickListener(this);
        layoutRefresh.setOnClickListener(this);
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSearch = view.findViewById(R.id.layoutSearch);
        layoutNew = view.findViewById(R.id.layoutNew);
        layoutRefresh = view.findViewById(R.id.layoutRefresh);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        rvSku = view.findViewById(R.id.rv);
        ivSearch = view.findViewById(R.id.ivSearch);
    }

    private void initSearchRequest() {
        requestSearchSku = new RequestSearchSku();
        requestSearchSku.setSkip(Constants.DEFAULT_SKIP);
        requestSearchSku.setDraw(Constants.DEFAULT_DRAW);
        requestSearchSku.setTake(Constants.DEFAULT_TAKE);
    }

    private void setEmpty(boolean isEmpty) {
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutBack:
                // Ignores clicks that come sooner than the debounce period after the last accepted
                // click.
                if (SystemClock.elapsedRealtime() - lastClickTime < Constants.AVOID_REPEATEDLY_CLICK_DURATION) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                ((ActivitySkuSetup) context).onBackPressed();
                break;
            case R.id.layoutSearch:
                if (SystemClock.elapsedRealtime() - lastClickTime < Constants.AVOID_REPEATEDLY_CLICK_DURATION) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showDlgSearch(false);
                break;
            case R.id.layoutNew:
                if (SystemClock.elapsedRealtime() - lastClickTime < Constants.AVOID_REPEATEDLY_CLICK_DURATION) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showDlgNewSku(DLG_NEW_SKU_TYPE_NEW);
                break;
            case R.id.layoutRefresh:
                if (SystemClock.elapsedRealtime() - lastClickTime < Constants.AVOID_REPEATEDLY_CLICK_DURATION) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                refreshData();
                break;
        }
    }

    private void refreshData() {
        // If the request is not valid, nothing is fetched and the list stays as it is.
        if (requestSearchSku.isValidToRepo()) {
            // A refresh always restarts from the first page, and the result replaces the list
            // through the REPO_NEW_SEARCH branch.
            requestSearchSku.setSkip(Constants.DEFAULT_SKIP);
            showDlgLoading(true);
            viewModel.repoSearchSku(requestSearchSku, REPO_NEW_SEARCH, context);
        }
    }

    private void showDlgSearch(boolean isOpenNewSkuDialog) {
        // The flag is true only on the first-load path and false from the search button.
        dlgSkuSearch = BtmDlgSkuSearch.newInstance(backListener, isOpenNewSkuDialog);
        // The dialog gets this same request object; onSearchResult later puts the dialog's request
        // in its place.
        dlgSkuSearch.setRequestSearchSku(requestSearchSku);
        dlgSkuSearch.setSkuTypes(skuTypes);
        dlgSkuSearch.setListener(this);
        dlgSkuSearch.show(getChildFragmentManager(), "SEARCH");
    }

    private void showDlgNewSku(int newSkuDialogType) {
        BtmDlgNewSku btmDlgNewSku = BtmDlgNewSku.newInstance(newSkuDialogType);
        btmDlgNewSku.setSkuTypes(skuTypes);
        btmDlgNewSku.setUoms(uoms);
        btmDlgNewSku.setListener(new BtmDlgNewSku.OnDeleteListener() {
            @Override
            public void onDelete() {
                // A delete made inside the dialog reloads the list from the first page with the
                // current filters.
                refreshData();
            }
        });
        // Only the edit mode receives the stored detail; the new mode starts without one.
        if (newSkuDialogType == DLG_NEW_SKU_TYPE_EDIT) {
            btmDlgNewSku.setSkuDetail(skuDetail);
        }
        btmDlgNewSku.show(getChildFragmentManager(), "NEW_SKU");
    }

    private void showDlgLoading(boolean isShow) {
        // Each call builds a new non-cancelable progress dialog, which stays up until
        // showDlgLoading(false) dismisses it.
        if (isShow) {
            // 5 is the progress dialog type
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

    private void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    @Override
    public void onNewSkuClicked() {
        showDlgNewSku(DLG_NEW_SKU_TYPE_NEW);
    }

    @Override
    public void onSearchResult(List<Sku> skuList, RequestSearchSku requestSearchSku, int totalRecords) {
        // Adopting the dialog's request lets refresh and paging go on with the filters and skip
        // that it used.
        this.requestSearchSku = requestSearchSku;
        setTotalRecords(totalRecords);
        adapterSku.setData(skuList);
        setEmpty(skuList.size() == 0);
        // An orange search icon marks an active search; onSearchReset sets it back to white.
        ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.orange));
    }

    @Override
    public void onSearchReset() {
        requestSearchSku.reset();
        // With totalRecords set to 1, skip + take counts as the last page as long as take is at
        // least 1, so scrolling an empty list starts no load.
        totalRecords = 1;
        ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
        adapterSku.clear();
        setEmpty(true);
    }

}
