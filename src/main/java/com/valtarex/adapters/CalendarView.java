/*
 * Rebuilds the whole grid with a fresh ArrayAdapter of Date cells whenever the shown month or the
 * chosen day changes: the arrows move month, a tapped cell moves selected, and both then call
 * updateCalendar, which fills whole weeks around the month and colours each cell.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ControlCalendarBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: the month's name between previous and next arrows, and a grid of its days
 * starting on the right weekday; the chosen day is marked.
 */
public class CalendarView extends LinearLayout {
    private final ControlCalendarBinding binding;
    /**
     * Only its month and year matter; updateCalendar works on a clone set to day 1, so the day
     * part never affects the grid.
     */
    private final Calendar month = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ControlCalendarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.calendarPrevButton.setOnClickListener(v -> {
            month.add(Calendar.MONTH, -1);
            updateCalendar();
        });
        binding.calendarNextButton.setOnClickListener(v -> {
            month.add(Calendar.MONTH, 1);
            updateCalendar();
        });
        binding.calendarGrid.setOnItemClickListener((parent, view, position, id) -> {
            // A greyed cell from the previous or next month can be chosen; it gets marked but the
            // shown month does not change.
            selected.setTime((Date) parent.getItemAtPosition(position));
            updateCalendar();
        });
        updateCalendar();
    }

    private void updateCalendar() {
        List<Date> days = new ArrayList<>();
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the locale's first weekday. E.g. with Sunday first (1) and the 1st on a
        // Wednesday (4): (4 - 1 + 7) % 7 = 3 days back; with Monday first (2) and the 1st on a
        // Sunday (1): (1 - 2 + 7) % 7 = 6 days back.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7);
        // Adds whole weeks until the next one would start outside the month, so a 28-day February
        // beginning on the first weekday gives 4 rows and no month needs more than 6.
        do {
            for (int i = 0; i < 7; i++) {
                days.add(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
        binding.calendarDateDisplay.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        binding.calendarGrid.setAdapter(new ArrayAdapter<Date>(getContext(), R.layout.control_calendar_day, days) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The day layout must be a plain TextView; the parent fills it with the Date's
                // text, which is then replaced by the day number.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                Calendar c = Calendar.getInstance();
                c.setTime(getItem(position));
                tv.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
                boolean inMonth = c.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                boolean isSelected = c.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                        && c.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR);
                tv.setTextColor(isSelected ? Color.WHITE : inMonth ? Color.BLACK : Color.LTGRAY);
                tv.setBackgroundColor(isSelected ? Color.rgb(0x1e, 0x88, 0xe5) : Color.TRANSPARENT);
                return tv;
            }
        });
    }
}
