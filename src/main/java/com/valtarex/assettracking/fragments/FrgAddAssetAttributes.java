/*
 * Holds the attribute tab of an asset-entry form: three text fields, a MAC address field and a
 * list of attributes shown through an AdapterRvAttributes. A host reads the input with getData,
 * refills it with setParameters or updateAttributes, and empties it with clearInput. These methods
 * touch views bound in onViewCreated, so they work only after the view exists. Values arrive two
 * ways: a "BC:"-prefixed string passed to onHandlerNotified goes into whichever field has focus,
 * and a camera scan started from the scan icon goes into the MAC address field once the camera
 * permission is granted.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvAttributes;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.models.AttributeTabData;
import com.valtarex.sync.Attribute;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public class FrgAddAssetAttributes extends Fragment {
    private ImageView ivScanMacAddress;
    private TextView txtField1, txtField2, txtField3, txtMacAddress;
    /**
     * Set in onAttach and used for the adapter, toasts and the permission request; it stays null
     * until the fragment is attached.
     */
    private Context context;
    private RecyclerView rvAttributes;
    private AdapterRvAttributes adapterAttributes;
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(getContext());

    public static FrgAddAssetAttributes newInstance() {
        return new FrgAddAssetAttributes();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static FrgAddAssetAttributes newInstance(String param1, String param2) {
        return new FrgAddAssetAttributes();
    }

    public FrgAddAssetAttributes() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_add_asset_attributes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews must bind rvAttributes and ivScanMacAddress before
        // setRvAttributes and setOnClickListener use them.
        initViews(view);
        setRvAttributes();
        setOnClickListener();
    }

    private void setOnClickListener() {
        ivScanMacAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermissionAndScan();
            }
        });
    }

    private void initViews(View view) {
        ivScanMacAddress = view.findViewById(R.id.ivScanMacAddress);
        txtField1 = view.findViewById(R.id.txtField1);
        txtField2 = view.findViewById(R.id.txtField2);
        txtField3 = view.findViewById(R.id.txtField3);
        txtMacAddress = view.findViewById(R.id.txtMacAddress);
        rvAttributes = view.findViewById(R.id.rvAttributes);
    }

    /**
     * Each call builds a fresh adapter, so attributes shown through a previous adapter are
     * dropped.
     */
    public void setRvAttributes() {
        adapterAttributes = new AdapterRvAttributes(context);
        rvAttributes.setAdapter(adapterAttributes);
    }

    /**
     * Delegates to the adapter, so it must run after onViewCreated has created adapterAttributes.
     */
    public void updateAttributes(List<Attribute> attributeList) {
        adapterAttributes.setData(attributeList);
    }

    /**
     * Builds a new AttributeTabData from the current view text, with the attribute list being
     * whatever adapterAttributes.getData() holds at that moment.
     */
    public AttributeTabData getData() {
        AttributeTabData attributeTabData = new AttributeTabData();
        attributeTabData.setField1(txtField1.getText().toString());
        attributeTabData.setField2(txtField2.getText().toString());
        attributeTabData.setField3(txtField3.getText().toString());
        attributeTabData.setMacAddress(txtMacAddress.getText().toString());
        attributeTabData.setAttributes(adapterAttributes.getData());
        return attributeTabData;
    }

    public void clearInput() {
        txtField1.setText("");
        txtField2.setText("");
        txtField3.setText("");
        txtMacAddress.setText("");
        // Only the adapter is guarded against null here; the text fields above are set
        // unconditionally.
        if (adapterAttributes != null) {
            adapterAttributes.clear();
        }

    }

    /**
     * Handles a scanned value pushed in from outside. Only strings starting with "BC:" are used,
     * with the three-character prefix removed, so "BC:A1B2" becomes "A1B2". The value goes to the
     * first focused field in the order field 1, 2, 3, MAC address; if none has focus, or the
     * prefix is missing, nothing changes.
     */
    public void onHandlerNotified(String barcode) {
        if (barcode.startsWith("BC:")) {
            String strBarcode = barcode.substring(3);
            if (txtField1.hasFocus()) {
                txtField1.setText(strBarcode);
            } else if (txtField2.hasFocus()) {
                txtField2.setText(strBarcode);
            } else if (txtField3.hasFocus()) {
                txtField3.setText(strBarcode);
            } else if (txtMacAddress.hasFocus()) {
                txtMacAddress.setText(strBarcode);
            }
        }
    }

    public void setParameters(AttributeTabData attributeTabData) {
        txtField1.setText(attributeTabData.getField1());
        txtField2.setText(attributeTabData.getField2());
        txtField3.setText(attributeTabData.getField3());
        txtMacAddress.setText(attributeTabData.getMacAddress());
        // A null or empty attribute list clears the adapter instead of calling setData, so
        // previously shown attributes never survive a refill.
        if (attributeTabData.getAttributes() != null && attributeTabData.getAttributes().size() > 0) {
            updateAttributes(attributeTabData.getAttributes());
        } else {
            adapterAttributes.clear();
        }
    }

    /**
     * Asks for the camera permission through Dexter on every tap of the scan icon. When it is
     * granted, the ZXing scanner is launched for this fragment, so its result comes back to
     * onActivityResult below.
     */
    private void checkCameraPermissionAndScan() {
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(FrgAddAssetAttributes.this);
                        intentIntegrator.initiateScan();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A plain denial is silent; only a permanent denial, where the system
                        // prompt no longer appears, tells the user to enable the camera in
                        // settings.
                        if (response.isPermanentlyDenied()) {
                            Utils.showToast(context, getString(R.string.turn_on_camera_in_settings));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. parseActivityResult returns null
        // when the request code is not the scanner's, which leads to the toast here. A non-null
        // result with null contents leaves the field unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (intentResult != null) {
                String contents = intentResult.getContents();
                if (contents != null) {
                    txtMacAddress.setText(contents);
                }
            } else {
                Utils.showToast(context, "No scan data received!");
            }
        }
    }
}
