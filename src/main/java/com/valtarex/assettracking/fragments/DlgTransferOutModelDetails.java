/*
 * Lists one TransferOutModel's transferOutItems in a dialog that is 90 percent of Helper.width
 * wide. onCreateView strips the window's background and title, onStart sizes the window, and
 * onViewCreated wires Back and the adapter. Both of the last two use the context saved in
 * onAttach.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtarex.adapters.AdapterRvItemTransferOutDetails;
import com.valtarex.assettracking.databinding.DlgTransferOutModelDetailsBinding;
import com.valtarex.helper.Helper;
import com.valtarex.models.TransferOutModel;

import java.util.ArrayList;

/**
 * The items of one transfer out, listed read-only; Back closes it.
 */
public class DlgTransferOutModelDetails extends DialogFragment {
    /**
     * This is not kept in arguments or saved state. A copy rebuilt by the fragment manager through
     * the no-argument constructor has it null and closes itself in onViewCreated.
     */
    private final TransferOutModel transferOutModel;
    private Context context;
    private DlgTransferOutModelDetailsBinding binding;

    public DlgTransferOutModelDetails() {
        this.transferOutModel = null;
    }

    public DlgTransferOutModelDetails(TransferOutModel transferOutModel) {
        this.transferOutModel = transferOutModel;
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
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature only works before the window gets its content, and the dialog sets
            // that after onCreateView, so this cannot move to onStart.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgTransferOutModelDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // This runs before super.onStart, which shows the dialog, so it opens at this size.
            // Multiplying before dividing keeps precision, e.g. 1080 * 90 / 100 = 972.
            getDialog().getWindow().setLayout(Helper.width(context) * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layoutBack.setOnClickListener(v -> dismiss());
        if (transferOutModel == null) {
            dismiss();
            return;
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        // A null item list becomes an empty one, so the adapter always gets a list and the dialog
        // simply shows no rows.
        binding.rv.setAdapter(new AdapterRvItemTransferOutDetails(context,
                transferOutModel.transferOutItems != null ? transferOutModel.transferOutItems : new ArrayList<>()));
    }
}
