/*
 * Shows how many tags of a copy total have been scanned and how many remain, and offers three
 * buttons. The caller passes quantity, scanned count and a listener through newInstance. Each
 * button closes the dialog and then reports RESULT_CANCEL, RESULT_COPY_ONLY_SCANNED or
 * RESULT_SCAN_AGAIN to the listener.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;

import java.util.Locale;

public class DlgConfirmScanCancellation extends DialogFragment implements View.OnClickListener {

    private ScanCancellationResultListener listener;
    private TextView tvMessage, tvTotal, tvRemaining, tvScanned;
    private Button btnNo, btnYes, btnCancel;
    private Context context;
    /**
     * Result codes sent to the listener, one per button.
     */
    public final static int RESULT_CANCEL = 1;
    public final static int RESULT_COPY_ONLY_SCANNED = 2;
    public final static int RESULT_SCAN_AGAIN = 3;
    private int quantity, scanned;

    public DlgConfirmScanCancellation() {
    }

    public DlgConfirmScanCancellation(int quantity, int scannedCount, ScanCancellationResultListener listener) {
        this.quantity = quantity;
        this.scanned = scannedCount;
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
        // Re-created by the system: the counts and listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    public static DlgConfirmScanCancellation newInstance(int quantity, int scannedCount, ScanCancellationResultListener listener) {
        return new DlgConfirmScanCancellation(quantity, scannedCount, listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_confirm_scan_cancellation, container, false);
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout((Helper.width(context) * 85) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        setOnClickListeners();
        setParameters();
    }

    private void setParameters() {
        // Remaining is quantity minus scanned without clamping, e.g. 10 and 7 give 3, while a
        // scanned count above quantity shows a negative number. Locale.US keeps the digits ASCII
        // whatever the device language.
        tvTotal.setText(String.format(Locale.US, "Total to copy : %d", quantity));
        tvScanned.setText(String.format(Locale.US, "Tags scanned : %d", scanned));
        tvRemaining.setText(String.format(Locale.US, "Tags remaining : %d", quantity - scanned));
        tvMessage.setText(String.format(Locale.US, "Copy only : %d", scanned));
        btnYes.setText(String.format(Locale.US, "Yes, copy only %d", scanned));
    }

    private void initViews(View v) {
        tvMessage = v.findViewById(R.id.tvMessage);
        tvTotal = v.findViewById(R.id.tvTotal);
        tvRemaining = v.findViewById(R.id.tvRemaining);
        tvScanned = v.findViewById(R.id.tvScanned);
        btnCancel = v.findViewById(R.id.btnCancel);
        btnNo = v.findViewById(R.id.btnNo);
        btnYes = v.findViewById(R.id.btnYes);
    }

    private void setOnClickListeners() {
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each button dismisses first and then calls the listener, so the host reacts while the
        // dialog is closing. The listener is not null-checked, so it must have been supplied
        // through newInstance or the three-argument constructor.
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                listener.onScanCancellationResult(RESULT_CANCEL);
                break;
            case R.id.btnYes:
                dismiss();
                listener.onScanCancellationResult(RESULT_COPY_ONLY_SCANNED);
                break;
            case R.id.btnNo:
                dismiss();
                listener.onScanCancellationResult(RESULT_SCAN_AGAIN);
                break;
        }
    }

    public interface ScanCancellationResultListener {
        void onScanCancellationResult(int result);
    }
}
