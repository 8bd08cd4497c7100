/*
 * Shows one page of disposal validation results in a vertical list, either the valid items (type
 * 0) or the invalid ones (type 1). The host hands over the asset list, and for the valid page a
 * deletion listener, before the view is created. onViewCreated then groups the assets for the
 * page's type, builds the matching adapter and sets the empty text. Sort calls reach only the
 * adapter built for the page's type, so they need the view to exist.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvDisposalInvalid;
import com.valtarex.adapters.AdapterRvDisposalValid;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgDisposalValidationBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.models.DisposalItem;
import com.valtarex.models.DisposalItemInvalidCategory;
import com.valtarex.models.DisposalItemValidCategory;
import com.valtarex.models.Sort;

import java.util.List;

public class FrgDisposalValidation extends Fragment {

    /**
     * Argument key that keeps the page type when the page is re-created.
     */
    private static final String ARG_TYPE = "type";

    private FrgDisposalValidationBinding binding;
    private Context context;
    private int type;
    /**
     * Set by the host through setAssets before the view is created; onViewCreated reads its size.
     */
    private List<DisposalItem> assets;
    private List<DisposalItemValidCategory> validItems;
    private List<DisposalItemInvalidCategory> invalidItems;
    private AdapterRvDisposalValid adapterValid;
    private AdapterRvDisposalInvalid adapterInvalid;
    /**
     * Passed only to the valid-items adapter, which reports removals through it.
     */
    private FrgDisposalValidationParent.OnItemDeletionListener deletionListener;

    public static FrgDisposalValidation newInstance(int type) {
        return new FrgDisposalValidation(type);
    }

    public FrgDisposalValidation() {
    }

    /**
     * Stores the type both in the field and in the arguments, which onAttach reads back.
     */
    public FrgDisposalValidation(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The type is kept in the arguments, as the system re-creates a page through the
        // no-argument constructor. The assets and the listener are the host's to hand again.
        type = requireArguments().getInt(ARG_TYPE);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FrgDisposalValidationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categorizeAssets();
        setRv();
        setTvEmpty(assets.size());
    }

    private void setRv() {
        binding.rv.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));

        // A type other than 0 or 1 sets no adapter.
        if (type == 0) {
            adapterValid = new AdapterRvDisposalValid(context, deletionListener);
            binding.rv.setAdapter(adapterValid);
            adapterValid.setData(validItems);
        } else if (type == 1) {
            adapterInvalid = new AdapterRvDisposalInvalid(context);
            binding.rv.setAdapter(adapterInvalid);
            adapterInvalid.setData(invalidItems);
        }
    }

    /**
     * The text shows only when size is zero. onViewCreated passes the total number of assets
     * handed in, and the host may call this again with a new count.
     */
    public void setTvEmpty(int size) {
        binding.tvEmpty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

        if (type == 0) {
            binding.tvEmpty.setText(getString(R.string.no_valid_assets_found));
        } else if (type == 1) {
            binding.tvEmpty.setText(getString(R.string.no_invalid_assets_found));
        }
    }

    private void categorizeAssets() {
        if (type == 0) {
            // Only the list for this page's type is built; the other stays null.
            validItems = DataHelper.categorizeDisposalValidItems(assets);
        } else if (type == 1) {
            invalidItems = DataHelper.categorizeDisposalInvalidItems(assets);
        }
    }

    /**
     * Uses the adapter made in setRv, so it works only after the view has been created.
     */
    public void changeSortStrategy(Sort sort) {
        if (type == 0) {
            adapterValid.changeSortStrategy(sort);
        } else if (type == 1) {
            adapterInvalid.changeSortStrategy(sort);
        }
    }

    public void setAssets(List<DisposalItem> assets) {
        this.assets = assets;
    }

    public void setDeletionListener(FrgDisposalValidationParent.OnItemDeletionListener deletionListener) {
        this.deletionListener = deletionListener;
    }

}
