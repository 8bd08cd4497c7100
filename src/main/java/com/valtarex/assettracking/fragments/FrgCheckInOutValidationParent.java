/*
 * Shows a list of check-in or check-out assets split across two tabs, valid and invalid, and lets
 * the user sort them, cancel, or move on to the completion step. The host must call setAssets,
 * setCheckIn and setOnDeleteListener before the view is created. When the view is created, the
 * assets are split into two lists, each list is handed to its child fragment, and the pager and
 * tab strip are wired up. Deletes on the valid tab are passed to the host listener, and the tab
 * title count is refreshed afterwards. The Next button passes the valid tab's current items to a
 * FrgCheckInOutCompletion.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valtarex.activity.ActivityCheckIn;
import com.valtarex.activity.ActivityCheckOut;
import com.valtarex.adapters.AdapterRvCheckoutValid;
import com.valtarex.adapters.AdapterVpCheckInOutValidation;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgCheckInOutValidationParentBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Sort;
import com.valtarex.sync.ItemCheckInOut;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrgCheckInOutValidationParent extends Fragment implements View.OnClickListener {

    private Context context;
    private FrgCheckInOutValidationParentBinding binding;
    private AdapterVpCheckInOutValidation adapterVp;
    private FrgCheckInOutValidation frgValid, frgInvalid;
    private Sort sort;

    public static final int FRG_VALID = 0;
    public static final int FRG_INVALID = 1;

    /**
     * Both valid and invalid are rebuilt from assets in initFragments, so assets must already be
     * set when the view is created or the loop there fails on null.
     */
    private List<ItemCheckInOut> valid, invalid, assets;
    private boolean isCheckIn;

    /**
     * Supplied by the host; it is only called for deletes on the valid tab, and only when the
     * asset id is in the valid list.
     */
    private AdapterRvCheckoutValid.OnDeleteListener onDeleteListener;

    public static FrgCheckInOutValidationParent newInstance() {
        return new FrgCheckInOutValidationParent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgCheckInOutValidationParentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initFragments must run before setViewPager, which reads frgValid,
        // frgInvalid and the valid and invalid lists.
        setPrerequisites();
        initFragments();
        setViewPager();
        setOnClickListeners();
    }

    private void setPrerequisites() {
        sort = DataHelper.getDefaultSort();
    }

    private void setViewPager() {
        List<Fragment> tabs = new ArrayList<>();
        tabs.add(frgValid);
        tabs.add(frgInvalid);

        adapterVp = new AdapterVpCheckInOutValidation((AppCompatActivity) context, tabs);
        binding.viewPager.setAdapter(adapterVp);
        Helper.logDebug("FrgCheckInOutValidationParent", ", valid size is " + valid.size());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Counts are read when the tab is set up. For example, 5 assets with 3 valid give
                // the valid label followed by (3) and the invalid label followed by (2).
                if (position == 0) {
                    tab.setText(String.format(Locale.US, "%s (%d)", getString(R.string.valid_), valid.size()));
                } else if (position == 1) {
                    tab.setText(String.format(Locale.US, "%s (%d)", getString(R.string.invalid), invalid.size()));
                }
            }
        }).attach();

        // A limit of 3 is more than the two pages, so neither child fragment's page is let go when
        // the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void initFragments() {
        frgValid = FrgCheckInOutValidation.newInstance(FRG_VALID);
        frgInvalid = FrgCheckInOutValidation.newInstance(FRG_INVALID);

        frgValid.setCheckIn(isCheckIn);
        frgInvalid.setCheckIn(isCheckIn);

        valid = new ArrayList<>();
        invalid = new ArrayList<>();

        // Each asset goes into exactly one list based on isValid, and the input order is kept
        // within each list.
        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).isValid()) {
                valid.add(assets.get(i));
            } else {
                invalid.add(assets.get(i));
            }
        }

        frgValid.setListener(new AdapterRvCheckoutValid.OnDeleteListener() {
            @Override
            public void onDelete(String assetId, String enterprise) {
                // A delete is forwarded only if the id is found in the valid list, that is, when
                // the position is not -1.
                if (DataHelper.getAssetPositionByAssetId(valid, assetId) != -1) {
                    onDeleteListener.onDelete(assetId, enterprise);
                    if (binding.tabLayout.getTabAt(0) != null) {
                        // Refresh the valid tab count once the list has been updated
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The post runs 200 ms later, when the fragment may no longer be
                                // attached, and getString would throw an IllegalStateException in
                                // that case.
                                if (!isAdded()) return;
                                // The count comes from frgValid.getData() rather than the valid
                                // list, so it shows what the child fragment holds after the
                                // delete.
                                binding.tabLayout.getTabAt(0).setText(String.format
                                        (Locale.US, "%s" + " (%d)", getString(R.string.valid_), frgValid.getData().size()));
                            }
                        }, 200);
                    }
                }
            }
        });

        frgValid.setAssets(valid);
        frgInvalid.setAssets(invalid);

    }

    private void setOnClickListeners() {
        binding.layoutCancel.setOnClickListener(this);
        binding.layoutNext.setOnClickListener(this);
        binding.layoutSort.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCancel:
                ((AppCompatActivity) context).onBackPressed();
                break;
            case R.id.layoutNext:
                if (checkInput()) {
                    FrgCheckInOutCompletion frgCheckout = FrgCheckInOutCompletion.newInstance();
                    // The completion step gets the valid tab's current data, which reflects any
                    // deletes and sorting.
                    frgCheckout.setItems(frgValid.getData());
                    frgCheckout.setCheckIn(isCheckIn);
                    // The context is cast to a different activity depending on isCheckIn, so the
                    // host must match that flag or a ClassCastException follows.
                    if (isCheckIn) {
                        ((ActivityCheckIn) context).setFragment(frgCheckout, context.getString(R.string.complete_checkin));
                    } else {
                        ((ActivityCheckOut) context).setFragment(frgCheckout, context.getString(R.string.complete_checkout));
                    }
                }
                break;
            case R.id.layoutSort:
                // The dialog opens with the current sort. The chosen sort is stored so the next
                // opening shows it, and it is applied to both tabs so they stay in the same order.
                BtmDlgSort.newInstance(sort, new BtmDlgSort.SortChangedListener() {
                    @Override
                    public void onSortChanged(Sort s) {
                        sort = s;
                        frgValid.changeSortStrategy(sort);
                        frgInvalid.changeSortStrategy(sort);
                    }
                }).show(getChildFragmentManager(), "SORT");
                break;
        }
    }

    private boolean checkInput() {
        // Having no valid items blocks moving on, so the completion step never receives an empty
        // list from here.
        if (frgValid.getData().size() < 1) {
            Utils.showToast(context, getString(R.string.No_valid_asset_found_to_check_out));
            return false;
        }
        return true;
    }

    public void setOnDeleteListener(AdapterRvCheckoutValid.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * The list is kept as given and read only in initFragments, so later changes to it do not
     * reach the tabs once the view exists.
     */
    public void setAssets(List<ItemCheckInOut> assets) {
        this.assets = assets;
    }

    /**
     * Must be set before the view is created, because it is copied into both child fragments then
     * and also picks which activity receives the completion fragment.
     */
    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }
}
