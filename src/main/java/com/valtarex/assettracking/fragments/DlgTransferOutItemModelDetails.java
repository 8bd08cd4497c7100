/*
 * Shows the given TransferOutItemModel's itemId as the asset id and getTagId() as the tag id. The
 * item comes in through the constructor and is final. An instance built with the no-argument
 * constructor has no item and closes itself in onViewCreated.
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

import com.valtarex.assettracking.databinding.DlgTransferOutItemModelDetailsBinding;
import com.valtarex.helper.Helper;
import com.valtarex.models.TransferOutItemModel;

/**
 * The asset id and tag id of one transferred-out item; Back closes it.
 */
public class DlgTransferOutItemModelDetails extends DialogFragment {
    private final TransferOutItemModel item;
    private Context context;
    private DlgTransferOutItemModelDetailsBinding binding;

    /**
     * Leaves item null; onViewCreated then dismisses instead of filling the views.
     */
    public DlgTransferOutItemModelDetails() {
        this.item = null;
    }

    public DlgTransferOutItemModelDetails(TransferOutItemModel item) {
        this.item = item;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Transparent window background and no title, requested before the content is set.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgTransferOutItemModelDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Integer width of 80 percent of Helper.width(context), e.g. 1080 * 80 / 100 = 864,
            // set before super.onStart shows the dialog.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back is wired before the null check, so it is set up even on the path that dismisses at
        // once.
        binding.layoutBack.setOnClickListener(v -> dismiss());
        if (item == null) {
            dismiss();
            return;
        }
        // itemId is read straight from the field, while the tag id comes through getTagId.
        binding.tvAssetId.setText(item.itemId);
        binding.tvTagId.setText(item.getTagId());
    }
}
