/*
 * Shows the asset-labelling screen, where found assets are split into Pending and Done tabs that
 * share one search, filter and sort state. On create, three server calls run in a chain through
 * the view model's live data: the description-builder mode, then the item conditions, then either
 * the saved search or an opened search dialog. Each search result is regrouped by category, pushed
 * into the pending fragment, and its criteria saved so the next launch can rerun it. Fragments
 * call back into the public methods to move assets to Done and to read conditions, the description
 * mode and the shown assets.
 */
package com.valtarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.valtarex.adapters.AdapterVpAffixLabels;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgSort;
import com.valtarex.assettracking.fragments.DlgAffixLabelFilter;
import com.valtarex.assettracking.fragments.DlgAffixLabelSearch;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.FrgAffixLabels;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.AffixLabelAssetCategorized;
import com.valtarex.models.AffixLabelFilter;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Sort;
import com.valtarex.models.WikiModel;
import com.valtarex.models.request.RequestSearchAffixLabel;
import com.valtarex.models.response.ResponseDescriptionBuilder;
import com.valtarex.models.response.SearchAffixLabelResponse;
import com.valtarex.sync.ConditionParent;
import com.valtarex.sync.ItemCondition;
import com.valtarex.viewmodel.VmAffixLabel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityAffixLabels extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab and page indexes, which must match the order the fragments are added to the pager list
     * in setViewPager.
     */
    public static final int FRG_PENDING = 0;
    public static final int FRG_DONE = 1;

    /**
     * Categorised copy of the latest search result; it is cleared and refilled in place, so the
     * list object given to the pending fragment is kept.
     */
    private List<AffixLabelAssetCategorized> allCategoriezdAsset;
    /**
     * Categorised Done assets, kept here so that later moves can merge into the groups built so
     * far.
     */
    private List<AffixLabelAssetCategorized> doneCategories;
    private WikiIcon wikiIcon;
    private ImageView ivFilter, ivBack;
    private FrgAffixLabels frgPending, frgDone;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private LinearLayout layoutSearch, layoutCancel, layoutFilter, layoutSort;
    private AdapterVpAffixLabels adapterVp;
    private Sort sort;
    /**
     * Count shown on the Done tab; it is set at once in setDoneTabSize even though the label
     * itself changes later.
     */
    private int doneSize;
    private CustomAlertDialog dlgLoading;
    private List<ItemCondition> conditions;
    private VmAffixLabel viewModel;
    /**
     * Current search criteria, first read from shared preferences and then replaced by each
     * completed search.
     */
    private RequestSearchAffixLabel requestSearch;
    private AffixLabelFilter affixLabelFilter;
    private boolean isDescriptionAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affix_labels);
        initViews();
        initFragments();
        initViewModel();
        setViewPager();
        setOnClickListeners();
        obtainSearchRequest();
        setWikiIcon();
        showDlgLoading(true);
        viewModel.repoDescriptionBuilder(this);
    }

    private void setWikiIcon() {
        wikiIcon.setWikiModel(new WikiModel(
                "https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#Affix_Labels",
                getString(R.string.affixLabels)
        ));
    }

    /**
     * Both tabs use the same fragment class; the position set here is what tells each instance
     * which list it holds.
     */
    private void initFragments() {
        frgPending = FrgAffixLabels.newInstance();
        frgDone = FrgAffixLabels.newInstance();
        frgPending.setPosition(FRG_PENDING);
        frgDone.setPosition(FRG_DONE);
    }

    private void obtainSearchRequest() {
        requestSearch = SharedPref.getAffixSearchCriteria(this);
    }

    private void setViewPager() {
        List<FrgAffixLabels> fragments = new ArrayList<>();
        fragments.add(frgPending);
        fragments.add(frgDone);
        adapterVp = new AdapterVpAffixLabels(this, fragments);
        viewPager.setAdapter(adapterVp);
        // The mediator titles tabs by pager position; the counts are added later by
        // setPendingTabSize and setDoneTabSize.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                if (position == FRG_PENDING) {
                    tab.setText(getString(R.string.pending));
                } else if (position == FRG_DONE) {
                    tab.setText(getString(R.string.done));
                }
            }
        }).attach();

        // With only two pages, a limit of 2 keeps both fragments alive, so sort, filter and list
        // updates reach the tab that is not on screen.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Each observer starts the next request, so the calls run in a fixed order: description mode,
     * then conditions, then search.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmAffixLabel.class);

        viewModel.getResponseDescriptionBuilder().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    ResponseDescriptionBuilder response = (ResponseDescriptionBuilder) apiResponse.getResponse();
                    // Auto mode is read only when the mode string equals "Auto" exactly; any other
                    // value gives false.
                    isDescriptionAuto = response.getMode().equals("Auto");
                    viewModel.repoGetConditions(ActivityAffixLabels.this);
                } else {
                    // A failure here or in the conditions call closes the screen, since it cannot
                    // work without these values.
                    onApiFirstLoadFailed(getString(R.string.server_error));
                }
            }
        });

        viewModel.getResponseConditions().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    ConditionParent conditionParent = (ConditionParent) apiResponse.getResponse();
                    conditions = conditionParent.getConditions();

                    // With no saved criteria the user must search first; the search dialog returns
                    // its results directly, not through the view model.
                    if (requestSearch.isEmpty()) {
                        showDlgLoading(false);
                        showDlgSearch();
                    } else {
                        viewModel.repoSearch(requestSearch, ActivityAffixLabels.this);
                    }

                } else {
                    onApiFirstLoadFailed(getString(R.string.server_error));
                }
            }
        });

        viewModel.getResponseSearch().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // The dialog is hidden before the result is checked, so it also closes on failure.
                showDlgLoading(false);

                if (apiResponse.isSuccessful()) {
                    SearchAffixLabelResponse response = (SearchAffixLabelResponse) apiResponse.getResponse();

                    // The HTTP call can succeed while the response body reports failure; both
                    // cases only show a toast and keep the current lists.
                    if (response.isSuccessful()) {
                        Helper.logDebug("ActivityAffixLabels", "inside repo search," +
                                "size is " + response.getList().size() + " list is " + response.getList());
                        onSearchDone(requestSearch, response.getList());
                    } else {
                        Utils.showToast(ActivityAffixLabels.this,
                                getString(R.string.failed_to_fetch_new_pending_list));
                    }
                } else {
                    Utils.showToast(ActivityAffixLabels.this,
                            getString(R.string.failed_to_fetch_new_pending_list));
                }
            }
        });
    }

    /**
     * Used only for the first two startup calls: it hides the dialog, shows the message and leaves
     * the activity.
     */
    private void onApiFirstLoadFailed(String message) {
        showDlgLoading(false);
        Utils.showToast(ActivityAffixLabels.this, message);
        onBackPressed();
    }

    private void showDlgSearch() {
        DlgAffixLabelSearch fragment = DlgAffixLabelSearch.newInstance();
        fragment.setRequestSearch(requestSearch);
        fragment.setListener(new DlgAffixLabelSearch.OnSearchResultListener() {
            @Override
            public void onSearchResult(RequestSearchAffixLabel request, List<AffixLabelAsset> list) {
                resetFilter();
                onSearchDone(request, list);
            }
        });
        fragment.show(getSupportFragmentManager(), "SEARCH");
    }

    /**
     * Shared by the dialog path and the view-model path; the pending tab is rebuilt from scratch,
     * while Done keeps its assets.
     */
    private void onSearchDone(RequestSearchAffixLabel request, List<AffixLabelAsset> list) {
        if (allCategoriezdAsset != null) {
            allCategoriezdAsset.clear();
        } else {
            allCategoriezdAsset = new ArrayList<>();
        }
        allCategoriezdAsset.addAll(DataHelper.categorizeAffixLabelAssets(list));
        requestSearch = request;
        // The pending fragment gets both the grouped and the flat list; the Pending count comes
        // from the flat list's size.
        frgPending.setList(allCategoriezdAsset, list);
        setPendingTabSize(list.size());
        // This does not change the Done count; it only rewrites the label after the new search.
        setDoneTabSize(doneSize);
        // Saving the criteria here means a reopened screen goes straight to repoSearch instead of
        // the dialog.
        SharedPref.setAffixSearchCriteria(request, ActivityAffixLabels.this);
    }

    private void initViews() {
        viewPager = findViewById(R.id.viewPager);
        layoutCancel = findViewById(R.id.layoutCancel);
        layoutSearch = findViewById(R.id.layoutSearch);
        layoutFilter = findViewById(R.id.layoutFilter);
        layoutSort = findViewById(R.id.layoutSort);
        tabLayout = findViewById(R.id.tabLayout);
        ivFilter = findViewById(R.id.ivFilter);
        ivBack = findViewById(R.id.ivBack);
        wikiIcon = findViewById(R.id.wikiIcon);
    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void showDlgLoading(boolean isShow) {
        if (isShow) {
            // A new dialog is built only when none is showing, so hiding always reaches it.
            if (dlgLoading != null && dlgLoading.isShowing()) {
                return;
            }
            // Not cancelable, so the user cannot dismiss the dialog while the chained calls are
            // running.
            dlgLoading = new CustomAlertDialog(this, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            if (dlgLoading != null) {
                if (dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.layoutCancel:
                DlgAsk dlgAsk = DlgAsk.newInstance(
                        getString(R.string.confirm),
                        getString(R.string.cancel_affixing_these_assets),
                        getString(R.string.cancel_affixing),
                        getString(R.string.continue_affixing),
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                // Saved criteria are replaced with a new request object before
                                // leaving, so the old search is not reused on the next launch.
                                SharedPref.setAffixSearchCriteria(new RequestSearchAffixLabel(), ActivityAffixLabels.this);
                                onBackPressed();
                            }
                        }
                );
                dlgAsk.show(getSupportFragmentManager(), "DELETE");
                break;

            case R.id.layoutSearch:
                showDlgSearch();
                break;

            case R.id.layoutFilter:
                showDlgFilter();
                break;

            case R.id.layoutSort:
                // Default sort is created lazily: category first, second field not selected, both
                // in A–Z order.
                if (sort == null) {
                    sort = new Sort(Constants.SORT_TYPE_CATEGORY, Constants.SORT_TYPE_NOT_SELECTED, Constants.SORT_ORDER_A_Z, Constants.SORT_ORDER_A_Z);
                }

                BtmDlgSort dlgSort = BtmDlgSort.newInstance(sort, new BtmDlgSort.SortChangedListener() {
                    @Override
                    public void onSortChanged(Sort sort) {
                        // The chosen sort is stored so the next sort dialog opens with it, and it
                        // goes to both tabs so their order stays the same.
                        ActivityAffixLabels.this.sort = sort;
                        frgPending.changeSort(sort);
                        frgDone.changeSort(sort);
                    }
                });
                dlgSort.show(getSupportFragmentManager(), "SORT");
                break;
        }
    }

    private void showDlgFilter() {
        DlgAffixLabelFilter fragment = DlgAffixLabelFilter.newInstance();

        // The same filter object is passed back to each dialog, so it opens with the last applied
        // values.
        if (affixLabelFilter == null) {
            affixLabelFilter = new AffixLabelFilter();
        }

        fragment.setAffixLabelFilter(affixLabelFilter);

        fragment.setListener(new DlgAffixLabelFilter.OnFilterListener() {
            @Override
            public void onFilter(AffixLabelFilter filter) {
                affixLabelFilter = filter;

                // Fragments are only updated once the pager adapter exists.
                if(adapterVp != null) {
                    frgPending.filter(filter);
                    frgDone.filter(filter);
                }

                // The filter icon is tinted white when no filter is set and orange when one is
                // active.
                if(filter.isEmpty()) {
                    ivFilter.setColorFilter(ContextCompat.getColor(ActivityAffixLabels.this, com.salario.drawview.R.color.white));
                } else {
                    ivFilter.setColorFilter(ContextCompat.getColor(ActivityAffixLabels.this, R.color.orange));
                }
            }

            @Override
            public void onResetFilter() {
                resetFilter();
            }
        });
        fragment.show(getSupportFragmentManager(),"FILTER");
    }

    /**
     * Resets the shared filter in place, creating it first if the filter dialog was never opened,
     * then clears both tabs and the icon tint.
     */
    private void resetFilter() {

        if(affixLabelFilter == null) {
            affixLabelFilter = new AffixLabelFilter();
        }

        affixLabelFilter.reset();

        if(adapterVp != null) {
            frgPending.resetFilter();
            frgDone.resetFilter();
        }
        ivFilter.setColorFilter(ContextCompat.getColor(ActivityAffixLabels.this, com.salario.drawview.R.color.white));
    }

    /**
     * The label change runs 400 ms later on the main looper; for 5 assets it reads "%s (%d)"
     * filled as the Pending string followed by "(5)".
     */
    public void setPendingTabSize(int size) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Helper.logDebug("AdapterRvAffixLabel", "inside set pending size, size is " + size);
                tabLayout.getTabAt(FRG_PENDING).setText(String.format(Locale.US, "%s (%d)", getString(R.string.pending), size));
            }
        }, 400);
    }

    /**
     * For example, doneSize 3 with 2 newly moved assets is called as setDoneTabSize(5), and the
     * label shows 5 after 400 ms.
     */
    public void setDoneTabSize(int size) {
        doneSize = size;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Helper.logDebug("AdapterRvAffixLabel", "inside set done size, size is " + size);
                tabLayout.getTabAt(FRG_DONE).setText(String.format(Locale.US, "%s (%d)", getString(R.string.done), size));
            }
        }, 400);
    }

    /**
     * Moves assets into Done and then reruns the saved search after 500 ms, so the Pending list
     * comes from the server and is not edited locally.
     */
    public void removeFromPendingAddToDone(List<AffixLabelAsset> assets, boolean fetchNew) {
        // When Done already has groups, the assets are merged into them and the whole list is
        // replaced; otherwise new groups are built and appended.
        if (doneCategories != null && doneCategories.size() != 0) {
            Helper.logDebug("ActivityAffixLabels", "done categories are " + doneCategories.toString());
            doneCategories = DataHelper.categorizeAffixLabelAssets(doneCategories, assets);
            Helper.logDebug("ActivityAffixLabels", "done categories are " + doneCategories.toString());
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Helper.logDebug("ActivityAffixLabels", "inside remove from pending, ");
                    // The fragment update is posted 300 ms later on the main looper, after the
                    // categorised list above is already built.
                    frgDone.setList(doneCategories, assets);
                }
            }, 300);

            Helper.logDebug("ActivityAffixLabels", "inside removeAdd else, " +
                    "categories are " + doneCategories.toString());
        } else {
            doneCategories = new ArrayList<>();
            List<AffixLabelAssetCategorized> newCategories = DataHelper.categorizeAffixLabelAssets(assets);
            Helper.logDebug("ActivityAffixLabels", "new categories are " + newCategories.toString());
            Helper.logDebug("ActivityAffixLabels", "done categories are " + doneCategories.toString());
            doneCategories.addAll(newCategories);
            Helper.logDebug("ActivityAffixLabels", "new categories are " + newCategories.toString());
            Helper.logDebug("ActivityAffixLabels", "done categories are " + doneCategories.toString());
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frgDone.addList(newCategories, assets);
                }
            }, 300);
            Helper.logDebug("ActivityAffixLabels", "inside removeAdd if, " +
                    "categories are " + doneCategories.toString());
        }

        // The count grows by the number of assets passed in, whether or not they were already in
        // Done.
        setDoneTabSize(doneSize + assets.size());

        Helper.logDebug("ActivityAffixLabels", "done tab size is " + doneSize);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is shown only when the caller asks; the search itself always
                // runs, and its observer hides the dialog and refreshes Pending.
                if (fetchNew) {
                    showDlgLoading(true);
                }

                viewModel.repoSearch(requestSearch, ActivityAffixLabels.this);
            }
        }, 500);
    }

    /**
     * Expects doneCategories to be filled already and to contain the given category; the items are
     * removed from that group and then merged back in, so edited items move to the group that now
     * fits them.
     */
    public void updateDone(List<AffixLabelAsset> items, AffixLabelAssetCategorized category) {
        Helper.logDebug("ActivityAffixLabels", "inside update done," +
                "done categories are " + doneCategories.toString());
        int catPos = DataHelper.getCategoryPositionByCategory(doneCategories, category);
        for (int i = 0; i < items.size(); i++) {
            int assetPos = DataHelper.getAssetIndexInCategory(doneCategories.get(catPos), items.get(i));
            Helper.logDebug("ActivityAffixLabels", "inside delete asset from cat," +
                    " i is " + i + ", remove index is " + assetPos);
            // Items not found in the group (index -1) are skipped, and only the merge step adds
            // them.
            if (assetPos != -1) {
                doneCategories.get(catPos).getAssets().remove(assetPos);
            }
        }
        // A group left with no assets is dropped, so Done never shows an empty category.
        if (doneCategories.get(catPos).getAssets().size() == 0) {
            doneCategories.remove(catPos);
        }
        doneCategories = DataHelper.categorizeAffixLabelAssets(doneCategories, items);
        Helper.logDebug("ActivityAffixLabels", "inside update done," +
                " merged categories are " + doneCategories.toString());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Helper.logDebug("ActivityAffixLabels", "inside update done," +
                        " adapter vp size=" + adapterVp.getFragments().size());
                frgDone.setList(doneCategories, items);
            }
        }, 300);
    }

    /**
     * Null until the conditions response arrives during startup.
     */
    public List<ItemCondition> getConditions() {
        return conditions;
    }

    public boolean isDescriptionAuto() {
        return isDescriptionAuto;
    }

    /**
     * Delegates to the pending fragment; the Done tab's assets are not included.
     */
    public List<AffixLabelAsset> getShowedAssets() {
        return frgPending.getShowedAssets();
    }
}
