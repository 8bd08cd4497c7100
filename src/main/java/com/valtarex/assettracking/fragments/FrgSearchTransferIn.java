/*
 * Lets the user find a pending transfer either by transfer-out id or by destination location,
 * saves the chosen transfer locally, and then hands off to the transfer-in screen. When the view
 * is created, it sets up the repositories and observes three view-model streams. It then checks in
 * the background whether a non-scan transfer-out batch is already stored; if one is, it goes
 * straight on. A location search fills a clickable list, loading locations first if none are
 * cached, and tapping a row runs the id search. A successful id search writes the batch and its
 * items before navigating; the loading dialog is shown before each server call and dismissed by
 * the response observers.
 */
package com.valtarex.assettracking.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityTransferIn;
import com.valtarex.adapters.AdapterRvTransferredOut;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgSearchTransferInBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.db.HHTransferOutRepository;
import com.valtarex.helper.Helper;
import com.valtarex.models.TransferOutModel;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSearchTransferInByLocationId;
import com.valtarex.models.request.RequestSearchTransferInByTransferOutId;
import com.valtarex.models.response.SearchTransferInByLocationIdResponse;
import com.valtarex.viewmodel.VmSearchTransferIn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The host must be ActivityTransferIn, because back handling and navigation cast the attached
 * context to that class.
 */
public class FrgSearchTransferIn extends Fragment implements View.OnClickListener {

    /**
     * Results of the last location search; replaced by an empty list when a new location is picked
     * and emptied in place by clear.
     */
    private List<TransferOutModel> transferOutModels;
    private TransferOutModel selectedTransferOutModel;
    /**
     * Stays 0 until a location is picked in the tree dialog, and is reset to 0 by clear.
     */
    private int selectedLocationId = 0;
    /**
     * Tree items handed to the list adapter; fetched only when a non-empty location search finds
     * this still null or empty.
     */
    private List<TreeItem> locations;

    private CustomAlertDialog dlgLoading;
    private VmSearchTransferIn viewModel;
    private Context context;
    /**
     * Chooses which input and which request onSearch uses; it starts as true, so the id input is
     * shown first.
     */
    private boolean isSearchByTransferOutId = true;
    private FrgSearchTransferInBinding binding;

    private DatabaseHelper dbHelper;
    private HHTransferOutRepository batchRepo;
    private HHTransferOutItemRepository itemRepo;


