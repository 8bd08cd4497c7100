/*
 * Shows the details of one work order and its asset service in read-only text views, and lets the
 * user change the asset serial number by typing or by scanning a barcode. The host first calls
 * setWorkOrderRowId and then setAssetServiceDetail. setAssetServiceDetail uses that row id to
 * derive the work order and asset service, then fills the views right away if the view already
 * exists, or else onViewCreated fills them later. setEditable switches the serial field and scan
 * icon on or off. getRequestData copies the current serial text into a save request.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.AssetService;
import com.valtarex.models.AssetServiceDetail;
import com.valtarex.models.WorkOrder;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.Locale;

public class FrgShowWorkOrderDetails extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    //XML
    private TextView tvWoNo;
    private TextView tvTitle;
    private TextView tvDescription;
    private TextView tvPriority;
    private TextView tvOpsStatus;
    private TextView tvWoType;
    private TextView tvWoCategory;
    private TextView tvScheduleStart;
    private TextView tvScheduleFinish;
    private TextView tvCurrentLocation;
    private TextView tvLastReading;
    private TextView tvTechnician;
    private TextView tvEstimatedHours;
    private TextView tvEstimatedCost;
    private EditText etSerialNo;
    private TextView tvAssetsWarrantyEndDate;
    private ImageView ivScanSerialNo;

    private TextView tvNextServiceDueDate;
    private TextView tvStatus;
    private TextView tvNextService;
    private ImageView ivTechnicianInfo;

    private LinearLayout layoutNextService;
    private LinearLayout layoutNextServiceDueDate;

    /**
     * Set in setPrerequisites and passed to every Utils date-parsing call, so it must be set
     * before setParameters runs.
     */
    private DatabaseHelper dbHelper;

    /**
     * Holds the detail last passed to setAssetServiceDetail; workOrder and assetService are always
     * derived from it together with workOrderRowId.
     */
    private AssetServiceDetail assetServiceDetail;
    private WorkOrder workOrder;
    private AssetService assetService;
    /**
     * Stays 0 until setWorkOrderRowId is called, and setAssetServiceDetail reads it, so the row id
     * has to be set before the detail is passed in.
     */
    private int workOrderRowId;

    private Context context;

    /**
     * Defaults to false, so the serial field and scan icon start disabled until setEditable(true)
     * is called.
     */
    private boolean editable;

    public FrgShowWorkOrderDetails() {
        // Required empty public constructor
    }

    public static FrgShowWorkOrderDetails newInstance(){
        return new FrgShowWorkOrderDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_show_work_order_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: initViews binds the fields the later steps use, and setPrerequisites
        // sets dbHelper before setParameters parses dates. setParameters does nothing until a
        // detail with a derivable work order has been given.
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        setPrerequisites();
        setOnClickListener();
        setEditEnabled();
        setParameters();
    }

    /**
     * Reads etSerialNo and context, so it needs initViews and onAttach to have run first; when
     * called from setEditable before the view exists, those fields are not yet set.
     */
    private void setEditEnabled(){
        etSerialNo.setEnabled(editable);
        ivScanSerialNo.setEnabled(editable);

        // The tint shows the scan icon's state: white when it can be tapped, light grey when
        // disabled.
        if(editable){
            ivScanSerialNo.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }else{
            ivScanSerialNo.setColorFilter(ContextCompat.getColor(context, R.color.lightgrey));
        }
    }

    private void setPrerequisites(){
        // Selecting these views lets their marquee scrolling start, so a long location or
        // description scrolls instead of being cut off.
        dbHelper = DatabaseHelper.getInstance(context);

        //Marquee
        tvCurrentLocation.setSelected(true);
        tvDescription.setSelected(true);
    }

    private void setOnClickListener(){
        ivScanSerialNo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Helper.logDebug("FrgShowWorkOrderDetails", "inside on click of ivScan");
                checkCameraPermissionAndScan();
            }
        });

        ivTechnicianInfo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The dialog gets the full technician list; the info icon that opens it is only
                // visible when there is more than one technician.
                BtmDlgTechnicians btmDlgTechnicians = BtmDlgTechnicians.newInstance();
                btmDlgTechnicians.setTechnicians(workOrder.getTechnicians());
                btmDlgTechnicians.show(getChildFragmentManager(), "TECHNICIANS");
            }
        });
    }

    private void initViews(View view){
        tvWoNo = view.findViewById(R.id.tvWoNo);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvPriority = view.findViewById(R.id.tvPriority);
        tvOpsStatus = view.findViewById(R.id.tvOpsStatus);
        tvWoType = view.findViewById(R.id.tvWoType);
        tvWoCategory = view.findViewById(R.id.tvWoCategory);
        tvScheduleStart = view.findViewById(R.id.tvScheduledStart);
        tvScheduleFinish = view.findViewById(R.id.tvScheduledFinish);
        tvCurrentLocation = view.findViewById(R.id.tvCurrentLocation);
        tvLastReading = view.findViewById(R.id.tvLastReading);
        tvTechnician = view.findViewById(R.id.tvTechnicians);
        tvEstimatedHours = view.findViewById(R.id.tvEstimatedHours);
        tvEstimatedCost = view.findViewById(R.id.tvEstimatedCosts);
        etSerialNo = view.findViewById(R.id.etAssetSerialNo);
        tvAssetsWarrantyEndDate = view.findViewById(R.id.tvAssetWarrantyEndDate);
        ivScanSerialNo = view.findViewById(R.id.ivScanAssetSerialNo);

        tvNextServiceDueDate = view.findViewById(R.id.tvNextServiceDueDate);
        tvStatus = view.findViewById(R.id.tvStatus);
        tvNextService = view.findViewById(R.id.tvNextService);
        ivTechnicianInfo = view.findViewById(R.id.ivTechnicianInfo);

        layoutNextService = view.findViewById(R.id.layoutNextService);
        layoutNextServiceDueDate = view.findViewById(R.id.layoutNextServiceDueDate);

    }

    private void setParameters(){
        // Both must be present; workOrder is null when no work order could be derived for the
        // current row id.
        if(assetServiceDetail != null && workOrder != null) {
            // If the preference has no stored value, the currency label falls back to "AED"; for
            // example the cost is shown as "AED " followed by the formatted estimated cost.
            String currencyType = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).getString("currencyType", "AED");
            tvTitle.setText(workOrder.getTitle());

            // The item id is prefixed in parentheses when a description exists; for example item
            // "A1" with description "Pump" gives "(A1) Pump", and with no description just "A1".
            if(!Helper.isNullOrEmpty(assetServiceDetail.getDescription())){
                tvDescription.setText(String.format(Locale.US, "(%s) %s", assetServiceDetail.getItemId(), assetServiceDetail.getDescription()));

            }else{
                tvDescription.setText(String.format(Locale.US, "%s", assetServiceDetail.getItemId()));
            }

            tvWoNo.setText(workOrder.getWoNo());
            tvWoType.setText(workOrder.getWoType());
            tvWoCategory.setText(workOrder.getWorkOrderCategoryName());
            tvOpsStatus.setText(assetServiceDetail.getAvailabilityName());

            // Each optional value below follows the same rule: if it is null or empty, the shared
            // empty_text string is shown, and otherwise the value is parsed or formatted.
            if(!Helper.isNullOrEmpty(workOrder.getScheduledDate())) {
                String scheduleDateStartText = Utils.parseFullDate(dbHelper, workOrder.getScheduledDate());
                tvScheduleStart.setText(scheduleDateStartText);
            }else{
                tvScheduleStart.setText(context.getString(R.string.empty_text));
            }

            if(!Helper.isNullOrEmpty(workOrder.getScheduledFinishDate())) {
                String scheduleFinishDateStartText = Utils.parseFullDate(dbHelper, workOrder.getScheduledFinishDate());
                tvScheduleFinish.setText(scheduleFinishDateStartText);
            }else{
                tvScheduleFinish.setText(context.getString(R.string.empty_text));
            }

            if(!Helper.isNullOrEmpty(assetServiceDetail.getCurrentLocation())){
                tvCurrentLocation.setText(assetServiceDetail.getCurrentLocation());
            }else{
                tvCurrentLocation.setText(context.getString(R.string.empty_text));
            }

            if(!Helper.isNullOrEmpty(assetServiceDetail.getWarrantyEndDate())) {
                String assetWarrantyEndDate = Utils.parseDate(dbHelper, assetServiceDetail.getWarrantyEndDate());
                tvAssetsWarrantyEndDate.setText(assetWarrantyEndDate);
            }else{
                tvAssetsWarrantyEndDate.setText(context.getString(R.string.empty_text));
            }

            tvLastReading.setText(DataHelper.formatReadingValue(assetServiceDetail.getReadingValue(), assetServiceDetail.getReadingUom(), assetServiceDetail.getReadingUomId()));
            tvEstimatedHours.setText(Helper.formatDurationByHours(workOrder.getEstimatedHours()));
            tvEstimatedCost.setText(String.format(Locale.US, "%s %s", currencyType, Helper.removeExtraDecimalAddComma(workOrder.getEstimatedCost())));
            // Overwrites the serial field with the stored value on every refresh, which replaces
            // any text the user typed or scanned before.
            etSerialNo.setText(assetServiceDetail.getSerialNo());
            tvPriority.setText(DataHelper.getPriorityTextById(workOrder.getPriority()));

            tvStatus.setText(workOrder.getWorkOrderStatusName());

            if(!Helper.isNullOrEmpty(workOrder.getWoNextServiceDueDate())){
                String nextServiceDueDate = Utils.parseDate(dbHelper, workOrder.getWoNextServiceDueDate());
                tvNextServiceDueDate.setText(nextServiceDueDate);
            }else{
                tvNextServiceDueDate.setText(context.getString(R.string.empty_text));
            }

            // Technician text, next-service text and panel visibility depend on the service event
            // of assetService, so they run last, after the plain fields are filled.
            setTechnician();

            setNextService();
            setNextServiceAndDueDateVisibility();
        }
    }

    private void setNextServiceAndDueDateVisibility(){
        // Three cases: a system event hides both next-service rows, a date event shows only the
        // due date, and any other event shows both rows.
        if(DataHelper.isSystem(assetService.getServiceEventByRowId())){
            layoutNextService.setVisibility(View.GONE);
            layoutNextServiceDueDate.setVisibility(View.GONE);

        }else if(DataHelper.isDate(assetService.getServiceEventByRowId())) {
            layoutNextService.setVisibility(View.GONE);
            layoutNextServiceDueDate.setVisibility(View.VISIBLE);

        }else{
            layoutNextService.setVisibility(View.VISIBLE);
            layoutNextServiceDueDate.setVisibility(View.VISIBLE);
        }
    }

    private void setNextService(){
        if(!Helper.isNullOrEmpty(workOrder.getWoNextService())) {
            // Date events store the next service in hours; for example 2 hours becomes 2 × 60 × 60
            // = 7200 seconds before formatting. Other events show the value with its unit name,
            // for example "500 km" style text.
            if(DataHelper.isDate(assetService.getServiceEventByRowId())){
                // Hours converted to seconds
                tvNextService.setText(Helper.formatDurationBySeconds(workOrder.getWoNextService() * 60.0 * 60.0));
            }else {
                tvNextService.setText(String.format(Locale.US, "%s %s", Helper.removeExtraDecimalAddComma(workOrder.getWoNextService()), assetService.getServiceEventByUomName()));
            }
        }else{
            tvNextService.setText(context.getString(R.string.empty_text));
        }
    }

    private void setTechnician(){
        // For example, 3 technicians shows "3 Technicians" with the info icon visible; exactly one
        // shows that user's full name; none shows empty_text. In both of the last two cases the
        // icon is hidden.
        if(workOrder.getTechnicians().size() > 1){
            tvTechnician.setText(String.format(Locale.US, "%d Technicians", workOrder.getTechnicians().size()));
            ivTechnicianInfo.setVisibility(View.VISIBLE);
        }else if(workOrder.getTechnicians().size() == 1){
            tvTechnician.setText(workOrder.getTechnicians().get(0).getUserFullName());
            ivTechnicianInfo.setVisibility(View.GONE);
        }else{
            tvTechnician.setText(context.getString(R.string.empty_text));
            ivTechnicianInfo.setVisibility(View.GONE);
        }
    }

    private void checkCameraPermissionAndScan(){
        // Asks for the camera permission and starts the barcode scanner only once it is granted;
        // the scan result comes back in onActivityResult.
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission granted");
                        IntentIntegrator.forSupportFragment(FrgShowWorkOrderDetails.this).initiateScan();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission denied");
                        // A plain denial does nothing, so the user can tap again; only a permanent
                        // denial shows a toast pointing to the settings.
                        if (response.isPermanentlyDenied()) {
                            Utils.showToast(context, getString(R.string.turn_on_camera_in_settings_to_scan_barcode));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission rational should shown");
                        // Continues straight to the system permission prompt without showing the
                        // user any rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();

        Helper.logDebug("FrgShowWorkOrderDetails", "inside on permission check");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled scan, leave the serial field
        // unchanged. parseActivityResult returns null when the request code is not the scanner's,
        // which here leads to the toast.
        if (resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String contents = result.getContents();
                etSerialNo.setText(contents);
            }else{
                Utils.showToast(context, "No scan data received!");
            }
        }
        Helper.logDebug("FrgShowWorkOrderDetails", "inside on activity result");
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Kept for later use by preferences, strings, colors, toasts and the permission request;
        // every method that uses it depends on the fragment already being attached.
        context = ctx;
    }

    /**
     * Changes the given request in place and returns that same object. The serial number is read
     * from the field at call time, so it reflects the latest typed or scanned value; the view must
     * already exist.
     */
    public RequestSaveWorkOrder getRequestData(RequestSaveWorkOrder request){
        request.setAssetSerialNo(etSerialNo.getText().toString());
        return request;
    }

    public void setAssetServiceDetail(AssetServiceDetail assetServiceDetail) {
        this.assetServiceDetail = assetServiceDetail;
        workOrder = DataHelper.getWorkOrderFromAssetServices(workOrderRowId, assetServiceDetail);
        assetService = DataHelper.getAssetServiceFromAssetServiceDetail(workOrderRowId, assetServiceDetail);
        // If the view is not yet created, the values are shown later by onViewCreated, which calls
        // setParameters once the views exist.
        if(getView() != null) {
            setParameters();
        }
    }

    /**
     * Calls setEditEnabled at once, so it should only be called after the view has been created
     * and the fragment attached.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        setEditEnabled();
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }
}
