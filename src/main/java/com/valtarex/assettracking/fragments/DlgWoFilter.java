/*
 * Lets the user edit a work-order filter: its type, category, priority and technician through
 * BtmDlgSelect sheets, a location through BtmDlgTree, scheduled start and finish dates through
 * DlgDate, and typed asset, tag and work-order ids. Every picker callback writes straight into the
 * WoFilter object passed in and updates its label. The typed ids are copied into the filter only
 * when Filter is pressed. If isValidToRepo accepts the result, the filter goes to
 * OnFilterResult.onFilter and the dialog closes; otherwise a toast asks for at least one field.
 * Reset clears the filter and every field, calls onReset and leaves the dialog open.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.UserRepository;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ServiceElement;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.TreeItem;
import com.valtarex.models.WoCategory;
import com.valtarex.models.WoFilter;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Handles its own clicks and also receives the BtmDlgSelect results; the request code tells
 * onItemSelect which field the result belongs to.
 */
public class DlgWoFilter extends DialogFragment implements View.OnClickListener , BtmDlgSelect.OnItemSelectedListener {
    /**
     * Each code is passed to BtmDlgSelect and comes back unchanged in onItemSelect.
     */
    public static final int REQUEST_CODE_WO_TYPE = 1;
    public static final int REQUEST_CODE_WO_CATEGORY = 2;
    public static final int REQUEST_CODE_PRIORITY = 3;
    public static final int REQUEST_CODE_TECHNICIAN = 4;
    private LinearLayout layoutBack, layoutFilter;
    private TextView tvWoType, tvWoCategory, tvPriority, tvTechnician, tvReset, tvScheduledStart, tvScheduledFinish, tvLocation;
    private EditText etAssetId, etWoId, etTagId;
    private RelativeLayout layoutWoType, layoutWoCategory, layoutPriority, layoutTechnician, layoutScheduledStart, layoutScheduledFinish;


    private Context context;
    /**
     * This is the reference passed to newInstance, so every change made here is visible to the
     * caller's object at once, even if the dialog is dismissed with Back.
     */
    private WoFilter filter;
    private List<WoCategory> categories;
    private List<ServiceElement> elements;
    private OnFilterResult listener;

    /**
     * These stay 0 until a start date is picked; the month follows Calendar's zero-based
     * numbering.
     */
    private int startYear, startMonth, startDayOfMonth;
    private int finishYear, finishMonth, finishDayOfMonth;
    /**
     * Built in onViewCreated and used both for the technician list and for looking up the current
     * technician's name.
     */
    private UserRepository userRepo;
    /**
     * Also passed to Utils.parseDateIso to format the picked dates.
     */
    private DatabaseHelper dbHelper;


    public static DlgWoFilter newInstance(WoFilter filter, List<WoCategory> categories,
                                          List<ServiceElement> elements, OnFilterResult listener) {
        return new DlgWoFilter(filter, categories, elements, listener);
    }

    /**
     * This constructor leaves the filter, the lists and the listener null; onCreate dismisses a
     * dialog that the system re-creates this way.
     */
    public DlgWoFilter() {
    }

    public DlgWoFilter(WoFilter filter, List<WoCategory> categories,
                       List<ServiceElement> elements, OnFilterResult listener) {
        this.filter = filter;
        this.categories = categories;
        this.elements = elements;
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the filter, the lists and the listener were not kept, so the
        // dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation because requestFeature must be called before the dialog's content
        // is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.dlg_wo_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views and the repository must both exist before setParameters, which reads from
        // both.
        initViews(view);
        initUserRepository();
        setOnClickListeners();
        setParameters();
    }

    private void initUserRepository() {
        dbHelper = DatabaseHelper.getInstance(context);
        userRepo = new UserRepository(dbHelper);
    }

    private void setOnClickListeners() {
        tvReset.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        layoutWoType.setOnClickListener(this);
        layoutWoCategory.setOnClickListener(this);
        layoutPriority.setOnClickListener(this);
        layoutTechnician.setOnClickListener(this);
        layoutScheduledStart.setOnClickListener(this);
        layoutScheduledFinish.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
    }

    private void initViews(View view) {
        tvWoType = view.findViewById(R.id.tvWoType);
        tvWoCategory = view.findViewById(R.id.tvWoCategory);
        tvPriority = view.findViewById(R.id.tvPriority);
        tvTechnician = view.findViewById(R.id.tvTechnician);
        tvReset = view.findViewById(R.id.tvReset);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutFilter = view.findViewById(R.id.layoutFilter);
        etAssetId = view.findViewById(R.id.etAssetId);
        etWoId = view.findViewById(R.id.etWoId);
        etTagId = view.findViewById(R.id.etTagId);
        tvScheduledStart = view.findViewById(R.id.tvScheduledStart);
        tvScheduledFinish = view.findViewById(R.id.tvScheduledFinish);
        layoutScheduledStart = view.findViewById(R.id.layoutScheduledStart);
        layoutScheduledFinish = view.findViewById(R.id.layoutScheduledFinish);
        layoutWoType = view.findViewById(R.id.layoutWoType);
        layoutWoCategory = view.findViewById(R.id.layoutWoCategory);
        layoutPriority = view.findViewById(R.id.layoutPriority);
        layoutTechnician = view.findViewById(R.id.layoutTechnician);
        tvLocation = view.findViewById(R.id.tvLocation);
    }

