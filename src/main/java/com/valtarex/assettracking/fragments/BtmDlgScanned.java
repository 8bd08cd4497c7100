/*
 * Shows the scanned items through AdapterRvScanned, which receives the caller's list and handles
 * deletions, with a running count above the list. When the view is created, the sheet clones each
 * item into notChangedList before the adapter is attached, so the back path can return the items
 * as they were. The two header buttons only set saveChanges and dismiss, and onDismiss picks which
 * list to return. Deleting an item refreshes the count shortly afterwards.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.AdapterRvScanned;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.BtmDlgScannedBinding;
import com.valtarex.helper.Helper;
import com.valtarex.models.ScanContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for reviewing and deleting scanned items. onSaved is called on every dismiss, with
 * either the edited list or the original copies; a sheet re-created by the system closes without it.
 */
public class BtmDlgScanned extends BottomSheetDialogFragment implements View.OnClickListener {

    private OnActionListener listener;
    private List<ScanContent> scanContents, notChangedList;
    private AdapterRvScanned adapter;
    private Context context;
    private BtmDlgScannedBinding binding;
    /**
     * False unless Save was tapped, so closing with the back button, a swipe or an outside tap
     * returns the copies.
     */
    private boolean saveChanges;


    public static BtmDlgScanned newInstance(List<ScanContent> scanContents, OnActionListener listener) {
        return new BtmDlgScanned(scanContents, listener);
    }

    public BtmDlgScanned() {
    }

    public BtmDlgScanned(List<ScanContent> scanContents, OnActionListener listener) {
        this.scanContents = scanContents;
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BtmDlgScannedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before setRv so the copies are taken before the adapter can act on the list.
        setNotChangedList();
        setRv();
        setOnClickListeners();
        setTvCount();
    }

    private void setNotChangedList() {
        notChangedList = new ArrayList<>();
        // A clone failure skips that item, so the copy can be shorter than the shown list.
        for (int i = 0; i < scanContents.size(); i++) {
            try {
                notChangedList.add(scanContents.get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    private void setOnClickListeners() {
        binding.layoutBack.setOnClickListener(this);
        binding.layoutSave.setOnClickListener(this);
    }

    private void setRv() {
        adapter = new AdapterRvScanned(scanContents, context, new AdapterRvScanned.OnItemDeleteListener() {
            @Override
            public void onDelete() {
                // The count is read 300 ms after the delete callback, using the adapter's item
                // count at that moment; the no-argument Handler posts to the current thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTvCount();
                    }
                }, 300);
            }
        });
        binding.rv.setAdapter(adapter);
    }

    private void setTvCount() {
        // Reads the adapter, so setRv must have run first.
        binding.tvCount.setText(String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layoutBack) {
            saveChanges = false;
            dismiss();
        } else if (view.getId() == R.id.layoutSave) {
            saveChanges = true;
            dismiss();
        }
    }

    // Hand back the edited list only when saved, else the untouched copies
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (saveChanges) {
            // The adapter's current data is returned as the saved result.
            listener.onSaved(adapter.getData());
        } else {
            listener.onSaved(notChangedList);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int currentStyle = R.style.BottomSheet_Transparent;
        setStyle(DialogFragment.STYLE_NORMAL, currentStyle);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the scans and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog sheetDialog = super.onCreateDialog(savedInstanceState);
        sheetDialog.setOnShowListener(dialog -> {
            Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
        });
        return sheetDialog;
    }

    /**
     * onSaved receives either list, so the caller cannot tell from the call alone whether Save was
     * tapped.
     */
    public interface OnActionListener {
        void onSaved(List<ScanContent> data);
    }
}
