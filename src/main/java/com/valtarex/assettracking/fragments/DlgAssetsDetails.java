/*
 * Shows a dialog listing check-in/out or disposal items in a RecyclerView, with an optional title
 * set by the caller. The caller creates it with newInstance(type) and must call the item, title
 * and delete-listener setters before showing it, because setRv and setParameters read them when
 * the view is created. For the disposal types, disposalItems are first converted into
 * ItemCheckInOut rows. Only the valid-disposal type wires a delete callback, which forwards to the
 * caller's listener and closes the dialog once the list is empty.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.AdapterRvCheckoutInvalidDetails;
import com.valtarex.assettracking.databinding.DlgInvalidAssetDetailsBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.DisposalItem;
import com.valtarex.sync.ItemCheckInOut;

import java.util.List;

public class DlgAssetsDetails extends DialogFragment {
    private Context context;
    /**
     * The type chooses the row source in setRv and is passed on to the adapter.
     */
    public static final int TYPE_CHECK_IN_OUT = 1;
    public static final int TYPE_DISPOSAL_INVALID = 2;
    public static final int TYPE_DISPOSAL_VALID = 3;
    private int type;
    private List<ItemCheckInOut> checkInOutItems;
    private List<DisposalItem> disposalItems;
    private DlgInvalidAssetDetailsBinding binding;
    private String title;
    private AdapterRvCheckoutInvalidDetails.OnDeleteListener onDeleteListener;

    public static DlgAssetsDetails newInstance(int type) {
        return new DlgAssetsDetails(type);
    }

    public DlgAssetsDetails() {
    }

    public DlgAssetsDetails(int type) {
        this.type = type;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the items and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgInvalidAssetDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout((Helper.width(context) * 85) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }

    private void setRv() {
        if (type == TYPE_DISPOSAL_INVALID || type == TYPE_DISPOSAL_VALID) {
            // For both disposal types the converted list replaces any checkInOutItems set earlier,
            // so these types need setDisposalItems instead.
            checkInOutItems = DataHelper.disposalItemsToCheckInOutItems(disposalItems);
        }

        AdapterRvCheckoutInvalidDetails adapter = new AdapterRvCheckoutInvalidDetails(checkInOutItems, type, context);
        binding.rv.setAdapter(adapter);
        if (type == TYPE_DISPOSAL_VALID) {
            adapter.setListener(new AdapterRvCheckoutInvalidDetails.OnDeleteListener() {
                @Override
                public void onDelete(DisposalItem item) {
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(item);
                    }
                    // Checked after the caller's listener runs, against the list the adapter was
                    // built with; the dialog closes once that list has no entries.
                    if (checkInOutItems.size() == 0) {
                        dismiss();
                    }
                }
            });
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRv();
        setOnClickListener();
        setParameters();
    }

    private void setParameters() {
        // With a null or empty title, the layout's default text stays.
        if (!Helper.isNullOrEmpty(title)) {
            binding.tvTitle.setText(title);
        }
    }

    private void setOnClickListener() {
        binding.layoutBack.setOnClickListener(v -> dismiss());
    }

    public void setCheckInOutItems(List<ItemCheckInOut> items) {
        checkInOutItems = items;
    }

    public void setDisposalItems(List<DisposalItem> disposalItems) {
        this.disposalItems = disposalItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnDeleteListener(AdapterRvCheckoutInvalidDetails.OnDeleteListener listener) {
        onDeleteListener = listener;
    }
}
