/*
 * Shows a title and a block of text in a full-height bottom sheet. The two strings are stored in
 * the fragment's arguments as well as in fields, and setParameters reads them back from the
 * arguments when the view is built. A sheet re-created through the no-argument constructor
 * therefore shows the same text, and it stays open rather than closing.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BtmDlgText extends BottomSheetDialogFragment {
    /**
     * Argument keys under which the constructor stores the title and the text.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_TEXT = "text";

    private TextView tvTitle, tvText;
    private String title, text;
    private Context context;

    public static BtmDlgText newInstance(String title, String text) {
        return new BtmDlgText(title, text);
    }

    /**
     * Used by the framework on re-creation; the arguments it restores supply both strings.
     */
    public BtmDlgText() {
    }

    /**
     * Both strings are kept as given, also in the arguments so a sheet re-created by the system
     * shows the same text, and shown as they are in setParameters.
     */
    public BtmDlgText(String title, String text) {
        this.title = title;
        this.text = text;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TEXT, text);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_text, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setParameters();
    }

    private void setParameters() {
        // Read from the arguments rather than the fields, which stay null after re-creation;
        // requireArguments throws if the sheet was built with this no-argument constructor
        // directly and so has no arguments.
        text = requireArguments().getString(ARG_TEXT);
        title = requireArguments().getString(ARG_TITLE);
        tvText.setText(text);
        tvTitle.setText(title);
    }

    private void initViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        tvText = view.findViewById(R.id.tvText);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Full height is applied once the dialog shows, using the context kept in
                // onAttach.
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });
        return dialog;
    }
}
