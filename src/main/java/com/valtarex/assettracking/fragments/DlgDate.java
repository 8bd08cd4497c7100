/*
 * Lets the user pick a date, and optionally a time, then reports the result to a
 * DateSelectedListener. The host builds it with newInstance, optionally with a starting date, and
 * then sets the listener, title, limits and time choice. These must all be set before the view is
 * created, because onViewCreated applies them once. Save with selectTime off reports the picked
 * date with hour and minute 0. With selectTime on, Save opens a child DlgTime that calls back
 * onTimeSelect, which joins the picker's date with the chosen time. Clear reports onDateClear
 * instead.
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.R;
import com.valtarex.helper.DataProvider;
import com.valtarex.helper.Helper;

public class DlgDate extends DialogFragment implements View.OnClickListener, DlgTime.TimeSelectedListener {

    private Context context;

    public interface DateSelectedListener {
        void onDateSelect(int year, int month, int day, int hour, int min);
        void onDateClear();
    }

    private DateSelectedListener listener;

    private DatePicker datePicker;

    private LinearLayout layoutCancel, layoutSave, layoutClear;

    /**
     * Starting values handed to DatePicker.updateDate, so month is zero-based (January is 0). Hour
     * and minute are set only by the five-argument constructor and are otherwise 0.
     */
    private int year, month, dayOfMonth, hour, minute;

    /**
     * hasSpecificDate is true only through the constructors that take a date; otherwise the picker
     * keeps its own default date. selectTime chooses between saving directly and opening the time
     * dialog.
     */
    private boolean hasSpecificDate, selectTime, hasMaxLimit, hasMinLimit;

    /**
     * Limits are in milliseconds, as DatePicker.setMinDate and setMaxDate take them. Each is
     * applied only when its matching hasMaxLimit or hasMinLimit flag is also set.
     */
    private long maxDate, minDate;

    private TextView tvTitle;

    private String title;

    public DlgDate() {
        hasSpecificDate = false;
    }

    public DlgDate(int year, int month, int dayOfMonth, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.hour = hour;
        this.minute = minute;
        hasSpecificDate = true;
    }

    public DlgDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        hasSpecificDate = true;
    }

    public static DlgDate newInstance() {
        return new DlgDate();
    }

    public static DlgDate newInstance(int year, int month, int dayOfMonth, int hour, int minute) {
        return new DlgDate(year, month, dayOfMonth, hour, minute);
    }

    public static DlgDate newInstance(int year, int month, int dayOfMonth) {
        return new DlgDate(year, month, dayOfMonth);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the listener, the date and the limits were not kept, so the
        // dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_date, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListeners();
        setDefaultDatePicker();
        setParameters();
    }

    private void setParameters() {
        if (!Helper.isNullOrEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void setDefaultDatePicker() {
        // The limits are put in place before the starting date is set on the picker.
        if (hasMaxLimit)
            datePicker.setMaxDate(maxDate);
        if (hasMinLimit)
            datePicker.setMinDate(minDate);
        if (hasSpecificDate) {
            datePicker.updateDate(year, month, dayOfMonth);
        }
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    private void initViews(View view) {
        datePicker = view.findViewById(R.id.datePicker);
        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutSave = view.findViewById(R.id.layoutSave);
        layoutClear = view.findViewById(R.id.layoutClear);
        tvTitle = view.findViewById(R.id.tvTitle);
    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeSelect(String hour, String minute) {
        // The date is read from the picker when the time arrives, not from the starting fields.
        // Hour and minute come as strings, so "09" and "30" become 9 and 30.
        listener.onDateSelect(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                Integer.parseInt(hour), Integer.parseInt(minute));
        dismiss();
    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
        layoutClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCancel:
                dismiss();
                break;
            case R.id.layoutSave:
                if (selectTime) {
                    DlgTime dlgTime;
                    // When Helper.isNullOrEmpty accepts both stored fields, they open the time
                    // dialog as strings. Otherwise the time dialog opens with its own default.
                    if (!Helper.isNullOrEmpty(hour) && !Helper.isNullOrEmpty(minute))
                        dlgTime = DlgTime.newInstance(String.valueOf(hour), String.valueOf(minute), this);
                    else
                        dlgTime = DlgTime.newInstance(this);
                    dlgTime.setType(2);
                    // A time limit is passed only when DataProvider says the picked day is the
                    // limit day. Max is checked first, so if both limits fall on that day, only
                    // the max limit is passed.
                    if (hasMaxLimit && DataProvider.isMaxDateSelected(maxDate, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()))
                        dlgTime.setMaxLimit(maxDate);
                    else if (hasMinLimit && DataProvider.isMinDateSelected(minDate, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()))
                        dlgTime.setMinLimit(minDate);
                    // This dialog stays open and is dismissed in onTimeSelect once a time comes
                    // back.
                    dlgTime.show(getChildFragmentManager(), "TIME");
                } else {
                    Helper.logDebug("DlgDate", "inside date selected with no time");
                    // Without a time choice, hour and minute are reported as 0, so the 14 March
                    // pick becomes 14 March 00:00.
                    listener.onDateSelect(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            0, 0);
                    dismiss();
                }
                break;
            case R.id.layoutClear:
                // Clear reports no date at all rather than a zero date.
                listener.onDateClear();
                dismiss();
                break;
        }
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setHasMaxLimit(boolean hasMaxLimit) {
        this.hasMaxLimit = hasMaxLimit;
    }

    public void setHasMinLimit(boolean hasMinLimit) {
        this.hasMinLimit = hasMinLimit;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setSelectTime(boolean selectTime) {
        this.selectTime = selectTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
