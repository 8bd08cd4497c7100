/*
 * Shows a modal question with a title, a message and three buttons, and reports which button was
 * pressed to a caller-supplied OnResponseListener. The caller passes every text and the listener
 * through newInstance. onCreateView inflates the layout into a transparent, title-less window,
 * onStart sizes it to 80% of the width Helper.width returns, and onViewCreated copies the texts
 * into the views and wires the buttons. A button press calls one listener method and then
 * dismisses the dialog.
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
import com.valtarex.assettracking.databinding.DlgAskThreeOptionBinding;
import com.valtarex.helper.Helper;

public class DlgAskThreeOptions extends DialogFragment implements View.OnClickListener {
    /**
     * Kept from onAttach so onStart can measure the window width.
     */
    private Context context;
    /**
     * Held only in fields and never written to the arguments Bundle, so they are set only in an
     * instance built with the six-argument constructor.
     */
    private String title, message, firstPositive, secondPositive, negative;
    private OnResponseListener listener;
    private DlgAskThreeOptionBinding binding;

    public static DlgAskThreeOptions newInstance(String title, String message, String firstPositive, String secondPositive, String negative, OnResponseListener listener) {
        return new DlgAskThreeOptions(title, message, firstPositive, secondPositive, negative, listener);
    }

    public DlgAskThreeOptions() {
    }

    public DlgAskThreeOptions(String title, String message, String firstPositive, String secondPositive, String negative, OnResponseListener listener) {
        this.title = title;
        this.message = message;
        this.firstPositive = firstPositive;
        this.secondPositive = secondPositive;
        this.negative = negative;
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
        // Re-created by the system: the texts and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature has to run before the dialog's content view is set, which is why it
            // happens here and not in onStart.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgAskThreeOptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if(getDialog() != null && getDialog().getWindow() != null) {
            // Integer math with the multiply first: a width of 1080 gives 1080 * 80 / 100 = 864,
            // whereas 80 / 100 alone would truncate to 0.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setParameters();
        setOnClickListeners();
    }

    private void setParameters() {
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.btnNegative.setText(negative);
        binding.btnFirstPositive.setText(firstPositive);
        binding.btnSecondPositive.setText(secondPositive);
    }

    private void setOnClickListeners() {
        binding.btnNegative.setOnClickListener(this);
        binding.btnFirstPositive.setOnClickListener(this);
        binding.btnSecondPositive.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is dereferenced without a check, so it must be non-null, and it runs before
        // dismiss while the dialog is still showing.
        if(view.getId() ==  R.id.btnNegative) {
            listener.onNegativeOption();
            dismiss();
        }
        else if(view.getId() ==  R.id.btnFirstPositive) {
            listener.onFirstOptionAccept();
            dismiss();
        }
        else if(view.getId() ==  R.id.btnSecondPositive) {
            listener.onSecondOptionAccept();
            dismiss();
        }
    }

    public interface OnResponseListener {
        void onNegativeOption();
        void onFirstOptionAccept();
        void onSecondOptionAccept();
    }
}
