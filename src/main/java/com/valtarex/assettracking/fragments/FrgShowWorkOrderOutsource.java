/*
 * A fragment that shows and edits a work order's outsourcing details: repair supplier, supplier
 * RMA number, sent date, ship method, tracking number, return due date, warranty type and warranty
 * end date. onViewCreated binds the views, creates the repositories and an empty Outsource, and
 * fills the screen if a WorkOrder is already set; setWorkOrder later does the same fill and copies
 * the work order's values into the Outsource. From then on, edits reach the Outsource through text
 * watchers, the bottom-sheet pickers (answered in onItemSelect) and the date dialog.
 * getRequestData copies the Outsource into a save request and flags each field that differs from
 * the original WorkOrder.
 */
package com.valtarex.assettracking.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.VendorRepository;
import com.valtarex.db.WarrantyTypeRepository;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Outsource;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.WorkOrder;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.sync.NewWarrantyType;
import com.valtarex.sync.RepairVendor;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class FrgShowWorkOrderOutsource extends Fragment implements View.OnClickListener, BtmDlgSelect.OnItemSelectedListener {

    /**
     * Keys passed to showDateDlg; they pick the dialog title and decide which Outsource date field
     * the chosen date is written to.
     */
    public static final String DATE_TYPE_SENT = "sent";
    public static final String DATE_TYPE_RETURN = "return";
    public static final String DATE_TYPE_WARRANTY = "warranty";
    /**
     * Request codes handed to BtmDlgSelect and returned in onItemSelect, so one listener can tell
     * which picker answered.
     */
    public static final int REQUEST_CODE_REPAIR_SUPPLIER = 1;
    public static final int REQUEST_CODE_WARRANTY_TYPE = 2;
    /**
     * False until setEditable is called.
     */
    private boolean editable;
    private AlertDialog dateDialog;
    private RelativeLayout layoutRepairSupplier, layoutWarrantyType, layoutSentDate, layoutReturnDate, layoutWarrantyEndDate;
    private TextView tvRepairSupplier, tvSentDate, tvReturnDate, tvWarrantyType, tvWarrantyEndDate;
    private EditText etSupplierRMANo, etShipVia, etTrackNo;
    private ImageView ivChevronSupplier, ivChevronWarrantyType, ivCalendarSentDate, ivCalendarReturnDate, ivCalendarWarrantyEndDate;
    private Context context;
    private VendorRepository vendorRepository;
    private WarrantyTypeRepository warrantyTypeRepository;
    /**
     * Working copy of the values being edited; created empty in setPrerequisites, seeded from
     * workOrder in setDefaultOutsource, and read by getRequestData.
     */
    private Outsource outsource;
    /**
     * Original values, kept as the baseline that getRequestData compares the Outsource against to
     * build the changed-properties list.
     */
    private WorkOrder workOrder;
    private DatabaseHelper dbHelper;

    public FrgShowWorkOrderOutsource() {
        //required empty constructor
    }

    public static FrgShowWorkOrderOutsource newInstance() {
        return new FrgShowWorkOrderOutsource();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_show_work_order_outsource, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: views must exist before setParameters writes text into them, and
        // setPrerequisites must run before setParameters because that method uses
        // vendorRepository, dbHelper and outsource.
        initViews(view);
        setPrerequisites();
        setParameters();
        setOnClickListeners();
        setTextWatchers();
    }

    /**
     * Only setEditable calls this, so until then the widgets keep the enabled state from the
     * layout. Disabled layouts do not run their click listener, so in read-only mode no picker or
     * date dialog opens. Icons are tinted black when editable and dark gray otherwise.
     */
    private void setEditEnabled() {
        etSupplierRMANo.setEnabled(editable);
        etShipVia.setEnabled(editable);
        etTrackNo.setEnabled(editable);

        tvSentDate.setEnabled(editable);
        tvRepairSupplier.setEnabled(editable);
        tvReturnDate.setEnabled(editable);
        tvWarrantyType.setEnabled(editable);
        tvWarrantyEndDate.setEnabled(editable);

        layoutRepairSupplier.setEnabled(editable);
        layoutWarrantyType.setEnabled(editable);
        layoutSentDate.setEnabled(editable);
        layoutReturnDate.setEnabled(editable);
        layoutWarrantyEndDate.setEnabled(editable);

        ivChevronSupplier.setColorFilter(ContextCompat.getColor(context, editable ? R.color.black : R.color.darkGray));
        ivChevronWarrantyType.setColorFilter(ContextCompat.getColor(context, editable ? R.color.black : R.color.darkGray));
        ivCalendarSentDate.setColorFilter(ContextCompat.getColor(context, editable ? R.color.black : R.color.darkGray));
        ivCalendarReturnDate.setColorFilter(ContextCompat.getColor(context, editable ? R.color.black : R.color.darkGray));
        ivCalendarWarrantyEndDate.setColorFilter(ContextCompat.getColor(context, editable ? R.color.black : R.color.darkGray));
    }

    /**
     * A new Outsource replaces any earlier one each time the view is created; setParameters then
     * reseeds it from workOrder if one is set.
     */
    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
        warrantyTypeRepository = new WarrantyTypeRepository(dbHelper);
        vendorRepository = new VendorRepository(dbHelper);
        outsource = new Outsource();

    }

    private void initViews(View view) {
        layoutRepairSupplier = view.findViewById(R.id.layoutRepairSupplier);
        layoutWarrantyType = view.findViewById(R.id.layoutWarrantyType);
        tvRepairSupplier = view.findViewById(R.id.tvRepairSupplier);
        tvSentDate = view.findViewById(R.id.tvSentDate);
        tvReturnDate = view.findViewById(R.id.tvReturnDate);
        tvWarrantyType = view.findViewById(R.id.tvWarrantyType);
        tvWarrantyEndDate = view.findViewById(R.id.tvWarrantyEndDate);
        etSupplierRMANo = view.findViewById(R.id.etSupplierRMANo);
        etShipVia = view.findViewById(R.id.etShipVia);
        etTrackNo = view.findViewById(R.id.etTrackNo);
        layoutSentDate = view.findViewById(R.id.layoutSentDate);
        layoutReturnDate = view.findViewById(R.id.layoutReturnDate);
        layoutWarrantyEndDate = view.findViewById(R.id.layoutWarrantyEndDate);
        ivChevronSupplier = view.findViewById(R.id.ivChevronSupplier);
        ivChevronWarrantyType = view.findViewById(R.id.ivChevronWarrantyType);
        ivCalendarSentDate = view.findViewById(R.id.ivCalendarSentDate);
        ivCalendarReturnDate = view.findViewById(R.id.ivCalendarReturnDate);
        ivCalendarWarrantyEndDate = view.findViewById(R.id.ivCalendarWarrantyEndDate);
    }

    private void setOnClickListeners() {
        layoutRepairSupplier.setOnClickListener(this);
        layoutWarrantyType.setOnClickListener(this);
        layoutSentDate.setOnClickListener(this);
        layoutReturnDate.setOnClickListener(this);
        layoutWarrantyEndDate.setOnClickListener(this);
    }

    /**
     * The "Select" placeholder goes first, so it heads the picker list ahead of the stored
     * vendors; its row id of -1 sets it apart from real rows.
     */
    private List<RepairVendor> fetchVendors(){
        List<RepairVendor> vendors = new ArrayList<>();

        RepairVendor defaultVendor = new RepairVendor();
        defaultVendor.setRowId(-1);
        defaultVendor.setVendorName("Select");

        vendors.add(defaultVendor);
        vendors.addAll(vendorRepository.SelectAll());
        return vendors;
    }

    /**
     * Same layout as fetchVendors: a "Select" entry with id -1, followed by every stored warranty
     * type.
     */
    private List<NewWarrantyType> fetchWarrantyTypes(){
        List<NewWarrantyType> warrantyTypesList = new ArrayList<>();

        NewWarrantyType defaultWarrantyType = new NewWarrantyType();
        defaultWarrantyType.WarrantyTypeId = -1L;
        defaultWarrantyType.WarrantyTypeName = "Select";

        warrantyTypesList.add(defaultWarrantyType);
        warrantyTypesList.addAll(warrantyTypeRepository.SelectAll());
        // Queries the repository a second time, only for this debug log.
        Helper.logDebug("FrgShowWorkOrderOutsource", warrantyTypeRepository.SelectAll().toString());

        return warrantyTypesList;
    }

    /**
     * Each clickable layout routes here. The two list pickers receive the id currently held in
     * outsource together with this fragment as the listener, and their answer arrives in
     * onItemSelect. The three date rows share showDateDlg and are told apart by their type key.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutRepairSupplier:
                List<RepairVendor> vendors = fetchVendors();
                BtmDlgSelect.newInstance(context.getString(R.string.repair_supplier), outsource.getVendorId(), REQUEST_CODE_REPAIR_SUPPLIER, DataHelper.hhVendorsToSimpleItems(vendors), this)
                        .show(getChildFragmentManager(), "REPAIR_SUPPLIER");
                break;
            case R.id.layoutReturnDate:
                showDateDlg(tvReturnDate, DATE_TYPE_RETURN);
                break;
            case R.id.layoutSentDate:
                showDateDlg(tvSentDate, DATE_TYPE_SENT);
                break;
            case R.id.layoutWarrantyEndDate:
                showDateDlg(tvWarrantyEndDate, DATE_TYPE_WARRANTY);
                break;
            case R.id.layoutWarrantyType:
                List<NewWarrantyType> warrantyTypes = fetchWarrantyTypes();
                BtmDlgSelect.newInstance(context.getString(R.string.warranty_type), outsource.getWarrantyTypeId(), REQUEST_CODE_WARRANTY_TYPE, DataHelper.warrantyTypesToSimpleItems(warrantyTypes), this)
                        .show(getChildFragmentManager(), "REPAIR_SUPPLIER");
                break;
        }
    }

    /**
     * Does nothing while workOrder is null, as when onViewCreated runs before setWorkOrder. Each
     * field shows the work order value, or the "select" string when that value is null or empty.
     */
    private void setParameters() {
        if (workOrder != null) {
            if(!Helper.isNullOrEmpty(workOrder.getVendorRowId())){
                // The supplier label combines the vendor's id and name; for example, id 12 and
                // name "Repairs" give "12 - Repairs".
                RepairVendor vendor = vendorRepository.SelectByVendorRowId(workOrder.getVendorRowId());
                tvRepairSupplier.setText(String.format(Locale.US, "%s - %s", vendor.getVendorId(), vendor.getVendorName()));
            } else {
                tvRepairSupplier.setText(context.getString(R.string.select));
            }

            etSupplierRMANo.setText(workOrder.getVendorRmano());

            if(!Helper.isNullOrEmpty(workOrder.getShipDate())){
                // Stored dates are reformatted for display by Utils.parseDate using dbHelper;
                // showDateDlg later parses this label text back into a date.
                tvSentDate.setText(Utils.parseDate(dbHelper, workOrder.getShipDate()));
            } else {
                tvSentDate.setText(context.getString(R.string.select));
            }

            etShipVia.setText(workOrder.getShipVia());
            etTrackNo.setText(workOrder.getTrackingNo());

            if(!Helper.isNullOrEmpty(workOrder.getReturnDueDate())){
                tvReturnDate.setText(Utils.parseDate(dbHelper, workOrder.getReturnDueDate()));
            } else {
                tvReturnDate.setText(context.getString(R.string.select));
            }

            if(!Helper.isNullOrEmpty(workOrder.getWarrantyTypeName())){
                tvWarrantyType.setText(workOrder.getWarrantyTypeName());
            } else {
                tvWarrantyType.setText(context.getString(R.string.select));
            }

            if(!Helper.isNullOrEmpty(workOrder.getWarrantyEndDate())){
                tvWarrantyEndDate.setText(Utils.parseDate(dbHelper, workOrder.getWarrantyEndDate()));
            } else {
                tvWarrantyEndDate.setText(context.getString(R.string.select));
            }
            // Seeds the working copy, so fields the user never touches go back unchanged in
            // getRequestData.
            setDefaultOutsource();
        }
    }

    /**
     * Called only from setParameters inside its null check, so workOrder is non-null here. The
     * work order's vendor row id goes into the Outsource vendor id, which getRequestData maps back
     * to VendorRowId.
     */
    private void setDefaultOutsource() {
        outsource.setVendorName(workOrder.getVendorName());
        outsource.setVendorId(workOrder.getVendorRowId());
        outsource.setSupplierRMANo(workOrder.getVendorRmano());
        outsource.setShipDate(workOrder.getShipDate());
        outsource.setShipVia(workOrder.getShipVia());
        outsource.setTrackNo(workOrder.getTrackingNo());
        outsource.setReturnDueDate(workOrder.getReturnDueDate());
        outsource.setWarrantyTypeName(workOrder.getWarrantyTypeName());
        outsource.setWarrantyTypeId(workOrder.getWarrantyTypeId());
        outsource.setWarrantyEndDate(workOrder.getWarrantyEndDate());
    }

    /**
     * Each keystroke writes the field into outsource, and cleared text is stored as "". These
     * watchers also fire when setParameters calls setText; setDefaultOutsource then overwrites
     * outsource with the work order values.
     */
    private void setTextWatchers() {
        etTrackNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //this override method will be left blank
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(Helper.isNullOrEmpty(s)){
                    outsource.setTrackNo("");
                } else {
                    outsource.setTrackNo(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //this override method will be left blank
            }
        });
        etShipVia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //this override method will be left blank
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(Helper.isNullOrEmpty(s)){
                    outsource.setShipVia("");
                } else {
                    outsource.setShipVia(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //this override method will be left blank
            }
        });
        etSupplierRMANo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //this override method will be left blank
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(Helper.isNullOrEmpty(s)){
                    outsource.setSupplierRMANo("");
                } else {
                    outsource.setSupplierRMANo(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //this override method will be left blank
            }
        });
    }

    /**
     * The request code tells which picker answered, and both the label and the Outsource are
     * updated. Any other code is ignored.
     */
    @Override
    public void onItemSelect(SimpleItem item, int requestCode) {
        switch (requestCode){
            case REQUEST_CODE_REPAIR_SUPPLIER:
                tvRepairSupplier.setText(item.getName());
                outsource.setVendorName(item.getName());
                outsource.setVendorId(item.getId());
                break;
            case REQUEST_CODE_WARRANTY_TYPE:
                tvWarrantyType.setText(item.getName());
                outsource.setWarrantyTypeId(item.getId());
                outsource.setWarrantyTypeName(item.getName());
                break;
        }
    }

    /**
     * setParameters uses the views, repositories and Outsource created in onViewCreated, so this
     * only works once the view exists.
     */
    public void setWorkOrder(WorkOrder workOrder) {
        this.workOrder = workOrder;
        setParameters();
    }

    /**
     * Fills the request passed in and returns that same object. The Outsource must exist, which
     * means the view has been created. The warranty end date is written to both the asset and the
     * work order warranty end date fields.
     */
    public RequestSaveWorkOrder getRequestData(RequestSaveWorkOrder requestSaveWorkOrder) {
        requestSaveWorkOrder.setVendorRmano(outsource.getSupplierRMANo());
        requestSaveWorkOrder.setVendorRowId(outsource.getVendorId());
        requestSaveWorkOrder.setShipDate(outsource.getShipDate());
        requestSaveWorkOrder.setShipVia(outsource.getShipVia());
        requestSaveWorkOrder.setTrackingNo(outsource.getTrackNo());
        requestSaveWorkOrder.setReturnDueDate(outsource.getReturnDueDate());
        requestSaveWorkOrder.setWarrantyTypeId(outsource.getWarrantyTypeId());
        requestSaveWorkOrder.setAssetWarrantyEndDate(outsource.getWarrantyEndDate());
        requestSaveWorkOrder.setWarrantyEndDate(outsource.getWarrantyEndDate());
        Helper.logDebug("FrgShowWorkOrderOutsource", "inside fillReuqest, is wo null?" + (workOrder == null) + ", is outsource null?" + (outsource == null));
        Helper.logDebug("FrgShowWorkOrderOutsource", "inside fillReuqest, is wo warranty end date null?" + (workOrder == null || workOrder.getWarrantyEndDate() == null) + ", is outsource warranty end date null?" + (outsource.getWarrantyEndDate() == null));
        // Changed-property flags are added only when an original work order exists; otherwise the
        // request's list stays as passed in. Each handleChangedProperty call takes the current
        // list and returns it updated with one named flag. The two ids are compared directly; the
        // text fields go through isPropertyChanged with false and the dates with true.
        if(workOrder != null && outsource != null){
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "WarrantyTypeId", workOrder.getWarrantyTypeId() != outsource.getWarrantyTypeId()));
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "VendorRowId", workOrder.getVendorRowId() != outsource.getVendorId()));
            // Each debug line recomputes the same isPropertyChanged result as the next line, only
            // when the Outsource value is non-null.
            if(outsource.getShipVia() != null) Helper.logDebug("FrgShowWorkOrderOutsource", "isShipViaChanged?" + DataHelper.isPropertyChanged(workOrder.getShipVia(), outsource.getShipVia(), false, dbHelper));
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "ShipVia", DataHelper.isPropertyChanged(workOrder.getShipVia(), outsource.getShipVia(), false, dbHelper)));
            if(outsource.getSupplierRMANo() != null) Helper.logDebug("FrgShowWorkOrderOutsource", "isSupplierRmnaoChanged?" + DataHelper.isPropertyChanged(workOrder.getVendorRmano(), outsource.getSupplierRMANo(), false, dbHelper));
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "VendorRMANo", DataHelper.isPropertyChanged(workOrder.getVendorRmano(), outsource.getSupplierRMANo(), false, dbHelper)));
            if(outsource.getShipDate() != null) Helper.logDebug("FrgShowWorkOrderOutsource", "isSipDateChanged?" + DataHelper.isPropertyChanged(workOrder.getShipDate(), outsource.getShipDate(), true, dbHelper));
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "ShipDate", DataHelper.isPropertyChanged(workOrder.getShipDate(), outsource.getShipDate(), true, dbHelper)));
            if(outsource.getTrackNo()!= null) Helper.logDebug("FrgShowWorkOrderOutsource", "isTrackNoChanged?" + DataHelper.isPropertyChanged(workOrder.getTrackingNo(), outsource.getTrackNo(), false, dbHelper));
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "TrackingNo", DataHelper.isPropertyChanged(workOrder.getTrackingNo(), outsource.getTrackNo(), false, dbHelper)));
            if(outsource.getReturnDueDate()!= null) Helper.logDebug("FrgShowWorkOrderOutsource", "isReturnDateChanged?" + DataHelper.isPropertyChanged(workOrder.getReturnDueDate(), outsource.getReturnDueDate(), true, dbHelper));
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "ReturnDueDate", DataHelper.isPropertyChanged(workOrder.getReturnDueDate(), outsource.getReturnDueDate(), true, dbHelper)));
            if(outsource.getWarrantyEndDate()!= null) Helper.logDebug("FrgShowWorkOrderOutsource", "isWarrantyEndDateChanged?" + DataHelper.isPropertyChanged(workOrder.getWarrantyEndDate(), outsource.getWarrantyEndDate(), true, dbHelper));
            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(), "WarrantyEndDate", DataHelper.isPropertyChanged(workOrder.getWarrantyEndDate(), outsource.getWarrantyEndDate(), true, dbHelper)));
        }
        Helper.logDebug("FrgShowWorkOrderOutsource", "get changed properties " + requestSaveWorkOrder.getChangedProperties());
        return requestSaveWorkOrder;
    }

    /**
     * Opens a date picker preset to the date shown in tvDate. Picking or clearing a date updates
     * both that label and the Outsource field named by type.
     */
    private void showDateDlg(TextView tvDate, String type) {
        Date date = null;
        // When the label shows the "select" text, or anything else that will not parse, the
        // exception is swallowed and the date stays null, so the picker opens with its default
        // date.
        try {
            date = Utils.getDate(dbHelper, tvDate.getText().toString());
        } catch (ParseException e) {
            // No action
        }
        DlgDate mDatePicker;
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.MONTH is zero-based. The month returned in onDateSelect goes straight into
            // GregorianCalendar, which also takes a zero-based month.
            mDatePicker = DlgDate.newInstance(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        } else {
            mDatePicker = DlgDate.newInstance();
        }

        mDatePicker.setTitle(DataHelper.getDlgDateTitleByType(type, context));
        mDatePicker.setHasMaxLimit(false);
        mDatePicker.setSelectTime(false);
        mDatePicker.setListener(new DlgDate.DateSelectedListener() {
            @Override
            public void onDateSelect(int year, int month, int dayOfMonth, int hour, int minute) {
                // Two forms are kept: the full ISO-8601 string is stored in outsource, and the
                // display form from parseDateIso goes into the label.
                String fullFormatDate = Utils.fullFormatDateIso8601(new GregorianCalendar(year, month, dayOfMonth, hour, minute).getTime());
                String isoDate = Utils.parseDateIso(dbHelper, fullFormatDate);
                Helper.logDebug("FrgShowWorkOrderOutsource", "inside on date select, date is " + isoDate);
                Helper.logDebug("FrgShowWorkOrderOutsource", "inside on date select, full format date is " + fullFormatDate);
                switch (type){
                    case DATE_TYPE_SENT:
                        outsource.setShipDate(fullFormatDate);
                        tvDate.setText(isoDate);
                        break;
                    case DATE_TYPE_WARRANTY:
                        // When no end date is set yet, the picked date is stored at once. When one
                        // exists, it is compared with the new choice.
                        if(!Helper.isNullOrEmpty(outsource.getWarrantyEndDate())){
                            // after is strict, so only an existing end date later than the picked
                            // one brings up the overwrite prompt; an equal or earlier one is
                            // replaced directly. Cancelling in that prompt leaves both the label
                            // and the Outsource unchanged.
                            if (Utils.parseDate(outsource.getWarrantyEndDate()).after(Utils.getDateIso(fullFormatDate))) {
                                new CustomAlertDialog(context, 3)
                                        .setTitleText(context.getString(R.string.asset_warranty_end_date))
                                        .setContentText(context.getString(R.string.overwrite_asset_warranty_end_date_warning_msg))
                                        .showCancelButton(true)
                                        .setConfirmText(context.getString(R.string.overwrite))
                                        .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CustomAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                outsource.setWarrantyEndDate(fullFormatDate);
                                                tvDate.setText(isoDate);
                                            }
                                        })
                                        .setCancelText(context.getString(R.string.cancel))
                                        .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CustomAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                            } else {
                                outsource.setWarrantyEndDate(fullFormatDate);
                                tvDate.setText(isoDate);
                            }
                        } else {
                            outsource.setWarrantyEndDate(fullFormatDate);
                            tvDate.setText(isoDate);
                        }
                        break;
                    case DATE_TYPE_RETURN:
                        outsource.setReturnDueDate(fullFormatDate);
                        tvDate.setText(isoDate);
                        break;
                }
            }

            @Override
            public void onDateClear() {
                if (type.equals(DATE_TYPE_SENT)) outsource.setShipDate("");
                else if (type.equals(DATE_TYPE_RETURN)) outsource.setReturnDueDate("");
                else outsource.setWarrantyEndDate("");
                tvDate.setText(context.getString(R.string.select));
            }
        });
        mDatePicker.show(getChildFragmentManager(), "DATE");
    }

    /**
     * Stores the flag and applies it at once through setEditEnabled, which needs the views and
     * context, so call this after onViewCreated.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        setEditEnabled();
    }
}
