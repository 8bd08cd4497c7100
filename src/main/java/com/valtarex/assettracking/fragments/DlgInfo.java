/*
 * newInstance builds its arguments through arguments, which puts the title and text under fixed
 * keys. onViewCreated reads them back into the two text views and makes Okay close the dialog. The
 * window is cleared and untitled in onCreateView and sized in onStart, before the base class shows
 * it.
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

import com.valtarex.assettracking.databinding.DlgInfoBinding;
import com.valtarex.helper.Helper;

/**
 * Information popup: a title, a text and an Okay that closes it.
 */
public class DlgInfo extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";

    private Context context;
    private DlgInfoBinding binding;

    public static DlgInfo newInstance(String title, String description) {
        DlgInfo dlgInfo = new DlgInfo();
        dlgInfo.setArguments(arguments(title, description));
        return dlgInfo;
    }

    /**
     * Builds the Bundle that onViewCreated expects; a null string is stored as is and reads back
     * as null.
     */
    static Bundle arguments(String title, String description) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        return args;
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
            // Transparent background and no title, requested before the content is set so only the
            // layout shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 80 percent of Helper.width(context), multiplied first so integer division loses
            // little: 1080 gives 864.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when no arguments were set, so the dialog must be made through
        // newInstance.
        binding.tvTitle.setText(requireArguments().getString(ARG_TITLE));
        binding.tvDescription.setText(requireArguments().getString(ARG_DESCRIPTION));
        binding.tvOkay.setOnClickListener(v -> dismiss());
    }
}
