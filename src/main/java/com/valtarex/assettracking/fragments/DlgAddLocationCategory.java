/*
 * newInstance stores the location-or-category flag in the fragment arguments, where onViewCreated
 * reads it back to choose the title, while the listener lives only in a field. The window is made
 * transparent and untitled in onCreateView and sized in onStart. Clicks on both buttons go to
 * onClick, and every way out ends in onDismiss.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.content.DialogInterface;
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
import com.valtarex.assettracking.databinding.DialogNewLocationCategoryBinding;
import com.valtarex.helper.Helper;

/**
 * Asks for the name of a new location or category. Add passes the name to the listener (an empty
 * name is refused) and closes; the listener hears onDismissed whenever the dialog goes.
 */
public class DlgAddLocationCategory extends DialogFragment implements View.OnClickListener {
    private static final String ARG_IS_LOCATION = "isLocation";

    private Context context;
    private OnAddClickedListener listener;
    private DialogNewLocationCategoryBinding binding;

    public static DlgAddLocationCategory newInstance(boolean isLocation, OnAddClickedListener listener) {
        DlgAddLocationCategory dialog = new DlgAddLocationCategory();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_LOCATION, isLocation);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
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
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame. The title feature has to be dropped before the dialog's
            // content is set, which is why this runs in onCreateView.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DialogNewLocationCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 80 percent of Helper.width(context), multiplied before dividing so integer
            // math keeps precision: 1080 gives 864, whereas dividing first would give 800.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isLocation = requireArguments().getBoolean(ARG_IS_LOCATION);
        binding.tvTitle.setText(isLocation ? R.string.ui_add_new_location : R.string.ui_add_new_category);
        binding.btnAdd.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAdd) {
            // Trimming means input made only of spaces counts as empty and keeps the dialog open
            // with an error on the field.
            String name = binding.etName.getText().toString().trim();
            if (name.isEmpty()) {
                binding.etName.setError(getString(R.string.ui_enter_a_name));
                return;
            }
            if (listener != null) listener.onAddClicked(name);
        }
        // Reached both after a valid Add and for Cancel, since any view other than btnAdd skips
        // the block above.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Since dismiss() after Add leads here, the listener gets onAddClicked first and
        // onDismissed after it.
        if (listener != null) listener.onDismissed();
    }

    public interface OnAddClickedListener {
        void onAddClicked(String name);

        void onDismissed();
    }
}
