/*
 * Shows a centered dialog listing affix-label assets that reported errors, through
 * AdapterRvAffixError with a listener for picking one. The caller must supply the list with
 * setErrorAssets and the listener with setListener before the view is created, because setRv reads
 * both once in onViewCreated. The window is made transparent, untitled and 85 percent of the
 * screen width, and the back layout closes it.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvAffixError;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.AffixLabelAsset;

import java.util.List;

public class DlgAffixError extends DialogFragment {

    private List<AffixLabelAsset> errorAssets;
    private Context context;
    private RecyclerView rv;
    private LinearLayout layoutBack;
    private AdapterRvAffixError.OnErrorAssetSelectedListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the error assets and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    public static DlgAffixError newInstance() {
        return new DlgAffixError();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the window content is set, so the title is removed here,
        // before the layout is returned.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View v = inflater.inflate(R.layout.dlg_affix_error, container, false);
        return v;
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85 percent of Helper.width, multiplied before dividing so integer division
            // loses less: 1080 gives 91800 / 100 = 918 rather than 10 * 85 = 850.
            getDialog().getWindow().setLayout((Helper.width(context) * 85) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListener();
        setRv();
    }

    private void setRv() {
        // Uses whatever errorAssets and listener held when the view was created; setter calls made
        // afterwards do not reach this adapter.
        AdapterRvAffixError adapter = new AdapterRvAffixError(errorAssets, listener);
        rv.setAdapter(adapter);
        Helper.recyclerViewDividerOnDark(rv, context);
    }

    private void setOnClickListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initViews(View v) {
        rv = v.findViewById(R.id.rv);
        layoutBack = v.findViewById(R.id.layoutBack);
    }

    /**
     * Must be called before the dialog's view is created.
     */
    public void setErrorAssets(List<AffixLabelAsset> errorAssets) {
        this.errorAssets = errorAssets;
    }

    /**
     * Must be called before the dialog's view is created; the adapter receives it in setRv.
     */
    public void setListener(AdapterRvAffixError.OnErrorAssetSelectedListener listener) {
        this.listener = listener;
    }


}
