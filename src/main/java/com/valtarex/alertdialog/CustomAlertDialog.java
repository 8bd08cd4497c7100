/*
 * Keeps every text and the cancel visibility in fields, because the view binding exists only after
 * onCreate, which runs on the first show. Each setter stores its value and applies it at once if
 * the binding already exists. onCreate replays all stored values through the same setters, so
 * setters work the same whether called before or after show(). Both buttons share one onClick,
 * which chooses the confirm or cancel listener by the button pressed.
 */
package com.valtarex.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.valtarex.assettracking.databinding.DialogAlertBinding;

/**
 * The app's alert: a title, a message and Confirm/Cancel buttons over a sign that depends on the
 * type (3 warning, 5 progress wheel without buttons, 0 none). Setters chain and may be called
 * before or after show(). A button with no listener closes the dialog.
 */
public class CustomAlertDialog extends Dialog implements View.OnClickListener {
    private static final int WARNING_TYPE = 3;
    private static final int PROGRESS_TYPE = 5;

    /**
     * Fixed at construction. onCreate uses it once to decide which sign and whether the confirm
     * button are shown.
     */
    private final int alertType;
    private DialogAlertBinding binding;
    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private boolean showCancel;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public interface OnSweetClickListener {
        void onClick(CustomAlertDialog sweetAlertDialog);
    }

    public CustomAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key closes the dialog; a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(android.R.style.Animation_Dialog);
        }
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.warningFrame.setVisibility(alertType == WARNING_TYPE ? View.VISIBLE : View.GONE);
        binding.progressDialog.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        // The progress type hides the confirm button, while the cancel button still follows
        // showCancel.
        binding.confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        // Only the progress type ever starts the wheel spinning.
        if (alertType == PROGRESS_TYPE) binding.progressWheel.spin();
        // Replays values set before the binding existed; a setter called later is applied
        // immediately instead.
        setTitleText(titleText);
        setContentText(contentText);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        showCancelButton(showCancel);
    }

    public CustomAlertDialog setTitleText(String text) {
        titleText = text;
        // A null or empty title hides its view rather than leaving a blank line.
        if (binding != null) show(binding.titleText, text);
        return this;
    }

    public CustomAlertDialog setContentText(String text) {
        contentText = text;
        if (binding != null) show(binding.contentText, text);
        return this;
    }

    public CustomAlertDialog setConfirmText(String text) {
        confirmText = text;
        // A null text leaves the button with the label from the layout.
        if (binding != null && text != null) binding.confirmButton.setText(text);
        return this;
    }

    public CustomAlertDialog setCancelText(String text) {
        cancelText = text;
        if (binding != null && text != null) binding.cancelButton.setText(text);
        return this;
    }

    public CustomAlertDialog showCancelButton(boolean isShow) {
        showCancel = isShow;
        if (binding != null) binding.cancelButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public CustomAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /** Closes the dialog; the window's exit animation plays as it goes. */
    public void dismissWithAnimation() {
        dismiss();
    }

    /**
     * Shared by title and content: the label is hidden for null or empty text and shown otherwise.
     */
    private static void show(android.widget.TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel; only these two buttons have
        // this listener.
        OnSweetClickListener listener = v == binding.confirmButton ? confirmClickListener : cancelClickListener;
        // A listener that is set replaces the default close, so it must dismiss the dialog itself
        // if it should close.
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }
}
