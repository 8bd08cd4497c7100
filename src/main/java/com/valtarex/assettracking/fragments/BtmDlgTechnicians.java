/*
 * Shows a list of Technician2 entries in a full-height bottom sheet, with a back row that closes
 * it. The list comes in through setTechnicians and must be set before the view is built, because
 * setRv hands it straight to AdapterRvTechnicians. Helper adds the list dividers and, once the
 * dialog shows, the full height, both using the context kept in onAttach.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvTechnicians;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.Technician2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class BtmDlgTechnicians extends BottomSheetDialogFragment {

    private RecyclerView rvTechnicians;
    private LinearLayout layoutBack;
    /**
     * Set in onAttach; used by the divider helper and the full-height helper.
     */
    private Context context;
    private List<Technician2> technicians;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static BtmDlgTechnicians newInstance() {
        return new BtmDlgTechnicians();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_technicians, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListener();
        setRv();
    }

    private void setRv() {
        // The adapter is built from technicians as it stands when the view is created.
        rvTechnicians.setAdapter(new AdapterRvTechnicians(technicians));
        // Helper.recyclerViewDividerOnDark adds the list dividers, using the kept context.
        Helper.recyclerViewDividerOnDark(rvTechnicians, context);
    }

    private void setOnClickListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast holds because the superclass builds a BottomSheetDialog; the parameter
                // shadows the outer dialog and is that same dialog.
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set here, before onCreateDialog builds the dialog that uses it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the technicians were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    private void initViews(View view) {
        rvTechnicians = view.findViewById(R.id.rv);
        layoutBack = view.findViewById(R.id.layoutBack);
    }

    /**
     * Must be called before the sheet is shown, because onViewCreated reads the list.
     */
    public void setTechnicians(List<Technician2> technicians) {
        this.technicians = technicians;
    }
}
