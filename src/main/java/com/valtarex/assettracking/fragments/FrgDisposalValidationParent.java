/*
 * Shows the result of a disposal scan split into Valid and Invalid tabs, collects a disposal
 * reason and description, and submits the valid assets through the view model. The host calls
 * setAssets, and usually setItemDeletionListener, before the view is created; onViewCreated then
 * partitions the assets into two lists that the child fragments share by reference. Deletions made
 * in the Valid tab arrive through a listener, shrink the valid list, refresh its tab count and are
 * forwarded to the host. The request object is read from SharedPref, filled from the form, and
 * cleared in SharedPref only after the server reports success.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityAssetDisposal;
import com.valtarex.adapters.AdapterVpCheckInOutValidation;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgDisposalValidationParentBinding;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.ReceiptHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.DisposalItem;
import com.valtarex.models.DisposalItemValidCategory;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Sort;
import com.valtarex.models.request.RequestDispose;
import com.valtarex.models.response.DisposeResponse;
import com.valtarex.sync.DisposalReason;
import com.valtarex.viewmodel.VmDisposalValidation;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Both the static constants and the order of pages in the pager use 0 for valid and 1 for invalid,
 * so tab positions, page indexes and getTabAt(FRG_VALID) all point to the same page.
 */
public class FrgDisposalValidationParent extends Fragment implements View.OnClickListener {

    public static final int FRG_VALID = 0;
    public static final int FRG_INVALID = 1;
    private FrgDisposalValidationParentBinding binding;
    private FrgDisposalValidation frgValid, frgInvalid;
    /**
     * assets is the unsplit list from the host; valid and invalid are built from it in
     * initFragments and handed to the child fragments, so removals here and in the Valid tab act
     * on the same list.
     */
    private List<DisposalItem> valid, invalid, assets;
    private AdapterVpCheckInOutValidation adapterVp;
    private Context context;
    private Sort sort;
    /**
     * Receives every deletion that comes from the Valid tab, after the local list has been
     * updated.
     */
    private OnItemDeletionListener itemDeletionListener;
    private CustomAlertDialog dlgLoading;
    /**
     * Loaded from SharedPref before the fragments are built; the reason, description, item ids and
     * kit flag are all written into this one object before it is sent.
     */
    private RequestDispose request;
    private VmDisposalValidation viewModel;
    private List<DisposalReason> reasons;

    public static FrgDisposalValidationParent newInstance() {
        return new FrgDisposalValidationParent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgDisposalValidationParentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The order matters: observers are registered before repoReasons runs, so its result is
     * caught; the request is loaded before any click can use it; and the lists and fragments exist
     * before setViewPager reads them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setPrerequisites();
        initFragments();
        setViewPager();
        setOnClickListeners();
        viewModel.repoReasons(context);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmDisposalValidation.class);
        // Until this observer fires, reasons keeps whatever value it had before, and the reason
        // picker is built from it.
        viewModel.getQueryDisposalReasons().observe(getViewLifecycleOwner(), new Observer<List<DisposalReason>>() {
            @Override
            public void onChanged(List<DisposalReason> disposalReasons) {
                reasons = disposalReasons;
            }
        });
        viewModel.getResponseSave().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                showDlgLoading(false);
                if (response.isSuccessful()) {
                    DisposeResponse disposeResponse = (DisposeResponse) response.getResponse();
                    if (disposeResponse.isSuccessful()) {
                        Utils.showToast(context, getString(R.string.assets_disposed_successfully));
                        // Stored criteria are reset only after a successful dispose, so after a
                        // failure the user's reason and description stay in SharedPref.
                        SharedPref.setRequestDisposalCriteria(new RequestDispose(), context);
                        // The receipt URL is built from the disposal row id returned by the
                        // server, and it is opened before the host activity is finished.
                        if (request.isPrintReceipt()) {
                            String url = ReceiptHelper.getPrintDisposalReceiptUrl(disposeResponse.getDisposalRowId(), context);
                            Helper.openBrowser(url, context);
                        }
                        ((ActivityAssetDisposal) context).finish();
                    } else {
                        Utils.showToast(context, disposeResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });
    }

