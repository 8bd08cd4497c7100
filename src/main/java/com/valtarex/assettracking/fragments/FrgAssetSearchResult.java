/*
 * Shows a list of assets that was handed in before the view was created, with sorting, filtering,
 * a list/image toggle and a running total. setAllAssets must be called before the view exists,
 * because setRv reads allAssets right away. Sorting and filtering are done by the adapter, which
 * reports the visible count back through onUpdateList. Tapping an asset opens its detail screen.
 * If that asset is updated there, the original search request is run again, and the observer
 * replaces the list with the new response.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.adapters.AdapterRvAssetEnquiry;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgAssetSearchResultBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Asset;
import com.valtarex.models.AssetEnquiryFilter;
import com.valtarex.models.Sort;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.models.response.SearchAssetResponse;
import com.valtarex.viewmodel.VmAssetSearchResult;

import java.util.List;

public class FrgAssetSearchResult extends Fragment implements View.OnClickListener, AdapterRvAssetEnquiry.AssetsCallback {

    /**
     * Static factory method that returns instance of this fragment.
     *
     * @return instance of fragment
     */
    public static FrgAssetSearchResult newInstance() {
        return new FrgAssetSearchResult();
    }

    private Context context;
    private FrgAssetSearchResultBinding binding;
    private AdapterRvAssetEnquiry adapter;
    /**
     * Starts from DataHelper's default sort and is replaced by each choice from the sort dialog,
     * so reopening the dialog shows the current sort.
     */
    private Sort sort;
    /**
     * The same filter object is passed to the dialog each time, so earlier filter values show
     * again; only onResetFilter clears it.
     */
    private AssetEnquiryFilter assetFilter;
    private List<Asset> allAssets;
    /**
     * Set by the search screen with its own criteria object and used only to repeat the search
     * after an asset update.
     */
    private RequestSearchAsset requestSearchAsset;
    private VmAssetSearchResult viewModel;
    // store what type of view is currently.
    private boolean showAsImage;


    /**
     * This is lifecycle callback of fragment. Assigns context.
     *
     * @param context context
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * This is lifecycle callback of fragment. Inflates FrgAssetSearchResult layout.
     *
     * @param inflater  inflater of fragment takes ready xml code and turns it into view objects.
     * @param container container of fragment. Fragments are mapped to a view - so to access that
     *                  view this container property is used.
     * @param bs        savedInstanceState of the fragment. Used when fragment is recreated.
     * @return root view of the fragment.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle bs) {
        binding = FrgAssetSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * This is lifecycle callback of fragment. Triggered immediately after onCreateView method call.
     *
     * @param view View returned by onCreateView method.
     * @param bs   savedInstanceState of the fragment. Used when fragment is recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bs) {
        super.onViewCreated(view, bs);
        // The observer only delivers once the view lifecycle is started, which is after setRv has
        // created the adapter it uses.
        initViewModel();
        setPrerequisites();
        setOnClickListeners();
        setRv();
    }


    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmAssetSearchResult.class);
        viewModel.getResponseSearch().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // A failed response, or one the server marks unsuccessful, leaves the current list
                // unchanged with no message.
                if (apiResponse.isSuccessful()) {
                    SearchAssetResponse searchAssetResponse = (SearchAssetResponse) apiResponse.getResponse();
                    if (searchAssetResponse.isSuccessful()) {
                        allAssets = searchAssetResponse.getAssets();
                        adapter.initData(allAssets);
                        setTotalFound(allAssets.size());
                    }
                }
            }
        });
    }

    private void setPrerequisites() {
        sort = DataHelper.getDefaultSort();
        assetFilter = new AssetEnquiryFilter();
    }

    private void setRv() {
        adapter = new AdapterRvAssetEnquiry(context, this);
        binding.rv.setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(adapter);
        // Throws if setAllAssets was not called before the view was created, since allAssets is
        // then null.
        adapter.initData(allAssets);
        setTotalFound(allAssets.size());
    }

    private void setOnClickListeners() {
        binding.layoutCancel.setOnClickListener(this);
        binding.layoutFilter.setOnClickListener(this);
        binding.layoutSort.setOnClickListener(this);
        binding.tvList.setOnClickListener(this);
        binding.tvImage.setOnClickListener(this);
    }


    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.layoutSort:
                BtmDlgSort.newInstance(sort, new BtmDlgSort.SortChangedListener() {
                    @Override
                    public void onSortChanged(Sort _sort) {
                        sort = _sort;
                        // The adapter re-sorts its own data; the fragment only keeps the choice
                        // for the next dialog.
                        adapter.changeSortStrategy(sort);
                    }
                }).show(getChildFragmentManager(), "SORT");
                break;
            case R.id.layoutFilter:
                DlgAssetEnquiryFilter filter = DlgAssetEnquiryFilter.newInstance();
                filter.setAssetFilter(assetFilter);
                filter.setListener(new DlgAssetEnquiryFilter.OnFilterListener() {
                    @Override
                    public void onFilter(AssetEnquiryFilter eFilter) {
                        adapter.filter(eFilter);
                        // The filter icon turns orange while a filter is active and white
                        // otherwise.
                        setFilterOn(eFilter.isOn());
                    }

                    @Override
                    public void onResetFilter() {
                        assetFilter.reset();
                        adapter.resetFilter();
                        setFilterOn(false);
                    }
                });
                filter.show(getChildFragmentManager(), "FILTER");
                break;
            case R.id.layoutCancel:
                // Asks for confirmation before going back to the search form through the
                // activity's back handling.
                DlgAsk dlgAskBack = DlgAsk.newInstance(getString(R.string.confirm),
                        getString(R.string.back_to_search_menu_), getString(R.string.back),
                        getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        ((ActivityAssetEnquiry) context).onBackPressed();
                    }
                });
                dlgAskBack.show(getChildFragmentManager(), "BACK");
                break;
            case R.id.tvImage:
                // The guard makes a second tap on the active mode do nothing; the row views are
                // cleared before the adapter switches to image type 1.
                if (!showAsImage) {
                    showAsImage = true;
                    setSelected(binding.tvImage);
                    setNotSelected(binding.tvList);
                    binding.rv.removeAllViews();
                    // view type 1: image
                    adapter.changeViewType(1);
                }
                break;
            case R.id.tvList:
                // This mirrors the image case and switches the adapter back to list type 0 only
                // when the image view is showing.
                if (showAsImage){
                    showAsImage = false;
                    setSelected(binding.tvList);
                    setNotSelected(binding.tvImage);
                    binding.rv.removeAllViews();
                    // view type 0: list
                    adapter.changeViewType(0);
                }
                break;
        }
    }

    private void setFilterOn(boolean isOn) {
        binding.ivFilter.setColorFilter(ContextCompat.getColor(context,
                isOn ? R.color.orange : R.color.white));
    }

    private void setTotalFound(int itemCount) {
        binding.tvTotalFound.setText(Helper.addCommaToPrice(itemCount));
    }

    private void setNotSelected(TextView tv) {
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFourth));
    }

    private void setSelected(TextView tv) {
        tv.setTextColor(ContextCompat.getColor(context, R.color.black));
        tv.setBackgroundColor(ContextCompat.getColor(context, R.color.dodgerblue));
    }

    @Override
    public void onDestroyView() {
        // The adapter is null if the view was destroyed before setRv ran.
        if (adapter != null)
            adapter.removeListListener();
        super.onDestroyView();
    }

    public void setAllAssets(List<Asset> allAssets) {
        this.allAssets = allAssets;
    }

    @Override
    public void onItemSelected(Asset asset) {
        FrgShowAssetEnquiry frgDetail = FrgShowAssetEnquiry.newInstance();
        frgDetail.setFromFrg(2); //asset search result
        frgDetail.setAsset(asset);
        frgDetail.setAssetUpdatedListener(new FrgShowAssetEnquiry.OnAssetUpdatedListener() {
            @Override
            public void onAssetUpdated() {
                // Repeats the search with the same criteria; the response goes to the observer in
                // initViewModel, which reloads the adapter and the total.
                viewModel.repoSearch(requestSearchAsset, context);
            }
        });
        ((ActivityAssetEnquiry) context).setFragment(frgDetail, context.getString(R.string.asset));
    }

    public void setRequestSearchAsset(RequestSearchAsset requestAsset) {
        requestSearchAsset = requestAsset;
    }

    @Override
    public void onUpdateList(int count) {
        setTotalFound(count);
    }

}
