/*
 * Asks how many copies of an asset to make and whether a tag should be scanned for each copy. The
 * host passes an OnCopyListener through newInstance and can call setOriginalTagId before Copy is
 * pressed. When Copy is pressed with a quantity of at least one, the result goes to the listener
 * in one of two ways. Without scanning, it goes straight to the listener with an empty tag list.
 * With scanning, a child DlgScan opens, and setBarcode forwards each barcode to it until its
 * onSave result reaches the listener.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;

import java.util.ArrayList;
import java.util.List;

public class DlgCopyAsset extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the copy result. It is set only by the one-argument constructor, which newInstance
     * uses.
     */
    private OnCopyListener copyListener;

    private Context context;

    private EditText etQuantity;
    private LinearLayout layoutCancel, layoutCopy;

    private CheckBox checkBoxScanTag;

    /**
     * Kept so that setBarcode can reach the open scan dialog. It stays null until Copy is pressed
     * with the scan box checked, and each such press replaces it.
     */
    private DlgScan dlgScan;

    /**
     * Passed on to each scan dialog when it is created, so it must be set before Copy is pressed.
     */
    private String originalTagId;

    public static DlgCopyAsset newInstance(OnCopyListener listener) {
        return new DlgCopyAsset(listener);
    }

    public DlgCopyAsset() {
    }

    public DlgCopyAsset(OnCopyListener copyListener) {
        this.copyListener = copyListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the tag id and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The title feature must be requested before the dialog receives its content view,
            // which happens after this view is returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_copy_asset, container, false);
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85% of the value from Helper.width, computed in integer steps: 1080 * 85 =
            // 91800, and 91800 / 100 = 918.
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListeners();
    }

    private void initViews(View view) {
        etQuantity = view.findViewById(R.id.etQuantity);
        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutCopy = view.findViewById(R.id.layoutCopy);
        checkBoxScanTag = view.findViewById(R.id.checkBoxScanTag);
    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCopy:
                String qty = etQuantity.getText().toString();
                // Empty text counts as 0 and is rejected below. For example, "" gives 0 and a
                // toast, while "3" gives 3 and a copy.
                int quantity = qty.isEmpty() ? 0 : Integer.parseInt(qty);
                if (quantity >= 1) {
                    if (checkBoxScanTag.isChecked()) {
                        // This dialog stays open under the scan dialog and closes only from its
                        // onSave.
                        showDlgScan(quantity);
                    } else {
                        // The no-scan result is scan=false with an empty tag list, and the dialog
                        // closes right after.
                        copyListener.onCopy(quantity, false, new ArrayList<>());
                        dismiss();
                    }
                } else
                    Utils.showToast(context, getString(R.string.quantity_must_be_at_least_one));
                break;
            case R.id.layoutCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnCopyListener {
        void onCopy(int quantity, boolean scan, List<String> tagIds);
    }

    /**
     * Scans that arrive before any scan dialog exists are dropped.
     */
    public void setBarcode(String barcode) {
        if (dlgScan != null)
            dlgScan.setScanResult(barcode);
    }

    private void showDlgScan(int qty) {
        dlgScan = DlgScan.newInstance(qty, new DlgScan.OnScanResultListener() {
            @Override
            public void onSave(int qty, List<String> scanResults) {
                // The box is read again at save time, and the quantity comes from the scan dialog
                // rather than from etQuantity.
                copyListener.onCopy(qty, checkBoxScanTag.isChecked(), scanResults);
                dismiss();
            }
        });
        dlgScan.setOriginalTagId(originalTagId);
        // Shown through the child fragment manager, so it belongs to this dialog rather than the
        // host.
        dlgScan.show(getChildFragmentManager(), "SCAN");
    }

    public void setOriginalTagId(String originalTagId) {
        this.originalTagId = originalTagId;
    }
}