    private void setViewPager() {
        // The list order sets the page positions that onConfigureTab below reads: index 0 is the
        // Valid fragment and index 1 the Invalid one.
        List<Fragment> frgs = new ArrayList<>();
        frgs.add(frgValid);
        frgs.add(frgInvalid);
        adapterVp = new AdapterVpCheckInOutValidation((AppCompatActivity) context, frgs);
        binding.viewPager.setAdapter(adapterVp);
        Helper.logDebug("FrgCheckInOutValidationParent", ", valid size is " + valid.size());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                if (position == 0) {
                    // With three valid assets this sets the title to the valid_ string followed by
                    // " (3)"; Locale.US keeps the digits Western whatever the device locale.
                    tab.setText(String.format(Locale.US, "%s (%d)",
                            getString(R.string.valid_),
                            valid.size()));
                } else if (position == 1) {
                    tab.setText(String.format(Locale.US, "%s (%d)",
                            getString(R.string.invalid),
                            invalid.size()));
                }
            }
        }).attach();
        // There are only two pages, so a limit of 3 keeps both fragments alive while the user
        // switches between tabs.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void setPrerequisites() {
        request = SharedPref.getRequestDisposalCriteria(context);
        sort = DataHelper.getDefaultSort();
    }

    /**
     * setAssets must have been called first, since assets is read here without a null check. Each
     * asset goes into exactly one list, chosen by isValid().
     */
    private void initFragments() {
        frgValid = FrgDisposalValidation.newInstance(FRG_VALID);
        frgInvalid = FrgDisposalValidation.newInstance(FRG_INVALID);
        valid = new ArrayList<>();
        invalid = new ArrayList<>();
        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).isValid()) {
                valid.add(assets.get(i));
            } else {
                invalid.add(assets.get(i));
            }
        }
        frgValid.setDeletionListener(new OnItemDeletionListener() {
            // Clearing the whole Valid tab empties the shared list in place rather than replacing
            // it, so the child fragment still holds the same reference.
            @Override
            public void onClearAll() {
                Helper.logDebug("FrgDisposalValidationParent", "inside on clear all, valid size is " + valid.size());
                valid.clear();
                Helper.logDebug("FrgDisposalValidationParent", "inside on clear all, valid size is " + valid.size());
                updateTabSize();
                itemDeletionListener.onClearAll();
            }

            @Override
            public void onClearCategory(DisposalItemValidCategory category) {
                Helper.logDebug("FrgDisposalValidationParent", "inside on clear category, category item size is " + category.getItems().size());
                // The loop runs at most once per item in the category. Each pass looks up the next
                // asset of that category in valid and removes it, and it stops early once no match
                // is left. A category with three items that has only two matches in valid removes
                // two.
                for (int i = 0; i < category.getItems().size(); i++) {
                    int position = DataHelper.getDisposalValidPositionByCategory(valid, category);
                    if (position == -1) {
                        break;
                    }
                    valid.remove(position);
                }
                frgValid.setTvEmpty(valid.size());

                Helper.logDebug("FrgDisposalValidationParent", "inside on clear category, valid size is " + valid.size());
                updateTabSize();
                itemDeletionListener.onClearCategory(category);

                // This delayed task only logs the size after one second and changes no state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Helper.logDebug("FrgDisposalValidationParent", "inside handler, valid size is " + valid.size());
                    }
                }, 1000);
            }

            @Override
            public void onClearItem(String itemRowId, String assetRowId) {
                // The lookup is made with itemRowId; if nothing matches, the list is left as it
                // was, but the empty-state text, the tab count and the host listener are still
                // updated.
                int position = DataHelper.getDisposalItemPositionByAssetId(valid, itemRowId);
                if (position != -1) {
                    valid.remove(position);
                }
                frgValid.setTvEmpty(valid.size());

                Helper.logDebug("FrgDisposalValidationParent", "inside on clear item, valid size is " + valid.size());
                updateTabSize();
                itemDeletionListener.onClearItem(itemRowId, assetRowId);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Helper.logDebug("FrgDisposalValidationParent", "inside handler, valid size is " + valid.size());
                    }
                }, 1000);
            }
        });
        frgValid.setAssets(valid);
        frgInvalid.setAssets(invalid);
    }

    /**
     * Only the Valid tab's title is updated, because deletions never touch the invalid list. The
     * text is set 200 ms later, and the isAdded check skips the update if the fragment has been
     * detached in the meantime.
     */
    private void updateTabSize() {
        if (binding.tabLayout.getTabAt(FRG_VALID) != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    Helper.logDebug("FrgDisposalValidationParent", "inside update tab size, valid size is " + valid.size());
                    binding.tabLayout.getTabAt(FRG_VALID)
                            .setText(String.format(Locale.US, "%s (%d)",
                                    getString(R.string.valid_),
                                    valid.size()));
                }
            }, 200);
        }
    }

    /**
     * This runs before checkInput, so the description and current item ids are written into
     * request even when validation then fails.
     */
    private void fillRequest() {
        request.setDescription(binding.etDescription.getText().toString());
        request.setItemRowIds(DataHelper.getDisposalItemRowIds(valid));
    }

    private void setOnClickListeners() {
        binding.layoutClear.setOnClickListener(this);
        binding.layoutSave.setOnClickListener(this);
        binding.layoutSort.setOnClickListener(this);
        binding.tvAssetDisposalReason.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutClear:
                DlgAsk.newInstance(getString(R.string.confirm),
                        getString(R.string.are_you_sure_you_want_to_clear_scanned_tags),
                        getString(R.string.clear),
                        getString(R.string.cancel),
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                // The host is told to clear all scanned items before the activity
                                // goes back.
                                if (itemDeletionListener != null)
                                    itemDeletionListener.onClearAll();
                                ((ActivityAssetDisposal) context).onBackPressed();
                            }
                        }).show(((ActivityAssetDisposal) context).getSupportFragmentManager(), "CLEAR");
                break;
            case R.id.layoutSave:
                // The checks in checkInput run against the request as filled here.
                fillRequest();
                if (checkInput()) {
                    DlgAsk dlgSaveAsk = DlgAsk.newInstance(getString(R.string.confirm),
                            getString(R.string.complete_asset_disposal),
                            getString(R.string.dispose),
                            getString(R.string.cancel));
                    dlgSaveAsk.setListener(new DlgAsk.OnResponseListener() {
                        @Override
                        public void onAccept() {
                            // If any valid asset belongs to a kit, a second three-way dialog
                            // decides the kit flag. The first two options dismiss the confirm
                            // dialog and save with disposeKit true or false, and cancel only
                            // dismisses it. With no kit involved, the request is saved with
                            // whatever kit flag it already holds.
                            if (DataHelper.hasDisposalAssetsAnyKit(valid)) {
                                DlgAskThreeOptions.newInstance(getString(R.string.confirm),
                                        getString(R.string.dispose_with_kit_message),
                                        getString(R.string.dispose_kit_too),
                                        getString(R.string.dispose_only_assets),
                                        getString(R.string.cancel),
                                        new DlgAskThreeOptions.OnResponseListener() {
                                            @Override
                                            public void onFirstOptionAccept() {
                                                dlgSaveAsk.dismiss();
                                                request.setDisposeKit(true);
                                                save();
                                            }

                                            @Override
                                            public void onSecondOptionAccept() {
                                                dlgSaveAsk.dismiss();
                                                request.setDisposeKit(false);
                                                save();
                                            }

                                            @Override
                                            public void onNegativeOption() {
                                                dlgSaveAsk.dismiss();
                                            }
                                        }).show(((ActivityAssetDisposal) context).getSupportFragmentManager(), "HAS_KIT");
                            } else {
                                save();
                            }
                        }
                    });
                    dlgSaveAsk.show(((ActivityAssetDisposal) context).getSupportFragmentManager(), "SAVE");
                }
                break;
            case R.id.layoutSort:
                // The chosen sort is kept in sort, so the dialog opens on it next time, and it is
                // applied to both tabs so they stay ordered the same way.
                BtmDlgSort.newInstance(sort, new BtmDlgSort.SortChangedListener() {
                    @Override
                    public void onSortChanged(Sort s) {
                        sort = s;
                        frgValid.changeSortStrategy(sort);
                        frgInvalid.changeSortStrategy(sort);
                    }
                }).show(getChildFragmentManager(), "SORT");
                break;
            case R.id.tvAssetDisposalReason:
                // The picker opens with the currently stored reason id. A choice updates both the
                // label and the request, so the label and what is saved stay the same.
                BtmDlgSelect.newInstance(getString(R.string.asset_disposal_reason),
                        request.getDisposalReasonRowId(),
                        0,
                        DataHelper.disposalReasonsToSimpleItems(reasons),
                        new BtmDlgSelect.OnItemSelectedListener() {
                            @Override
                            public void onItemSelect(SimpleItem item, int position) {
                                binding.tvAssetDisposalReason.setText(item.getName());
                                request.setDisposalReasonRowId(item.getId());
                            }
                        }).show(getChildFragmentManager(), "REASON");
                break;
        }
    }

    /**
     * Scan contents are cleared before sending, so only the item row ids set in fillRequest
     * identify the assets. The loading dialog stays up until the save observer gets a response.
     */
    private void save() {
        request.setScanContents(null);
        showDlgLoading(true);
        viewModel.repoSave(request, context);
    }

    /**
     * The checks run in order, and only the first failing one shows its toast. An empty valid list
     * is reported before a missing reason.
     */
    private boolean checkInput() {
        if (valid.size() < 1) {
            Utils.showToast(context, getString(R.string.no_valid_assets_found));
            return false;
        }

        if (Helper.isNullOrEmpty(request.getDisposalReasonRowId())) {
            Utils.showToast(context, getString(R.string.please_select_disposal_reasons));
            return false;
        }
        return true;
    }

    /**
     * Each call with true builds a new dialog and stores it in dlgLoading, so a call with false
     * dismisses only the most recently created one. The false path does nothing if no dialog was
     * ever created.
     */
    private void showDlgLoading(boolean show) {
        if (show) {
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing())
                dlgLoading.show();
        } else {
            Helper.logDebug("BtmDlgAttachments", "inside show dlg loading false, is null?" + (dlgLoading == null));
            if (dlgLoading != null)
                dlgLoading.dismiss();
        }
    }

    /**
     * The listener must be set before any deletion happens in the Valid tab, since the forwarding
     * callbacks in initFragments call it without a null check.
     */
    public void setItemDeletionListener(OnItemDeletionListener itemDeletionListener) {
        this.itemDeletionListener = itemDeletionListener;
    }

    /**
     * The list is only stored here; it is split into valid and invalid when the view is created,
     * so a later call does not change the tabs already built.
     */
    public void setAssets(List<DisposalItem> assets) {
        this.assets = assets;
    }

    /**
     * The Valid tab calls these methods and this class implements them, and it forwards the same
     * calls to whatever the host registered.
     */
    public interface OnItemDeletionListener {
        void onClearAll();

        void onClearItem(String categoryRowId, String itemRowId);

        void onClearCategory(DisposalItemValidCategory category);
    }
}
