/*
 * Shows a work order completion form and sends the result to the server in two steps. All four
 * checklist cards must be ticked before Complete is enabled. The form also takes a meter reading
 * and a completion date and time, plus a useful-life value and type when the completion has no
 * reading unit. The caller must supply the Completion, RequestSaveWorkOrder and listener through
 * the setters before the view is created. Completing validates the input, fills the shared request
 * and saves it through the view model. On success it asks for the time spent, sends that, then
 * notifies the listener and removes itself; each server call shows a blocking loading dialog that
 * its observer dismisses.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ServiceEventByRepository;
import com.valtarex.db.WorkOrderStatusRepository;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.DataProvider;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Completion;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSetWorkOrderWorkTime;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.models.response.ResponseSaveWorkOrder;
import com.valtarex.sync.ServiceEventBy;
import com.valtarex.viewmodel.VmWoCompletion;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class FrgWorkOrderCompletion extends Fragment implements View.OnClickListener {

    /**
     * Each checkbox sits inside the card of the same name, and tapping a card toggles its box in
     * onClick.
     */
    private CheckBox checkBoxTaskDone, checkBoxPartsRegistered, checkBoxMaintenanceComments, checkBoxServiceIsComplete;
    private CardView cvTaskDone, cvPartsRegistered, cvMaintenanceComments, cvServiceIsComplete;
    private TextView tvUom;
    private EditText etReading;
    private TextView tvDateAndTime;
    private EditText etUsefulLife;
    private RelativeLayout layoutUsefulLifeType;
    private TextView tvUsefulLifeType;

    private Context context;

    private TextView tvComplete;
    private LinearLayout layoutCancel, layoutComplete;
    private ImageView ivComplete;

    /**
     * These hold the last date chosen in DlgDate, so reopening the picker starts from it; year
     * stays 0 until a date is picked, and Helper.isNullOrEmpty(year) decides whether the picker
     * opens preset or not.
     */
    private int year, month, dayOfMonth, hour, minute;

    private Completion completion;

    /**
     * Set by handleCompletion: true means the reading has a unit, so the useful-life inputs are
     * hidden, not validated and not sent.
     */
    private boolean hasUom;

    private RelativeLayout layoutDateAndTime;

    private LinearLayout layoutUseful;

    /**
     * Holds the loading dialog from the most recent showDlgLoading call; every observer dismisses
     * whichever one is current.
     */
    private CustomAlertDialog dlgLoading;

    /**
     * Supplied by the caller and changed in place here (completed date, reading, status, useful
     * life); its RowId is reused later for the work-time request.
     */
    private RequestSaveWorkOrder requestSaveWorkOrder;

    private WorkOrderCompletedListener listener;

    private ServiceEventByRepository usefulLifeTypesRepository;
    /**
     * Id of the chosen useful-life type, 0 until the user picks one; it is also passed to the
     * picker as the current selection.
     */
    private int usefulLifeTypeRowId;

    private VmWoCompletion viewModel;

    private DatabaseHelper dbHelper;

    private WorkOrderStatusRepository statusRepository;

    public FrgWorkOrderCompletion() {

    }

    /**
     * Takes no arguments, so completion, request and listener must be set through the setters
     * after creation.
     */
    public static FrgWorkOrderCompletion newInstance() {
        FrgWorkOrderCompletion fragment = new FrgWorkOrderCompletion();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, string lookups and dialogs, and cast to ActivityMaintenance for back
        // navigation and fragment removal.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.frg_work_order_completion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound first because every later step reads or configures them.
        initViews(view);

        // Opens the database repositories needed later for the completed-status id and the
        // useful-life types.
        setPrerequisites();

        // Observers are registered before the attachments request below, so its result is handled
        // by this fragment's view lifecycle.
        initViewModel();

        setOnClickListeners();

        setCheckedChangedListeners();

        setTextWatcher();

        setParameters();

        // Complete starts disabled; only the checked-change listeners can enable it.
        setTvCompleteEnabled(false);

        // Must run before any Complete tap, because checkInput and the save branch depend on
        // hasUom.
        handleCompletion();

        showDlgLoading();

        // Attachments are loaded for this work order's row id; the loading dialog shown above
        // stays up until the attachments observer dismisses it.
        viewModel.repoGetAttachments(new RequestGetAttachments(completion.getWorkOrderRowId(), "ItemService"),context);

    }

    private void setPrerequisites() {

        dbHelper = DatabaseHelper.getInstance(context);

        statusRepository = new WorkOrderStatusRepository(dbHelper);

        usefulLifeTypesRepository = new ServiceEventByRepository(dbHelper);

    }

    private void setParameters() {
        // Pre-fills the reading with the completion's current value, passed through
        // Helper.removeExtraDecimal, and shows its unit next to it.
        etReading.setText(Helper.removeExtraDecimal(completion.getReadingValue()));
        tvUom.setText(completion.getReadingUom());
    }

    private void initViewModel() {

        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes of the fragment.
        viewModel = ViewModelProviders.of(this).get(VmWoCompletion.class);

        viewModel.getResponseGetAttachments().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                Helper.logDebug("FrgShowWorkOrder", "inside get attachments,api response is " + apiResponse.toString());
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseGetAttachments response = (ResponseGetAttachments) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {

                        // Ticks the comments box automatically when
                        // DataHelper.hasAnyTextAttachment returns false; setChecked fires the
                        // box's listener, so Complete becomes enabled if the other three are
                        // already ticked.
                        if(!DataHelper.hasAnyTextAttachment(response.getAttachments())) {
                            checkBoxMaintenanceComments.setChecked(true);
                        }

                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {
                    //something went wrong
                    Utils.showToast(context, context.getString(R.string.server_error));
                }

                // Runs after every outcome, so the loading dialog never stays up after the
                // attachments reply.
                if (dlgLoading != null && dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }
            }
        });

        viewModel.getResponseSaveWorkOrder().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {

                // Dismissed first because a successful save goes on to DlgTime and later opens a
                // new loading dialog.
                if (dlgLoading != null && dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }

                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSaveWorkOrder response = (ResponseSaveWorkOrder) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {

                        // A save only counts as done after the work time is also sent; this starts
                        // that second step.
                        onSaveWorkOrder();

                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {

                    //something went wrong
                    Utils.showToast(context, context.getString(R.string.server_error));
                }

            }
        });

        // Final step of completion: runs when the manually entered work time has been sent.
        viewModel.getResponseSetWorkOrderTime().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {

                Helper.logDebug("FrgShowWorkOrder", "inside set work order time on changed");

                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    DefaultResponse response = (DefaultResponse) apiResponse.getResponse();
                    if (response.isSuccessful()) {

                        Utils.showToast(context, context.getString(R.string.successfully_saved));

                        // The listener is called before the fragment removes itself, so it must
                        // have been set through setListener.
                        listener.onCompleted();

                        ((ActivityMaintenance) context).removeFragment(FrgWorkOrderCompletion.this);


                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {

                    //something went wrong
                    Utils.showToast(context, context.getResources().getString(R.string.server_error));
                }

                if (dlgLoading != null && dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }

            }
        });
    }
    /**
     * A new dialog is built on each call and replaces the field; it cannot be cancelled, so the
     * user waits until an observer dismisses it.
     */
    private void showDlgLoading() {
        dlgLoading = new CustomAlertDialog(context, 5);
        dlgLoading.setTitleText(getString(R.string.connecting_to_server));
        dlgLoading.setContentText(getString(R.string.please_wait));
        dlgLoading.setCancelable(false);

        if (!dlgLoading.isShowing()) {
            dlgLoading.show();
        }
    }

    private void initViews(View view) {


        tvComplete = view.findViewById(R.id.tvComplete);
        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutComplete = view.findViewById(R.id.layoutComplete);
        ivComplete = view.findViewById(R.id.ivComplete);
        checkBoxTaskDone = view.findViewById(R.id.checkBoxTaskDone);
        checkBoxPartsRegistered = view.findViewById(R.id.checkBoxPartsRegistered);
        checkBoxMaintenanceComments = view.findViewById(R.id.checkBoxMaintenanceComments);
        checkBoxServiceIsComplete = view.findViewById(R.id.checkBoxServiceIsComplete);
        cvTaskDone = view.findViewById(R.id.cvTaskDone);
        cvPartsRegistered = view.findViewById(R.id.cvPartsRegistered);
        cvMaintenanceComments = view.findViewById(R.id.cvMaintenanceComments);
        cvServiceIsComplete = view.findViewById(R.id.cvServiceIsComplete);
        tvUom = view.findViewById(R.id.tvUom);
        etReading = view.findViewById(R.id.etReading);
        tvDateAndTime = view.findViewById(R.id.tvDateAndTime);
        layoutDateAndTime = view.findViewById(R.id.layoutDateAndTime);
        etUsefulLife = view.findViewById(R.id.etUsefulLife);
        layoutUseful =  view.findViewById(R.id.layoutUseful);
        layoutUsefulLifeType = view.findViewById(R.id.layoutUsefulLifeType);
        tvUsefulLifeType = view.findViewById(R.id.tvUsefulLifeType);
    }

    private void setTextWatcher() {

        // Both fields get thousand separators as the user types, so every read of them must go
        // through trimCommaOfString before parsing.
        etReading.addTextChangedListener(new NumberTextWatcherForThousand(etReading));

        etUsefulLife.addTextChangedListener(new NumberTextWatcherForThousand(etUsefulLife));
    }

    private void setOnClickListeners() {

        // Every clickable area routes to this fragment's onClick, which switches on the view id.
        layoutComplete.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
        cvTaskDone.setOnClickListener(this);
        cvPartsRegistered.setOnClickListener(this);
        cvMaintenanceComments.setOnClickListener(this);
        cvServiceIsComplete.setOnClickListener(this);
        layoutDateAndTime.setOnClickListener(this);
        layoutUsefulLifeType.setOnClickListener(this);


    }

    /**
     * Builds the picker list: a "Select" placeholder with RowId -1 first, then every type in the
     * local table. If only the placeholder remains, the table is empty, so a toast asks the user
     * to sync; the list is still returned.
     */
    private List<ServiceEventBy> getUsefulLifeTypes() {
        List<ServiceEventBy> usefulLifeTypes = new ArrayList<>();

        ServiceEventBy common = new ServiceEventBy();
        common.RowId = -1L;
        common.Caption = "Select";

        usefulLifeTypes.add(common);


        usefulLifeTypes.addAll( usefulLifeTypesRepository.SelectAll());

        if(usefulLifeTypes.size() == 1) {
            Utils.showToast(getContext(), getString(R.string.Please_sync_with_cloud_server_from_settings_menu));
        }

        return usefulLifeTypes;
    }

    private void setCheckedChangedListeners() {

        // Each of the four listeners enables Complete only when its own new state and the other
        // three boxes are all checked. For example, with three ticked, ticking the fourth enables
        // it, and unticking any box disables it again.
        checkBoxTaskDone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked && checkBoxPartsRegistered.isChecked() && checkBoxMaintenanceComments.isChecked()
                        && checkBoxServiceIsComplete.isChecked()) {
                    setTvCompleteEnabled(true);
                } else {
                    setTvCompleteEnabled(false);
                }

            }
        });

        checkBoxPartsRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked && checkBoxTaskDone.isChecked() && checkBoxMaintenanceComments.isChecked()
                        && checkBoxServiceIsComplete.isChecked()) {
                    setTvCompleteEnabled(true);
                } else {
                    setTvCompleteEnabled(false);
                }

            }
        });

        checkBoxMaintenanceComments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked && checkBoxPartsRegistered.isChecked() && checkBoxTaskDone.isChecked()
                        && checkBoxServiceIsComplete.isChecked()) {
                    setTvCompleteEnabled(true);
                } else {
                    setTvCompleteEnabled(false);
                }

            }
        });

        checkBoxServiceIsComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked && checkBoxPartsRegistered.isChecked() && checkBoxMaintenanceComments.isChecked()
                        && checkBoxTaskDone.isChecked()) {
                    setTvCompleteEnabled(true);
                } else {
                    setTvCompleteEnabled(false);
                }

            }
        });
    }

    /**
     * Disables the Complete layout and its label together and tints the icon white when enabled or
     * the background colour when disabled.
     */
    private void setTvCompleteEnabled(boolean enabled) {

        layoutComplete.setEnabled(enabled);
        tvComplete.setEnabled(enabled);
        ivComplete.setColorFilter(ContextCompat.getColor(context, enabled
                ? R.color.white : R.color.app_background_color));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.layoutDateAndTime:

                DlgDate dlgDate;

                // year is 0 until the first date is picked, so the picker opens with no preset
                // until then.
                if(Helper.isNullOrEmpty(year)) {
                    dlgDate = DlgDate.newInstance();
                } else {
                    dlgDate = DlgDate.newInstance(year, month, dayOfMonth,
                            hour, minute);
                }
                dlgDate.setTitle(context.getString(R.string.completion_date));
                // The picker is limited between the in-process date and now; both bounds are set
                // below.
                dlgDate.setHasMaxLimit(true);
                dlgDate.setHasMinLimit(true);
                dlgDate.setListener(new DlgDate.DateSelectedListener() {
                    @Override
                    public void onDateSelect(int mYear, int mMonth, int mDayOfMonth, int mHour, int mMinute) {

                        year = mYear;
                        month = mMonth;
                        dayOfMonth = mDayOfMonth;
                        hour = mHour;
                        minute = mMinute;

                        // Stores the picked moment as an ISO 8601 string in the request, which is
                        // what checkInput later checks for.
                        String parsedDate = Utils.fullFormatDateIso8601(new GregorianCalendar(year, month, dayOfMonth,
                                hour, minute).getTime());

                        requestSaveWorkOrder.setCompletedDate(parsedDate);

                        // The label shows the date formatted by Utils.parseDateIso plus a
                        // zero-padded time, e.g. hour 9 and minute 5 give "09:05".
                        tvDateAndTime.setText(String.format(Locale.US,"%s %02d:%02d", Utils.parseDateIso(dbHelper, parsedDate),
                                hour, minute));

                    }

                    @Override
                    public void onDateClear() {
                        // Clearing leaves an empty completed date, which checkInput tests with
                        // Helper.isNullOrEmpty before any save.
                        requestSaveWorkOrder.setCompletedDate("");
                        tvDateAndTime.setText(context.getString(R.string.select));
                    }
                });

                // The earliest allowed completion is one minute after the work went in process;
                // e.g. in process at 10:00 makes 10:01 the minimum.
                long parsedDate = Utils.parseDateToMillis(completion.getInProcessDate());

                dlgDate.setMinDate(parsedDate + DateUtils.MINUTE_IN_MILLIS);
                dlgDate.setMaxDate(System.currentTimeMillis());

                dlgDate.setSelectTime(true);
                Helper.logDebug("FrgWorkOrderCompletion", "min date is " + parsedDate);

                dlgDate.show(getChildFragmentManager(), "DATE");

                break;

            case R.id.layoutCancel:

                ((ActivityMaintenance) context).onBackPressed();
                break;



            case R.id.layoutComplete:

                // Nothing is sent unless validation passes; checkInput shows its own toast on the
                // first failed field.
                if(checkInput()) {
                    showDlgLoading();

                    // Separators are removed before parsing, so "1,250" becomes 1250.0. checkInput
                    // rejects empty text and a lone decimal point, the only non-numbers this
                    // numberDecimal field lets a user type.
                    requestSaveWorkOrder.setCurrentReading(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(etReading.getText().toString())));

                    // The status is set to the completed status row id read from the local status
                    // table.
                    requestSaveWorkOrder.setWorkOrderStatusId(statusRepository.getCompletedStatusRowId());

                    if(hasUom == false) {
                        // Useful life is only sent when the reading has no unit; e.g. "1,200" is
                        // stripped to "1200" and parsed as 1200.
                        requestSaveWorkOrder.setUsefulLifeTypeId(usefulLifeTypeRowId);
                        requestSaveWorkOrder.setUsefulLife(Integer.parseInt(NumberTextWatcherForThousand.trimCommaOfString(etUsefulLife.getText().toString())));
                    }

                    // The save result arrives in the save observer, which then starts the
                    // work-time step.
                    viewModel.repoSaveWorkOrder(requestSaveWorkOrder,context);
                }
                break;

            case R.id.cvServiceIsComplete:

                // Toggling through the card fires the checkbox listener, which re-evaluates
                // whether Complete is enabled.
                checkBoxServiceIsComplete.setChecked(!checkBoxServiceIsComplete.isChecked());

                break;

            case R.id.cvMaintenanceComments:

                checkBoxMaintenanceComments.setChecked(!checkBoxMaintenanceComments.isChecked());

                break;

            case R.id.cvTaskDone:

                checkBoxTaskDone.setChecked(!checkBoxTaskDone.isChecked());

                break;

            case R.id.cvPartsRegistered:

                checkBoxPartsRegistered.setChecked(!checkBoxPartsRegistered.isChecked());

                break;

            case R.id.layoutUsefulLifeType:

                // The type list is rebuilt from the database on each open, so newly synced types
                // appear without reloading the fragment.
                BtmDlgSelect dlgUsefulLifeTypes = BtmDlgSelect.newInstance(
                        context.getString(R.string.useful_life_type),
                        usefulLifeTypeRowId, 0,
                        DataHelper.usefulLifeTypesSimpleItems(getUsefulLifeTypes()),
                        new BtmDlgSelect.OnItemSelectedListener() {
                            @Override
                            public void onItemSelect(SimpleItem item, int position) {

                                // Only the id is kept for the request; the caption is just shown
                                // in the label.
                                usefulLifeTypeRowId = item.getId();
                                tvUsefulLifeType.setText(item.getName());

                            }
                        });

                dlgUsefulLifeTypes.show(getChildFragmentManager(), "USEFUL_LIFE_TYPES");
                break;

            default:
                break;
        }
    }

    /**
     * Second step after a successful save: asks for hours and minutes spent and converts them to
     * seconds with DataProvider.getTimeInSeconds. The time is marked manual and tied to the saved
     * work order through requestSaveWorkOrder's RowId. A new loading dialog is shown before
     * sending, and the set-time observer finishes the flow.
     */
    private void onSaveWorkOrder() {

        RequestSetWorkOrderWorkTime request = new RequestSetWorkOrderWorkTime();


        DlgTime dlgTime = DlgTime.newInstance(new DlgTime.TimeSelectedListener() {
            @Override
            public void onTimeSelect(String selectedHours, String selectedMinutes) {

                request.setManual(true);
                request.setTimeSpendInSeconds(DataProvider.getTimeInSeconds(selectedHours, selectedMinutes));
                request.setWorkOrderRowId(requestSaveWorkOrder.getRowId());

                showDlgLoading();

                viewModel.repoSetWorkOrderTime(request, context);
            }
        });

        // The smallest time the user may enter comes from DataHelper.getMinLimitWorkOrderTime.
        dlgTime.setMinLimit(DataHelper.getMinLimitWorkOrderTime());
        dlgTime.setType(1);
        dlgTime.show(getChildFragmentManager(), "TIME");

    }

    /**
     * Validates the form in order and stops at the first failure with a toast. The reading must
     * contain something besides dots, so "." is rejected but "12.5" passes, and a completed date
     * is always required. Without a unit, a useful-life type and a non-empty useful life are also
     * required.
     */
    private boolean checkInput() {

        if(hasUom) {
            if(etReading.getText().toString().replace(".", "").isEmpty()) {
                Utils.showToast(context, getString(R.string.please_enter_reading_value));
                return false;
            }

            if(Helper.isNullOrEmpty(requestSaveWorkOrder.getCompletedDate())) {
                Utils.showToast(context, getString(R.string.please_enter_date_and_time));
                return false;
            }

            return true;
        } else {

            if(etReading.getText().toString().replace(".", "").isEmpty()) {
                Utils.showToast(context, getString(R.string.please_enter_reading_value));
                return false;
            }

            if(Helper.isNullOrEmpty(requestSaveWorkOrder.getCompletedDate())) {
                Utils.showToast(context, getString(R.string.please_enter_date_and_time));
                return false;
            }

            // usefulLifeTypeRowId is 0 until a type is chosen in the picker.
            if(Helper.isNullOrEmpty(usefulLifeTypeRowId)) {
                Utils.showToast(context, getString(R.string.please_enter_useful_life_type));
                return false;
            }

            if(Helper.isNullOrEmpty(etUsefulLife.getText().toString())) {
                Utils.showToast(context, getString(R.string.please_enter_useful_life));
                return false;
            }


        }

        return true;
    }

    /**
     * Called once the work time has been sent successfully, just before this fragment is removed.
     */
    public interface WorkOrderCompletedListener {
        void onCompleted();
    }

    /**
     * Must be called before the view is created, since onViewCreated reads the completion's
     * reading, unit and work order id.
     */
    public void setCompletion(Completion completion) {
        this.completion = completion;
    }

    /**
     * An empty reading unit means the asset is tracked by useful life instead: the useful-life
     * section is shown and the unit label hidden; a non-empty unit does the reverse.
     */
    private void handleCompletion() {

        if(Helper.isNullOrEmpty(completion.getReadingUom())) {

            hasUom = false;

            layoutUseful.setVisibility(View.VISIBLE);
            tvUom.setVisibility(View.GONE);

        } else {
            hasUom = true;

            layoutUseful.setVisibility(View.GONE);
            tvUom.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The caller's request object is kept by reference and filled in by this fragment before it is
     * saved.
     */
    public void setRequestSaveWorkOrder(RequestSaveWorkOrder requestSaveWorkOrder) {
        this.requestSaveWorkOrder = requestSaveWorkOrder;
    }

    /**
     * Required before the work-time reply arrives, because the set-time observer calls it on
     * success.
     */
    public void setListener(WorkOrderCompletedListener listener) {
        this.listener = listener;
    }

}
