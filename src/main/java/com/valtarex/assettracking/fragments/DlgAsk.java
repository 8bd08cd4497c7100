/*
 * newInstance, or the constructor directly, stores the four texts in the fragment arguments so
 * onViewCreated can put them on the title, message and both buttons. The listener sits in a field
 * and may be set later through setListener, as long as that happens before a click. Both buttons
 * route to onClick, which tells them apart by id.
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
import com.valtarex.assettracking.databinding.DlgAskBinding;
import com.valtarex.helper.Helper;

/**
 * Yes/no question: a title, a message, an accept and a cancel button. Accept calls the listener
 * and closes the dialog; cancel only closes it.
 */
public class DlgAsk extends DialogFragment implements View.OnClickListener {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";

    private Context context;
    private OnResponseListener listener;
    private DlgAskBinding binding;

    /**
     * No-argument constructor for the framework to recreate the fragment. An instance built this
     * way has no arguments, so requireArguments in onViewCreated throws unless arguments are set.
     */
    public DlgAsk() {
    }

    /**
     * Packs the four strings into the arguments Bundle under their keys; the listener is not part
     * of it and stays only in the field.
     */
    public DlgAsk(String title, String message, String positive, String negative, OnResponseListener listener) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positive);
        args.putString(ARG_NEGATIVE, negative);
        setArguments(args);
        this.listener = listener;
    }

    public static DlgAsk newInstance(String title, String message, String positive, String negative, OnResponseListener listener) {
        return new DlgAsk(title, message, positive, negative, listener);
    }

    /** Without a listener yet: set it with {@link #setListener} before showing. */
    public static DlgAsk newInstance(String title, String message, String positive, String negative) {
        return new DlgAsk(title, message, positive, negative, null);
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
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
            // Transparent background so the layout's own shape shows; the no-title request must
            // come before the dialog's content is set.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgAskBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 80 percent of Helper.width(context) in integer math, e.g. 1000 becomes 800, applied
            // before super.onStart shows the dialog.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no Bundle was set, so this dialog needs to be made through
        // the constructor with texts or newInstance.
        Bundle args = requireArguments();
        binding.tvTitle.setText(args.getString(ARG_TITLE));
        binding.tvMessage.setText(args.getString(ARG_MESSAGE));
        binding.btnPositive.setText(args.getString(ARG_POSITIVE));
        binding.btnNegative.setText(args.getString(ARG_NEGATIVE));
        binding.btnPositive.setOnClickListener(this);
        binding.btnNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the positive button, and only with a listener present, triggers onAccept. The
        // negative button and a missing listener both fall through to closing.
        if (view.getId() == R.id.btnPositive && listener != null) {
            listener.onAccept();
        }
        // The listener may have closed the screen that holds this dialog, and the dialog with it.
        if (isAdded()) dismiss();
    }

    /**
     * Called when the user accepts. A single method, so callers may pass a lambda.
     */
    public interface OnResponseListener {
        void onAccept();
    }
}
