/*
 * Shows a dialog that asks for a name under a caller-given title and hands the trimmed text to a
 * callback. The title and listener arrive through the two-argument constructor or newInstance and
 * live only in fields, so onCreate closes a dialog that the system rebuilds from saved state.
 * onCreateView removes the window's title and background before inflating, onStart sizes the
 * window to 80% of the screen width, and onViewCreated fills in the title and routes both buttons
 * to onClick.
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
import com.valtarex.assettracking.databinding.DlgNameNewBinding;
import com.valtarex.helper.Helper;

/**
 * Asks for a name (a new task, a text on a drawing) under the given title. Add passes the typed
 * text to the listener (an empty one is refused); cancel closes the dialog.
 */
public class DlgNameNew extends DialogFragment implements View.OnClickListener {
    /**
     * Kept from onAttach so that onStart can measure the screen width.
     */
    private Context context;
    private String title;
    private OnTaskAddedListener listener;
    private DlgNameNewBinding binding;

    public static DlgNameNew newInstance(String title, OnTaskAddedListener listener) {
        return new DlgNameNew(title, listener);
    }

    public DlgNameNew() {
    }

    public DlgNameNew(String title, OnTaskAddedListener listener) {
        this.title = title;
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the title and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs
        // before the inflated view is handed back.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgNameNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // If Helper.width gives 1080, the window is 1080 * 80 / 100 = 864 wide; multiplying
            // before dividing leaves the integer rounding to the last step.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText(title);
        binding.btnAdd.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other click, which here is the cancel button, falls through to dismiss without
        // calling the listener.
        if (view.getId() == R.id.btnAdd) {
            String name = binding.etName.getText().toString().trim();
            // Because the text is trimmed first, input of only spaces counts as empty; the error
            // shows on the field and the dialog stays open.
            if (name.isEmpty()) {
                binding.etName.setError(getString(R.string.ui_enter_a_name));
                return;
            }
            // A null listener, as after the no-argument constructor, still lets Add close the
            // dialog.
            if (listener != null) listener.onNameAdded(name);
        }
        dismiss();
    }

    public interface OnTaskAddedListener {
        void onNameAdded(String name);
    }
}
