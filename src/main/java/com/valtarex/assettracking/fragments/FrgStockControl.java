/*
 * Runs a stock-control screen that loads SKU types and then sites, opens a search dialog once both
 * lists arrive, and shows the matching SKUs in a paged list. The view model's live-data observers
 * carry each server reply back here. Four fields tie the callbacks together: requestSearch holds
 * the paging window, totalRecords decides when paging stops, and the sites and skuTypes lists feed
 * every dialog. Scrolling to the end appends pages, and the quantity, adjust and transfer dialogs
 * reload from the first page. Deleting a row waits for a confirm dialog and then removes that row
 * when the server reports success.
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

import com.valtarex.activity.ActivityStockControl;
import com.valtarex.adapters.AdapterRvSkuControl;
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
import com.valtarex.models.Site;
import com.valtarex.models.Sku;
import com.valtarex.models.request.RequestDeleteSiteSku;
import com.valtarex.models.request.RequestSearchStockControl;
import com.valtarex.models.response.CommonResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.models.response.SitesResponse;
import com.valtarex.viewmodel.VmStockControl;

import java.util.List;

public class FrgStockControl extends Fragment implements View.OnClickListener, DlgStockControlSearch.OnSearchListener
{
    private LinearLayout layoutBack, layoutSearch, layoutRefresh;
    private TextView tvEmpty;
    private RecyclerView rvSku;
    private ImageView ivSearch;

    private CustomAlertDialog dlgLoading;
    private AdapterRvSkuControl adapterSku;

    private Context context;
    /**
     * Shared by all three header buttons, so a tap on any of them within the debounce window of a
     * tap on another is ignored too.
     */
    private long lastClickTime;
    private VmStockControl viewModel;
    /**
     * Filled only by the first-load chain; stays null until the sites reply succeeds, yet it is
     * handed to the search, add and transfer dialogs.
     */
    private List<Site> sites;
    private List<SimpleItem> skuTypes;
    /**
     * Set up with default paging values, then replaced by the request object the search dialog
     * returns in onSearch, so later paging and refreshes use the user's filters.
     */
    private RequestSearchStockControl requestSearch;
    /**
     * deletedSkuPosition holds the confirmed row's position because the delete reply arrives later
     * in an observer that has no other way to know which row to drop.
     */
    private int totalRecords, deletedSkuPosition;

    public static FrgStockControl newInstance()
    {
        return new FrgStockControl();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);

        // Kept for observers and dialogs; it is also cast to ActivityStockControl for back
        // navigation, so the host activity must be of that type.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.frg_stock_control, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Views must exist before listeners are attached, and the view model must exist before the
        // first repo call below.
        initViews(view);
        initViewModel();
        setOnClickListeners();
        initSearchRequest();
        setRvSku();

        // Starts the first-load chain: SKU types, then sites, then the search dialog; the loading
        // dialog stays up across both requests.
        showDlgLoading(true);
        viewModel.repoSkuTypes(context);
    }

    private void initSearchRequest()
    {
        requestSearch = new RequestSearchStockControl();
        requestSearch.setDraw(Constants.DEFAULT_DRAW);
        requestSearch.setSkip(Constants.DEFAULT_SKIP);
        requestSearch.setTake(Constants.DEFAULT_TAKE);
    }

    // region INIT VIEW MODEL & OBSERVE DATA
    private void initViewModel()
    {
        // Observers are bound to the view lifecycle, so replies that arrive after the view is
        // destroyed are not delivered here.
        viewModel = ViewModelProviders.of(this).get(VmStockControl.class);
        viewModel.getResponseGetSkuTypes().observe(getViewLifecycleOwner(), new Observer<ApiResponse>()
        {
            @Override
            public void onChanged(ApiResponse response)
            {
                // Two checks apply: the transport-level response code first, then the status
                // inside the parsed body; either failure ends the screen through
                // onFirstLoadApiFailed.
                if (Helper.isResponseSuccessful(response.getResponseCode()))
                {
                    CommonResponse data = (CommonResponse) response.getResponse();
                    if (Helper.isResponseSuccessful(data.getStatus()))
                    {
                        skuTypes = data.getData();
                        // Sites are requested only after SKU types succeed, so the search dialog
                        // opens with both lists already filled.
                        viewModel.repoSites(context);
                    }
                    else onFirstLoadApiFailed(data.getMessage());
                }
                else onFirstLoadApiFailed(context.getString(R.string.server_error));
            }
        });
        viewModel.getResponseGetSites().observe(getViewLifecycleOwner(), new Observer<ApiResponse>()
        {
            @Override
            public void onChanged(ApiResponse response)
            {
                if (Helper.isResponseSuccessful(response.getResponseCode()))
                {
                    SitesResponse data = (SitesResponse) response.getResponse();
                    if (Helper.isResponseSuccessful(data.getStatus()))
                    {
                        sites = data.getSites();
                        showDlgLoading(false);
                        showDlgSearch();
                    }
                    else onFirstLoadApiFailed(data.getMessage());
                }
                else onFirstLoadApiFailed(context.getString(R.string.server_error));
            }
        });
        viewModel.getResponseGetInventory().observe(getViewLifecycleOwner(), new Observer<ApiResponse>()
        {
            @Override
            public void onChanged(ApiResponse response)
            {
                if (Helper.isResponseSuccessful(response.getResponseCode()))
                {
                    ResponseSearchSku data = (ResponseSearchSku) response.getResponse();

                    // The type echoes the value passed to repoInventory: 2 from refreshData
                    // replaces the list, 3 from loadMoreItems appends a page; any other value
                    // changes no rows but still updates the total.
                    if (response.getType() == 2) adapterSku.setData(data.getData());
                    else if (response.getType() == 3) adapterSku.addData(data.getData());

                    // isLastPage compares the window against this total, so it is refreshed from
                    // every successful page.
                    setTotalRecords(data.getRecordsTotal());
                }
                else
                {
                    Utils.showToast(context, context.getString(R.string.server_error));
                    if (response.getType() == 3)
                    {
                        // A failed page load takes off the loading row and moves the window back,
                        // so the same page can be asked for again.
                        if (DataHelper.hasLoadingItem(adapterSku.getData())) adapterSku.removeItem(adapterSku.getData().size() - 1);
                        // Moves skip back by one page, for example skip 40 with take 20 becomes
                        // 20, and Math.max keeps it at 0 rather than going negative.
                        requestSearch.setSkip(Math.max(0, requestSearch.getSkip() - requestSearch.getTake()));
                    }
                }
                // For page loads no loading dialog was shown, so this only dismisses it when a
                // refresh opened one.
                showDlgLoading(false);
            }
        });
        viewModel.getResponseDeleteSiteSku().observe(getViewLifecycleOwner(), new Observer<ApiResponse>()
        {
            @Override
            public void onChanged(ApiResponse response)
            {
                // A row is removed only when both the transport and the body report success, while
                // the body's message is shown as a toast either way.
                if (response.isSuccessful())
                {
                    DefaultResponse data = (DefaultResponse) response.getResponse();
                    if (data.isSuccessful()) adapterSku.removeItem(deletedSkuPosition);
                    Utils.showToast(context, data.getMessage());
                }
                else Utils.showToast(context, context.getString(R.string.server_error));
                showDlgLoading(false);
            }
        });
    }

    /**
     * A failure in either first-load request shows the message and leaves the screen, since
     * searching needs both lists.
     */
    private void onFirstLoadApiFailed(String message)
    {
        showDlgLoading(false);
        Utils.showToast(context, message);
        ((ActivityStockControl) context).onBackPressed();
    }
    // endregion

    // region INIT VIEWS
    private void initViews(View v)
    {
        layoutBack = v.findViewById(R.id.layoutBack);
        layoutSearch = v.findViewById(R.id.layoutSearch);
        layoutRefresh = v.findViewById(R.id.layoutRefresh);
        tvEmpty = v.findViewById(R.id.tvEmpty);
        rvSku = v.findViewById(R.id.rv);
        ivSearch = v.findViewById(R.id.ivSearch);
    }
    // endregion

    // region SET CLICK LISTENERS
    private void setOnClickListeners()
    {
        layoutBack.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        layoutRefresh.setOnClickListener(this);
    }
    // endregion

    private void setEmpty(boolean isEmpty)
    {
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void showDlgLoading(boolean isShow)
    {
        if (isShow)
        {
            // Each call with true builds a fresh dialog and stores it, so the dismiss branch acts
            // on the most recently created one.
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);

            if (!dlgLoading.isShowing()) dlgLoading.show();
        }
        else if (dlgLoading != null && dlgLoading.isShowing()) dlgLoading.dismiss();
    }

    // region SET SKU LIST
    private void setRvSku()
    {
        // The same layout manager instance goes to both the pagination listener and the
        // RecyclerView, so the listener measures the list it pages.
        LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false);
        adapterSku = new AdapterRvSkuControl(context);
        adapterSku.setListener(new AdapterRvSkuControl.SkuActionListener()
        {
            @Override
            public void onAddQty(Sku sku)
            {
                // On success each action dialog calls refreshData, which reloads the list from the
                // first page with the current filters.
                BtmDlgAddQty dlg = BtmDlgAddQty.newInstance();
                dlg.setSku(sku);
                dlg.setSites(sites);
                dlg.setListener(new BtmDlgAddQty.OnQtyAddListener()
                {
                    @Override
                    public void OnQtyAdded()
                    {
                        refreshData();
                    }
                });
                dlg.show(getChildFragmentManager(), "ADD_QTY");
            }

            @Override
            public void onAdjustQty(Sku sku)
            {
                BtmDlgAdjustQty dlg = BtmDlgAdjustQty.newInstance();
                dlg.setSku(sku);
                dlg.setListener(new BtmDlgAdjustQty.OnQtyAddListener()
                {
                    @Override
                    public void onQtyAdjusted()
                    {
                        refreshData();
                    }
                });
                dlg.show(getChildFragmentManager(), "ADJUST_QTY");
            }

            @Override
            public void onTransferSite(Sku sku)
            {
                BtmDlgTransferSite dlg = BtmDlgTransferSite.newInstance();
                dlg.setSites(sites);
                dlg.setSku(sku);
                dlg.setListener(new BtmDlgTransferSite.OnTransferListener()
                {
                    @Override
                    public void onTransfer()
                    {
                        refreshData();
                    }
                });
                dlg.show(getChildFragmentManager(), "TRANSFER");
            }

            @Override
            public void onDeleteSite(int siteSkuRowId, final int position)
            {
                DlgAsk.newInstance(getString(R.string.confirm), getString(R.string.are_you_sure_you_want_to_delete_this_site), getString(R.string.delete), getString(R.string.cancel), new DlgAsk.OnResponseListener()
                {
                    @Override
                    public void onAccept()
                    {
                        // Stored before the request goes out so the delete observer can remove
                        // that row once the reply arrives.
                        deletedSkuPosition = position;

                        showDlgLoading(true);
                        viewModel.repoDeleteSiteSku(new RequestDeleteSiteSku(siteSkuRowId), context);
                    }
                }).show(getChildFragmentManager(), "DELETE");
            }
        });
        rvSku.addOnScrollListener(new PaginationListener(llm)
        {
            @Override
            protected void loadMoreItems()
            {
                // Adding the loading row first makes isLoading return true, which keeps the
                // listener from requesting another page while this one is pending.
                adapterSku.addLoading();
                // Advances the window by one page, for example skip 0 with take 20 becomes 20.
                requestSearch.setSkip(requestSearch.getSkip() + requestSearch.getTake());
                viewModel.repoInventory(requestSearch, 3, context);
            }

            @Override
            public boolean isLastPage()
            {
                int skip = requestSearch.getSkip();
                int take = requestSearch.getTake();
                // Example: skip 20, take 20, total 35 gives 40 >= 35, so no further page is
                // requested; with a total of 0 after a reset, paging never starts.
                return skip + take >= totalRecords;
            }

            @Override
            public boolean isLoading()
            {
                // Loading state comes from whether the list ends in a loading row, not from a
                // separate flag.
                return DataHelper.hasLoadingItem(adapterSku.getData());
            }
        });
        rvSku.setLayoutManager(llm);
        rvSku.setAdapter(adapterSku);
        // The empty label shows until a search returns rows.
        setEmpty(true);
    }
    // endregion

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.layoutBack:
                // The first tap records the time; any tap on these buttons before the duration
                // passes returns without acting.
                if (SystemClock.elapsedRealtime() - lastClickTime < Constants.AVOID_REPEATEDLY_CLICK_DURATION) return;
                lastClickTime = SystemClock.elapsedRealtime();

                ((ActivityStockControl) context).onBackPressed();
                break;
            case R.id.layoutRefresh:
                if (SystemClock.elapsedRealtime() - lastClickTime < Constants.AVOID_REPEATEDLY_CLICK_DURATION) return;
                lastClickTime = SystemClock.elapsedRealtime();

                refreshData();
                break;
            case R.id.layoutSearch:
                if (SystemClock.elapsedRealtime() - lastClickTime < Constants.AVOID_REPEATEDLY_CLICK_DURATION) return;
                lastClickTime = SystemClock.elapsedRealtime();

                showDlgSearch();
                break;
        }
    }

    private void refreshData()
    {
        // A request that fails isValidToRepo makes refresh a silent no-op, with no loader and no
        // message.
        if (requestSearch.isValidToRepo())
        {
            // Only skip is reset; take and the filters are kept, and the reply with type 2
            // replaces the list.
            requestSearch.setSkip(Constants.DEFAULT_SKIP);
            showDlgLoading(true);
            viewModel.repoInventory(requestSearch, 2, context);
        }
    }

    // region OPEN SEARCH DIALOG
    private void showDlgSearch()
    {
        DlgStockControlSearch search = DlgStockControlSearch.newInstance();
        search.setSites(sites);
        search.setSkuTypes(skuTypes);
        // The dialog gets the current request object, so it can start from the filters already in
        // use.
        search.setRequestSearch(requestSearch);
        search.setListener(this);
        search.show(getChildFragmentManager(), "SEARCH");
    }
    // endregion

    private void setTotalRecords(int totalRecords)
    {
        this.totalRecords = totalRecords;
    }

    @Override
    public void onSearch(List<Sku> skuList, RequestSearchStockControl requestSearch, int recordsTotal)
    {
        // From here on, paging and refreshes use the dialog's request, including whatever skip it
        // carries.
        this.requestSearch = requestSearch;
        setTotalRecords(recordsTotal);

        adapterSku.setData(skuList);
        setEmpty(skuList.size() == 0);
        // An orange search icon marks an active filter; onResetSearch turns it back to white.
        ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.orange));
    }

    @Override
    public void onResetSearch()
    {
        // The request is reset in place, and a total of 0 makes isLastPage true, so an empty list
        // never triggers paging.
        requestSearch.reset();
        totalRecords = 0;

        ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
        adapterSku.clear();
        setEmpty(true);
    }
}
