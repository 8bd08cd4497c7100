package com.valtarex.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ScannerBinding;
import com.valtarex.assettracking.fragments.DlgInfo;

/**
 * Implementation of scanner view
 */

public class Scanner extends LinearLayout implements View.OnClickListener {

    private ScannerCallback scannerCallback;
    private ScannerBinding binding;

    public Scanner(Context context) {
        super(context);
        init(context);
    }

    public Scanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Scanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.initView(context);
        this.setOnClickListeners();
        this.setScannerTypeSwitchListener(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added, so the root view gets this layout's default
        // layout params.
        binding = ScannerBinding.inflate(inflater);
        View view = binding.getRoot();
        addView(view);
    }

    public void setScannerTypeSwitchListener(Context context) {
        binding.scannerTypeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Switching on is allowed only with a connected reader. Reverting with
            // setChecked(false) fires this listener again with false, so the callback still
            // receives false.
            if (isChecked && !isTslReaderConnected(context)) {
                binding.scannerTypeSwitch.setChecked(false);

                String msg = context.getString(R.string.rfid_not_connected_msg);
                // The context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                DlgInfo.newInstance(context.getString(R.string.rfid_not_connected), msg).show(((AppCompatActivity) context).getSupportFragmentManager(), "Rfid is not connected");
                return;
            }
            // The callback must be set before the switch changes, or this throws
            // NullPointerException.
            scannerCallback.scannerTypeSwitchChangedListener(isChecked);
        });
    }

    private void setOnClickListeners() {
        binding.ivBarcode.setOnClickListener(this);
        binding.ivRfid.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both icons share this handler and are told apart by view id. A callback must already be
        // set.
        int id = view.getId();
        if (id == R.id.ivBarcode) {
            this.scannerCallback.onScanCameraClicked();
        } else if (id == R.id.ivRfid) {
            this.scannerCallback.onScanRfidClicked();
        }
    }

    /**
     * Sets the callback of this component
     *
     * @param scannerCallback the callback to be set
     */
    public void setScannerCallback(ScannerCallback scannerCallback) {
        this.scannerCallback = scannerCallback;
    }

    /**
     * Changes the rfid icon based on the passed connectivity
     * @param isConnected indicates that tsl is connected or not
     */
    public void setIvRfidByConnectivity(boolean isConnected) {
        binding.ivRfid.setImageResource(isConnected ? R.drawable.rfid_active_xxhdpi : R.drawable.rfid_xxhdpi);
    }

    public interface ScannerCallback {
        /**
         * This should be called whenever the scan camera button is pressed
         */
        void onScanCameraClicked();

        /**
         * This should be called whenever the scan rfid button is pressed
         */
        void onScanRfidClicked();

        /**
         * Called whenever the scanner type switch state has changed
         *
         * @param checkedState
         * <ul>
         *                     <li> True : indicates that barcode unselected </li>
         *                     <li> False : indicates that barcode selected </li>
         * </ul>
         */
        void scannerTypeSwitchChangedListener(boolean checkedState);
    }

    public interface TslConnectionChecker {

        boolean isTslReaderConnected();
    }

    /**
     * Checks if the TSL reader is connected
     * @param context the activity context from which this call was made
     * @return True if connected, false otherwise
     */
    private boolean isTslReaderConnected(Context context) {
        // The context must implement TslConnectionChecker, or this cast throws ClassCastException.
        return ((TslConnectionChecker) context).isTslReaderConnected();
    }
}
