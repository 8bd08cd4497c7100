/*
 * onViewCreated points both buttons at onClick, which tells them apart by id and reads the file
 * name only for the positive one. The window is cleared and untitled in onCreateView and sized in
 * onStart, before the base class shows it.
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

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.DlgGetNameBinding;
import com.valtarex.helper.Helper;

/**
 * Asks for the name of the file to export. Save passes the typed name to the listener (an empty
 * name is refused); cancel closes the dialog.
 */
public class DlgGetName extends DialogFragment implements View.OnClickListener {
    private Context context;
    private OnNameEnteredListener listener;
    private DlgGetNameBinding binding;

    public static DlgGetName newInstance(OnNameEnteredListener listener) {
        DlgGetName dlgGetName = new DlgGetName();
        dlgGetName.listener = listener;
        return dlgGetName;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent background lets the layout's own drawable be the visible frame;
        // FEATURE_NO_TITLE must be requested before the dialog's content is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgGetNameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Integer width of 80 percent of Helper.width(context): 1440 * 80 / 100 = 1152. The
            // height follows the content.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnPositive.setOnClickListener(this);
        binding.btnNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnPositive) {
            // The name is trimmed, so "  report " is passed as "report" and a field of blanks is
            // refused.
            String name = binding.etFileName.getText().toString().trim();
            if (name.isEmpty()) {
                binding.etFileName.setError(getString(R.string.ui_enter_a_name));
                return;
            }
            // The listener gets the name before dismiss runs. Without a listener the name is
            // dropped and the dialog still closes.
            if (listener != null) listener.onNameEntered(name);
        }
        dismiss();
    }

    public interface OnNameEnteredListener {
        void onNameEntered(String name);
    }
}
