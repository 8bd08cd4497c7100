/*
 * Shows one page of the check-in/out validation results, selected by an integer type: 0 lists
 * valid assets through a diff-backed adapter, and 1 lists invalid assets grouped into categories.
 * Only the type lives in the arguments. The host must hand in the assets, the check-in flag and
 * the delete listener through setters before the view is created. The empty-list label follows the
 * list size, and sorting and data reads are forwarded to the adapter that matches the type.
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
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvCheckInOutInvalid;
import com.valtarex.adapters.AdapterRvCheckoutValid;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgCheckInOutValidationBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.models.ItemCheckInOutCategory;
import com.valtarex.models.Sort;
import com.valtarex.sync.ItemCheckInOut;

import java.util.ArrayList;
import java.util.List;

public class FrgCheckInOutValidation
        extends Fragment {

    private static final String ARG_TYPE = "type";

    private FrgCheckInOutValidationBinding binding;
    private AdapterRvCheckoutValid adapterValid;
    private AdapterRvCheckInOutInvalid adapterInvalid;
    private Context context;
    private List<ItemCheckInOut> assets;
    private AdapterRvCheckoutValid.OnDeleteListener listener;
    private int type;
    private boolean isCheckIn;

    public static FrgCheckInOutValidation newInstance(int type) {
        // The type goes into both the field and the arguments, so it survives re-creation.
        return new FrgCheckInOutValidation(type);
    }

    /**
     * Used by the system when it re-creates the page; the type is then read back in onAttach.
     */
    public FrgCheckInOutValidation() {
    }

    public FrgCheckInOutValidation(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The type is kept in the arguments, as the system re-creates a page through the
        // no-argument constructor. The assets, the check-in flag and the listener are the host's to
        // hand again.
        type = requireArguments().getInt(ARG_TYPE);

        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgCheckInOutValidationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRv();
        // The assets must already be set here; their count decides whether the empty label shows
        // at first.
        setTvEmpty(assets.size());
    }

    private void setRv() {
        binding.rv.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
        if (type == 0) {
            // The differ callback reshows or hides the empty label each time a new list is
            // committed, so the label follows the rows after the first load.
            adapterValid = new AdapterRvCheckoutValid(context, isCheckIn, listener, new AsyncListDiffer.ListListener<ItemCheckInOut>() {
                @Override
                public void onCurrentListChanged(@NonNull List<ItemCheckInOut> previousList, @NonNull List<ItemCheckInOut> currentList) {
                    Helper.logDebug("FrgCheckInOutValidation", "inside list changed, previous size=" + previousList.size() + ",current size=" + currentList.size());
                    setTvEmpty(currentList.size());
                }
            });
            binding.rv.setAdapter(adapterValid);
            adapterValid.initData(assets);
        } else if (type == 1) {
            // For type 1 the label is set only once, from the raw asset count rather than from the
            // number of categories.
            List<ItemCheckInOutCategory> items = DataHelper.categorizeCheckOutInvalidItems(assets);
            adapterInvalid = new AdapterRvCheckInOutInvalid(context);
            binding.rv.setAdapter(adapterInvalid);
            adapterInvalid.setData(items);
        }
    }

    /**
     * Visibility is toggled for any type, but text is set only for types 0 and 1.
     */
    private void setTvEmpty(int size) {
        binding.tvEmpty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            binding.tvEmpty.setText(getString(R.string.no_valid_assets_found));
        } else if (type == 1) {
            binding.tvEmpty.setText(getString(R.string.no_invalid_assets_found));
        }
    }

    /**
     * Only the valid page has data to return; every other type gives a fresh empty list.
     */
    public List<ItemCheckInOut> getData() {
        if (type == 0) {
            return adapterValid.getData();
        }
        return new ArrayList<>();
    }

    /**
     * Any type other than 0 or 1 ignores the sort request.
     */
    public void changeSortStrategy(Sort sort) {
        if (type == 0) {
            adapterValid.changeSortStrategy(sort);
        } else if (type == 1) {
            adapterInvalid.changeSortStrategy(sort);
        }
    }

    public void setAssets(List<ItemCheckInOut> assets) {
        this.assets = assets;
    }

    public void setListener(AdapterRvCheckoutValid.OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // The differ's list listener is removed, so it stops calling setTvEmpty once this page's
        // view is gone.
        if (type == 0) {
            adapterValid.removeListListener();
        }
        super.onDestroyView();
    }

    /**
     * The flag is read only when the valid adapter is built in setRv, so it must be set before the
     * view is created.
     */
    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }
}
