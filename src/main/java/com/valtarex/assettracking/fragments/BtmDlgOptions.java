/*
 * Shows a bottom sheet with a title and a list of options, and reports the tapped option's
 * position to the caller before closing. The title, options and callback come only through the
 * three-argument constructor. A sheet built with the empty constructor therefore closes itself as
 * soon as its view exists. The editable flag is passed to AdapterRvOptions once, when the list is
 * set up.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvOptions;
import com.valtarex.assettracking.R;
import com.valtarex.models.SimpleItem;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class BtmDlgOptions extends BottomSheetDialogFragment {
    private Context context;
    private RecyclerView rvOptions;
    private TextView tvTitle;
    /**
     * Defaults to true and is read only in setRvOptions, so it must be changed before the view is
     * created.
     */
    private boolean editable = true;
    private String title;
    private List<SimpleItem> list;
    private OnOptionSelected listener;

    /**
     * Leaves the title, list and listener null, which makes onViewCreated close the sheet at once.
     */
    public BtmDlgOptions() {
    }

    public BtmDlgOptions(String title, List<SimpleItem> list, OnOptionSelected listener) {
        this.title = title;
        this.list = list;
        this.listener = listener;
    }

    public static BtmDlgOptions newInstance(String title, List<SimpleItem> list, OnOptionSelected listener) {
        return new BtmDlgOptions(title, list, listener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so that it applies when the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the btm_dlg_wo_more_info layout, which must contain the tvTitle and rvOptions
        // views bound below.
        return inflater.inflate(R.layout.btm_dlg_wo_more_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (list == null || listener == null) {
            // Recreated by the system without its options and callback; nothing to show.
            dismiss();
            return;
        }
        // The views are bound first because the adapter setup and the title both use them.
        initViews(view);
        setRvOptions();
        setTitle();
    }

    private void setTitle() {
        tvTitle.setText(title);
    }

    /**
     * On a tap, the listener is called with the row position first and the sheet is dismissed
     * afterwards.
     */
    private void setRvOptions() {
        AdapterRvOptions adapterRvOptions = new AdapterRvOptions(list, editable, new AdapterRvOptions.OnOptionSelected() {
            @Override
            public void onOptionSelected(int position) {
                listener.onOptionSelected(position);
                dismiss();
            }
        });

        rvOptions.setAdapter(adapterRvOptions);
    }


    private void initViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        rvOptions = view.findViewById(R.id.rvOptions);
    }

    /**
     * Has an effect only before the view is created, since the adapter reads the flag once.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The position refers to the list passed to the constructor.
     */
    public interface OnOptionSelected {
        void onOptionSelected(int position);
    }
}
