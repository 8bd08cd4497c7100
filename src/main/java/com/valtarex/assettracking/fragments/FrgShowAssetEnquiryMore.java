/*
 * Shows the read-only history dates of an asset: check-out, check-in due, last service, transfer
 * out, warranty end and expiry, plus the custodian and the check-out and transfer targets. The
 * asset is given through setAsset beforehand, and onViewCreated then builds the view model, gets
 * the database helper and fills the views. The view model and the database helper are created
 * before setParameters because it uses both. The transfer-to location name is looked up through
 * the view model and written when its LiveData emits.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.databinding.FrgShowAssetEnquiryMoreBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Asset;
import com.valtarex.viewmodel.VmShowAssetEnquiryMore;

public class FrgShowAssetEnquiryMore extends Fragment {

    private FrgShowAssetEnquiryMoreBinding binding;
    private Context context;
    private Asset asset;
    private DatabaseHelper dbHelper;
    private VmShowAssetEnquiryMore viewModel;
    private FrgShowAssetEnquiry parent;

    public static FrgShowAssetEnquiryMore newInstance() {
        return new FrgShowAssetEnquiryMore();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgShowAssetEnquiryMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setPrerequisites();
        setParameters();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmShowAssetEnquiryMore.class);
        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and added again for the next view.
        viewModel.getQueryLocationName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String locationName) {
                binding.tvTransferTo.setText(locationName);
            }
        });
    }


    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Each detail block is filled only when it is present, so views for missing blocks keep their
     * layout text.
     */
    private void setParameters() {
        if (asset != null) {
            if (asset.getCheckoutDetails() != null) {
                // Dates are formatted through Utils.parseDate, which also receives the database
                // helper.
                binding.tvCheckInDueDate.setText(Utils.parseDate(dbHelper, asset.getCheckoutDetails().getCheckInDueDate()));
                binding.tvCheckOutDate.setText(Utils.parseDate(dbHelper, asset.getCheckoutDetails().getCheckOutDate()));
                binding.tvCustodian.setText(asset.getCheckoutDetails().getCustodianName());
                binding.tvCheckoutTo.setText(DataHelper.getCheckoutToName(asset.getCheckoutDetails(), context));
            }
            if (asset.getServiceDetails() != null) {
                binding.tvServicedDate.setText(Utils.parseDate(dbHelper, asset.getServiceDetails().getLastServicedDate()));
            }
            if (asset.getTransferDetails() != null) {
                // Uses parseFullDate, unlike the other dates, which go through parseDate.
                binding.tvTransferredOutDate.setText(Utils.parseFullDate(dbHelper, asset.getTransferDetails().getTransferedOutDate()));
                // The location lookup starts only for a non-empty row id. Otherwise tvTransferTo
                // is never written.
                if (!Helper.isNullOrEmpty(asset.getTransferDetails().getTransferToLocationRowId())) {
                    viewModel.repoLocationName(asset.getTransferDetails().getTransferToLocationRowId(), context);
                }
            }
            // Warranty and expiry dates are written whether or not any detail block exists.
            binding.tvWarrantyEndDate.setText(Utils.parseDate(dbHelper, asset.getWarrantyEndDate()));
            binding.tvExpiryDate.setText(Utils.parseDate(dbHelper, asset.getExpirationDate()));
        }
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public FrgShowAssetEnquiry getParent() {
        return parent;
    }

    public void setParent(FrgShowAssetEnquiry parent) {
        this.parent = parent;
    }
}