    @Override
    public void onStart() {
        // The width is 85% of Helper.width(context); for example, 1080 gives 918.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                reset();
                break;

            case R.id.layoutBack:
                dismiss();
                break;

            case R.id.layoutFilter:
                filter();
                break;

            case R.id.layoutWoType:
                Helper.logDebug("DlgWoFilter", "elements are " + elements.toString());
                // The current id is passed so the sheet can mark the existing choice. The sheet is
                // shown through the child fragment manager, and this dialog is its listener.
                BtmDlgSelect.newInstance(context.getString(R.string.work_order_type__), filter.getWoTypeId(), REQUEST_CODE_WO_TYPE, DataHelper.getWoTypesSimpleItems(elements), this)
                        .show(getChildFragmentManager(), "WO_TYPE");
                break;

            case R.id.layoutWoCategory:
                BtmDlgSelect.newInstance(context.getString(R.string.category), filter.getWoCategoryId(), REQUEST_CODE_WO_CATEGORY, DataHelper.getWoCategoriesSimpleItems(categories), this)
                        .show(getChildFragmentManager(), "CATEGORY");
                break;

            case R.id.layoutPriority:
                BtmDlgSelect.newInstance(context.getString(R.string.priority), filter.getPriorityId(), REQUEST_CODE_PRIORITY, DataHelper.getWoPriorities(), this)
                        .show(getChildFragmentManager(), "PRIORITY");
                break;

            case R.id.layoutTechnician:
                // The technician list is read from the database each time the sheet opens.
                BtmDlgSelect.newInstance(context.getString(R.string.technician_), filter.getTechnicianId(), REQUEST_CODE_TECHNICIAN,
                        DataHelper.getWoTechniciansSimpleItems(userRepo.SelectAll()), this)
                        .show(getChildFragmentManager(), "TECHNICIAN");
                break;
            case R.id.tvLocation:
                // The picked location's id and name go into the filter immediately, before Filter
                // is pressed.
                BtmDlgTree.newInstance(2, true, new BtmDlgTree.OnTreeListener() {
                    @Override
                    public void onTreeSelected(TreeItem treeItem, int level, boolean isLeaf) {
                        tvLocation.setText(treeItem.getName());
                        filter.setLocationId(treeItem.getId());
                        filter.setLocationName(treeItem.getName());
                    }
                }).show(getChildFragmentManager(), "LOCATION");
                break;
            case R.id.layoutScheduledStart:

                DlgDate dlgDate;
                // Month is zero-based, so only the year tells whether a start date was chosen
                if (startYear != 0 && startDayOfMonth != 0)
                    dlgDate = new DlgDate(startYear, startMonth, startDayOfMonth);
                else
                    dlgDate = new DlgDate();
                // Asks for a date only, with no upper limit.
                dlgDate.setSelectTime(false);
                dlgDate.setHasMaxLimit(false);
                dlgDate.setListener(new DlgDate.DateSelectedListener() {
                    @Override
                    public void onDateSelect(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
                        startYear = year;
                        startMonth = month;
                        startDayOfMonth = dayOfMonth;
                        // The date is formatted as ISO 8601 and then through parseDateIso. The
                        // filter stores that display string, not the ISO one, and setParameters
                        // shows it back as it is.
                        String scheduleStart = Utils.fullFormatDateIso8601(new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute).getTime());
                        String scheduleStartView = Utils.parseDateIso(dbHelper, scheduleStart);
                        filter.setScheduleStart(scheduleStartView);
                        tvScheduledStart.setText(scheduleStartView);
                    }

                    @Override
                    public void onDateClear() {
                        // Clearing sets the filter value to an empty string, which setParameters
                        // treats as unset.
                        filter.setScheduleStart("");
                        tvScheduledStart.setText(context.getString(R.string.select));

                    }
                });
                dlgDate.show(getChildFragmentManager(), "SCHEDULED_START");
                break;