    public static FrgSearchTransferIn newInstance() {
        return new FrgSearchTransferIn();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, dialogs, the database helper and the activity casts made later.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgSearchTransferInBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Repositories must exist before LoadData runs, because its background check queries
        // batchRepo.
        setPrerequisites();
        initViewModel();
        setOnClickListeners();
        changeSelectedSearchBy();

        // If a stored batch already exists, this skips the search and opens the transfer-in screen
        // directly.
        new LoadData().execute();
    }

    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
        itemRepo = new HHTransferOutItemRepository(dbHelper);
        batchRepo = new HHTransferOutRepository(dbHelper);
    }

    private void initViewModel() {
        // The view model is scoped to this fragment, and each observer is bound to the view
        // lifecycle, so the callbacks stop when the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(VmSearchTransferIn.class);
        viewModel.getSearchByLocationIdResponse().observe(getViewLifecycleOwner(), responseResult -> {
            if (responseResult.isSuccessful()) {
                SearchTransferInByLocationIdResponse response = (SearchTransferInByLocationIdResponse) responseResult.getResponse();
                transferOutModels = response.transferOutResult;
                // With results but no cached locations, the list is built later by the locations
                // observer, so the dialog stays up until then.
                if (!transferOutModels.isEmpty()) {
                    if (locations == null || locations.isEmpty()) {
                        viewModel.repoLocations(context);
                    } else {
                        onSearchByLocationSucceeded();
                    }
                } else {
                    Utils.showToast(context, getString(R.string.no_pending_transfers_for_this_location));
                    showDlgLoading(false);
                }

            } else {
                Utils.showToast(context, getString(R.string.server_error));
                showDlgLoading(false);
            }
        });

        // Handles both a manual id search and a tap on a location-search row, since both call
        // repoSearchByTransferOutId.
        viewModel.getSearchByTransferOutIdResponse().observe(getViewLifecycleOwner(), responseResult -> {
            if (responseResult.isSuccessful()) {
                TransferOutModel responseModel = (TransferOutModel) responseResult.getResponse();
                // The dialog is dismissed here, before the save starts, so no dialog is shown
                // while SaveSearchData writes.
                showDlgLoading(false);
                // A result counts as found only when it is non-null and carries a
                // transferOutRowId; otherwise the id is reported as wrong.
                if (responseModel != null && ! Helper.isNullOrEmpty(responseModel.transferOutRowId)) {
                    selectedTransferOutModel = responseModel;
                    new SaveSearchData().execute();
                } else {
                    Utils.showToast(context, getString(R.string.wrong_transfer_out_id_entered));
                }
            } else {
                Utils.showToast(context, getString(R.string.server_error));
                showDlgLoading(false);
            }
        });

        // Caches the locations and builds the list from the transferOutModels stored by the
        // location observer.
        viewModel.getLocations().observe(getViewLifecycleOwner(), treeItems -> {
            locations = treeItems;
            onSearchByLocationSucceeded();
        });
    }

    /**
     * Runs the stored-batch check off the main thread and navigates on the main thread when the
     * check returns true.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadData extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            showDlgLoading(true);
        }

        @Override
        protected void onPostExecute(Boolean hasData) {
            if (hasData)
                navigateToFrgTransferIn();
            showDlgLoading(false);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return hasData();
        }
    }

    /**
     * Stamps the capture time in UTC format and sets isTransferOutScan to false, the flag that
     * hasData queries, so a later visit finds this batch. The batch is created before its items,
     * and the items are keyed by the batch's transferOutRowId.
     */
    private class SaveSearchData extends AsyncTask<Void, Integer, Void> {

        protected Void doInBackground(Void... values) {
            selectedTransferOutModel.capturedDate = Utils.fullFormatDateUTC(dbHelper, new Date());
            selectedTransferOutModel.isTransferOutScan = false;
            batchRepo.Create(selectedTransferOutModel);
            itemRepo.CreateByTransferOutItem(selectedTransferOutModel.transferOutItems, String.valueOf(selectedTransferOutModel.transferOutRowId));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            navigateToFrgTransferIn();
        }
    }

    /**
     * Throws ClassCastException if the host is not ActivityTransferIn.
     */
    private void navigateToFrgTransferIn() {
        ((ActivityTransferIn) context).navigateToTransferInFragment();
    }

    private void onSearchByLocationSucceeded() {
        // A new adapter is built on every success from the current models and locations, and
        // tapping a row searches by that row's transferOutId.
        binding.rvTransferOutItems.setAdapter(new AdapterRvTransferredOut(context, transferOutModels, locations, new AdapterRvTransferredOut.ItemClickListener() {
            @Override
            public void onItemClicked(TransferOutModel model) {
                showDlgLoading(true);
                viewModel.repoSearchByTransferOutId(getSearchByTransferOutRequest(model.transferOutId), context);
            }
        }));
        showRvTransferOutItems();
        showDlgLoading(false);
    }

    private void showRvTransferOutItems() {
        binding.layoutRv.setVisibility(View.VISIBLE);
        binding.tvHint.setVisibility(View.GONE);
    }

    private void showHint() {
        binding.layoutRv.setVisibility(View.GONE);
        binding.tvHint.setVisibility(View.VISIBLE);
    }

    private void setOnClickListeners() {
        binding.layoutClear.setOnClickListener(this);
        binding.layoutBack.setOnClickListener(this);
        binding.layoutSearch.setOnClickListener(this);
        binding.tvTransferOutId.setOnClickListener(this);
        binding.tvTransferToLocation.setOnClickListener(this);
        binding.tvToLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id across the six views registered in setOnClickListeners.
        switch (v.getId()) {
            case R.id.layoutBack:
                ((ActivityTransferIn) context).onBackPressed();
                break;
            case R.id.layoutClear:
                clearValues();
                break;
            case R.id.layoutSearch:
                onSearch();
                break;
            case R.id.tvToLocation:
                // On pick, the location id and name are stored, and results are reset to an empty
                // list so that switching modes shows the hint until a new search runs.
                BtmDlgTree.newInstance(2, false, (item, index, isChecked) -> {
                    selectedLocationId = item.getId();
                    binding.tvToLocation.setText(item.getName());
                    transferOutModels = new ArrayList<>();
                })
                        .show(getChildFragmentManager(), "LOCATION");
                break;
            case R.id.tvTransferOutId:
                isSearchByTransferOutId = true;
                changeSelectedSearchBy();
                break;
            case R.id.tvTransferToLocation:
                isSearchByTransferOutId = false;
                changeSelectedSearchBy();
                break;
        }
    }

    /**
     * Validates only the active mode's input, shows the loading dialog, then sends the matching
     * request.
     */
    private void onSearch() {
        if (checkInput()) {
            if (isSearchByTransferOutId) {
                showDlgLoading(true);
                viewModel.repoSearchByTransferOutId(getSearchByTransferOutRequest(binding.etTransferOutId.getText().toString()), context);
            }
            else {
                showDlgLoading(true);
                viewModel.repoSearchByLocationId(getSearchByLocationRequest(), context);
            }
        }
    }

    private RequestSearchTransferInByLocationId getSearchByLocationRequest() {
        return new RequestSearchTransferInByLocationId(400, 0, selectedLocationId);
    }

    private RequestSearchTransferInByTransferOutId getSearchByTransferOutRequest(String transferOutId) {
        return new RequestSearchTransferInByTransferOutId(400, 0, transferOutId);
    }

    /**
     * Resets both inputs whatever the mode, so switching modes after a clear starts empty.
     */
    private void clearValues() {
        binding.etTransferOutId.setText("");
        binding.tvToLocation.setText(getString(R.string.select));
        selectedLocationId = 0;
        if (transferOutModels != null)
            transferOutModels.clear();

        showHint();
    }

    /**
     * Highlights the active tab and shows its input. The list reappears only in location mode with
     * results, for example after a search that returned 3 transfers; otherwise the hint shows.
     */
    private void changeSelectedSearchBy() {
        setSelected(isSearchByTransferOutId ? binding.tvTransferOutId : binding.tvTransferToLocation);
        setNotSelected(isSearchByTransferOutId ? binding.tvTransferToLocation : binding.tvTransferOutId);
        binding.layoutTransferOutId.setVisibility(isSearchByTransferOutId ? View.VISIBLE : View.GONE);
        binding.layoutTransferToLocation.setVisibility(isSearchByTransferOutId ? View.GONE : View.VISIBLE);

        if (! isSearchByTransferOutId && transferOutModels != null && ! transferOutModels.isEmpty())
            showRvTransferOutItems();
        else
            showHint();
    }

    private void setSelected(TextView textView) {
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.dodgerblue));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    private void setNotSelected(TextView textView) {
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFourth));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Each failing check shows a toast and returns false, so onSearch sends nothing.
     */
    private boolean checkInput() {
        if (isSearchByTransferOutId && Helper.isNullOrEmpty(binding.etTransferOutId.getText().toString())){
            Utils.showToast(context, "Please enter Transfer-Out ID");
            return false;
        }

        if (! isSearchByTransferOutId && Helper.isNullOrEmpty(selectedLocationId)){
            Utils.showToast(context, "Please select a location");
            return false;
        }

        return true;
    }

    /**
     * Showing always builds a new non-cancelable dialog and stores it in dlgLoading. Hiding
     * dismisses the most recently built one and does nothing if none was ever shown.
     */
    private void showDlgLoading(boolean isShow) {
        if (isShow) {
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing())
                dlgLoading.show();
            return;
        }
        if (dlgLoading != null)
            dlgLoading.dismiss();
    }

    private boolean hasData() {
        // True when the repository returns a non-null result for batches whose isTransferOutScan
        // is false, which is what SaveSearchData stores.
        return batchRepo.SelectByIsTransferOutScan2(false) != null;
    }
}
