/*
 * Turns an edit-text field into a date picker. A tap opens a date-only dialog, and a chosen date
 * becomes an ISO 8601 string that goes to the listener and, formatted through the database helper,
 * into the field. Clearing resets the text to the select string, and changing the enabled state
 * swaps the background between two drawables unless that swap is switched off.
 */
package com.valtarex.components;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgDate;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;

import java.util.GregorianCalendar;
import java.util.Stack;

public class DatePickerComponent extends AppCompatEditText implements View.OnClickListener {
    private AlertDialog dialog;
    private DatabaseHelper dbHelper;
    private boolean notChangeBackgroundOnChangeEditable;

    public void notChangeBackgroundOnChangeEditable(boolean status) {
        notChangeBackgroundOnChangeEditable = status;
    }

    /**
     * The background swap runs only while notChangeBackgroundOnChangeEditable is false.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!notChangeBackgroundOnChangeEditable) {
            if (enabled)
                this.setBackground(this.getContext().getDrawable(R.drawable.theme_calendar_text));
            else
                this.setBackground(this.getContext().getDrawable(R.drawable.theme_calendar_text_disabled));
        }
    }


    /**
     * Action history used like the category picker's: an UP that follows a DOWN or a MOVE opens
     * the dialog and empties the stack.
     */
    Stack<Integer> touchEvents = new Stack<>();

    public interface DateEvents {
        void onDateSelected(String iso8601);

        public void onDateCleared();
    }

    public DatePickerComponent(Context context) {
        super(context);
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Only this constructor sets gravity and the initial select text.
     */
    public DatePickerComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        dbHelper = DatabaseHelper.getInstance(context);
        this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        setText(getContext().getString(R.string.select));

    }

    public DatePickerComponent(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (!this.isEnabled()) {
            return super.onTouchEvent(event);
        }
        touchEvents.push(event.getAction());
        if (touchEvents.size() < 2)
            return super.onTouchEvent(event);
        // open the date dialog when an up follows a down or a move
        if (touchEvents.get(touchEvents.size() - 1) == MotionEvent.ACTION_UP) {
            if (touchEvents.get(touchEvents.size() - 2) == MotionEvent.ACTION_DOWN) {
                showDlgDate();
                touchEvents.clear();
            } else if (touchEvents.get(touchEvents.size() - 2) == MotionEvent.ACTION_MOVE) {
                showDlgDate();
                touchEvents.clear();
            }

        }

        return super.onTouchEvent(event);
    }

    public DateEvents onDateEvent;

    /**
     * getContext() must be an AppCompatActivity, otherwise the cast throws ClassCastException.
     */
    public void showDlgDate() {
        DlgDate dlgDate = DlgDate.newInstance();
        dlgDate.setSelectTime(false);
        dlgDate.setHasMaxLimit(false);
        dlgDate.setListener(new DlgDate.DateSelectedListener() {
            @Override
            public void onDateSelect(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
                // GregorianCalendar months start at 0 for January. Hour and minute are ignored, so
                // the result is midnight of the chosen day.
                GregorianCalendar dateResult = new GregorianCalendar(year, month, dayOfMonth);
                String resultStr = Utils.fullFormatDateIso8601(dateResult.getTime());
                // onDateEvent must be set before a date is picked or cleared, otherwise these
                // calls throw NullPointerException. The listener is notified before the text
                // changes.
                onDateEvent.onDateSelected(resultStr);
                setDate(resultStr);
            }

            @Override
            public void onDateClear() {
                onDateEvent.onDateCleared();
                clearDate();
            }
        });

        dlgDate.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "DATE");
    }

    @Override
    public void onClick(View view) {

    }

    public void setDate(String iso8601) {
        Helper.logDebug("DatePickerComponent", "inside set Date, date is " + iso8601);
        // A null or empty string leaves the current text unchanged.
        if (iso8601 != null && !iso8601.isEmpty()) {
            setText(Utils.parseDateIso(dbHelper, iso8601));
        }
    }

    public void clearDate() {
        setText(getContext().getString(R.string.select));
    }

    public void setOnDateEvent(DateEvents onDateEvent) {
        this.onDateEvent = onDateEvent;
    }
}