            case R.id.layoutScheduledFinish:
                DlgDate dlgDateFinish;
                if (startYear != 0 && startDayOfMonth != 0)
                    dlgDateFinish = new DlgDate(startYear, startMonth, startDayOfMonth);
                else
                    dlgDateFinish = new DlgDate();
                dlgDateFinish.setSelectTime(false);
                dlgDateFinish.setHasMaxLimit(false);
                dlgDateFinish.setListener(new DlgDate.DateSelectedListener() {
                    @Override
                    public void onDateSelect(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
                        finishYear = year;
                        finishMonth = month;
                        finishDayOfMonth = dayOfMonth;
                        // The finish date is built the same way as the start date, and the filter
                        // keeps its display form.
                        String sFinish = Utils.fullFormatDateIso8601(new GregorianCalendar(year, month,
                                dayOfMonth, hourOfDay, minute).getTime());
                        String sFinishView = Utils.parseDateIso(dbHelper, sFinish);
                        filter.setScheduleEnd(sFinishView);
                        tvScheduledFinish.setText(sFinishView);

                    }

                    @Override
                    public void onDateClear() {
                        filter.setScheduleEnd("");
                        tvScheduledFinish.setText(context.getString(R.string.select));
                    }
                });
                dlgDateFinish.show(getChildFragmentManager(), "SCHEDULED_FINISH");
                break;
        }
    }

    @Override
    public void onItemSelect(SimpleItem simpleItem, int requestCode) {
        // Any request code not listed here is ignored.
        switch (requestCode) {
            case REQUEST_CODE_WO_TYPE:
                tvWoType.setText(simpleItem.getName());
                filter.setWoTypeId(simpleItem.getId());
                break;
            case REQUEST_CODE_WO_CATEGORY:
                tvWoCategory.setText(simpleItem.getName());
                filter.setWoCategoryId(simpleItem.getId());
                break;
            case REQUEST_CODE_PRIORITY:
                tvPriority.setText(simpleItem.getName());
                filter.setPriorityId(simpleItem.getId());
                break;
            case REQUEST_CODE_TECHNICIAN:
                tvTechnician.setText(simpleItem.getName());
                filter.setTechnicianId(simpleItem.getId());
                break;
        }
    }

    private void reset() {
        // The listener is told about the reset before the labels are cleared; unlike filter(),
        // reset does not dismiss the dialog.
        filter.reset();
        listener.onReset();
        etWoId.setText("");
        etTagId.setText("");
        etAssetId.setText("");
        tvWoType.setText(context.getString(R.string.select));
        tvWoCategory.setText(context.getString(R.string.select));
        tvPriority.setText(context.getString(R.string.select));
        tvTechnician.setText(context.getString(R.string.select));
        tvLocation.setText(context.getString(R.string.select));
        tvScheduledStart.setText(context.getString(R.string.select));
        tvScheduledFinish.setText(context.getString(R.string.select));
    }

    private void filter() {
        // The typed ids reach the filter only here, so text typed before Back is lost.
        filter.setAssetId(etAssetId.getText().toString());
        filter.setTagId(etTagId.getText().toString());
        filter.setWoId(etWoId.getText().toString());
        // If the check fails, the dialog stays open and the listener is not called.
        if (filter.isValidToRepo()) {
            listener.onFilter(filter);
            dismiss();
        } else {
            Utils.showToast(context, getString(R.string.enter_at_lease_one_field_to_filter));
        }
    }

    private void setParameters() {
        etAssetId.setText(filter.getAssetId());
        etTagId.setText(filter.getTagId());
        etWoId.setText(filter.getWoId());
        // The technician id is converted to a string for the lookup; a null or empty name shows
        // the "select" label instead.
        String technicianText = userRepo.SelectByUserID(String.valueOf(filter.getTechnicianId())).getText();
        tvTechnician.setText(Helper.isNullOrEmpty(technicianText) ? context.getString(R.string.select) : technicianText);
        String priorityText = DataHelper.getPriorityTextById(filter.getPriorityId());
        tvPriority.setText(Helper.isNullOrEmpty(priorityText) ? context.getString(R.string.select) : priorityText);
        // The type and category names are found by id in the lists passed to the constructor, so
        // an id missing from a list shows "select".
        String elementText = DataHelper.getElementTextById(filter.getWoTypeId(), elements);
        tvWoType.setText(Helper.isNullOrEmpty(elementText) ? context.getString(R.string.select) : elementText);
        String categoryText = DataHelper.getCategoryTextById(filter.getWoCategoryId(), categories);
        tvWoCategory.setText(Helper.isNullOrEmpty(categoryText) ? context.getString(R.string.select) : categoryText);
        tvScheduledStart.setText(!Helper.isNullOrEmpty(filter.getScheduleStart()) ? filter.getScheduleStart() : context.getString(R.string.select));
        tvScheduledFinish.setText(!Helper.isNullOrEmpty(filter.getScheduleEnd()) ? filter.getScheduleEnd() : context.getString(R.string.select));
        if (!Helper.isNullOrEmpty(filter.getLocationName())) {
            tvLocation.setText(filter.getLocationName());
        } else {
            tvLocation.setText(getString(R.string.select));
        }

    }

    /**
     * onFilter receives a filter that passed isValidToRepo; onReset is called when the user clears
     * everything.
     */
    public interface OnFilterResult {

        void onFilter(WoFilter filter);

        void onReset();
    }
}
