/*
 * Lets the user pick an hour and a minute from two vertically scrolling, snapping lists and
 * reports the chosen strings to a listener. Defaults and the listener come from the constructors;
 * the type and an optional upper or lower time limit come from setters that must run before the
 * view is created, because onViewCreated builds the lists from them. The selected row in each list
 * is tracked on every scroll as two rows below the first visible row. When a limit is set,
 * scrolling the hour list onto the limit hour replaces the minute list with a limited one, and it
 * is restored once the hour moves away. With defaults, both lists smooth-scroll to them shortly
 * after the view is built.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.valtarex.adapters.AdapterRvTime;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataProvider;
import com.valtarex.helper.Helper;
import com.valtarex.helper.MaxCountLayoutManager;

import java.util.Date;
import java.util.List;

public class DlgTime extends DialogFragment implements View.OnClickListener {
    /**
     * Read by setType and setRvHour; an unset type of 0 matches no branch, so the layout's title
     * and normal cancel behaviour stay.
     */
    public static final int TYPE_WO = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_ESTIMATED_HOURS = 3;
    private LinearLayout layoutCancel, layoutSave;
    private Context context;
    private TextView tvTitle;
    private MaxCountLayoutManager layoutManagerMinute;
    private MaxCountLayoutManager layoutManagerHour;
    private AdapterRvTime adapterMinute;
    private AdapterRvTime adapterHour;
    private List<String> minutes;
    private List<String> hours;
    private RecyclerView rvMinute, rvHour;
    private View divider;
    private TimeSelectedListener listener;
    private String hour, minute;
    /**
     * True only when defaults are given; the default hour and minute are then parsed as ints and
     * used as list positions.
     */
    private boolean editMode = false;
    private boolean hasMax = false;
    private boolean hasMin = false;
    private int type;
    /**
     * Shared by both limits: whichever of setMaxLimit or setMinLimit ran last sets these values.
     */
    private int limitHour;
    private int limitMinute;
    /**
     * True while the minute list is the limited one, so the full list is restored once on leaving
     * the limit hour instead of on every scroll event.
     */
    private boolean oneTimeMinuteUpdater;


    public DlgTime(String defaultHour, String defaultMinute, TimeSelectedListener listener) {
        this.listener = listener;
        this.hour = defaultHour;
        this.minute = defaultMinute;
        this.editMode = true;
    }

    public DlgTime(String defaultHour, String defaultMinute) {
        this.hour = defaultHour;
        this.minute = defaultMinute;
        this.editMode = true;
    }

    public DlgTime(TimeSelectedListener listener) {
        this.listener = listener;
        this.editMode = false;
    }

    public DlgTime() {
        this.editMode = false;
    }

    public static DlgTime newInstance(String defaultHour, String defaultMinute, TimeSelectedListener listener) {
        return new DlgTime(defaultHour, defaultMinute, listener);
    }

    public static DlgTime newInstance(TimeSelectedListener listener) {
        return new DlgTime(listener);
    }

    public static DlgTime newInstance(String defaultHour, String defaultMinute) {
        return new DlgTime(defaultHour, defaultMinute);
    }

    public static DlgTime newInstance() {
        return new DlgTime();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the listener, the defaults, the type and the limits were not
        // kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.dlg_time, container, false);
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListeners();
        setRvMinute();
        setRvHour();
        setTimeEditMode();
        // Titles and cancel rules come last, after the views are found; the hour list already used
        // the type field in setRvHour.
        setType();
    }

    private void setType() {
        if (type == TYPE_NORMAL) {
            tvTitle.setText(context.getString(R.string.time));
            setCancelable(true);
        } else if (type == TYPE_WO) {
            tvTitle.setText(context.getString(R.string.work_order_time));
            // Work-order mode hides Cancel and its divider and blocks back-press and outside-touch
            // dismissal, so Save is the only way to close.
            layoutCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            setCancelable(false);
        }else if(type == TYPE_ESTIMATED_HOURS){
            tvTitle.setText(context.getString(R.string.estimated_hours));
            setCancelable(true);
        }
    }

    private void setTimeEditMode() {
        if (editMode) {
            final LinearSmoothScroller hourScroller = new LinearSmoothScroller(context) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            // The parsed value is the target adapter position, e.g. "09" targets row 9, and
            // SNAP_TO_START aligns that row with the top of the list.
            hourScroller.setTargetPosition(Integer.parseInt(hour));

            final LinearSmoothScroller minuteScroller = new LinearSmoothScroller(context) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            minuteScroller.setTargetPosition(Integer.parseInt(minute));

            // Scrolling starts 200 ms later, after the lists built in onViewCreated have had time
            // to lay out; the null check skips it if a layout manager is missing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rvHour.getLayoutManager() != null && rvMinute.getLayoutManager() != null) {
                        rvHour.getLayoutManager().startSmoothScroll(hourScroller);
                        rvMinute.getLayoutManager().startSmoothScroll(minuteScroller);
                    }
                }
            }, 200);
        }
    }

    private void initViews(View view) {
        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutSave = view.findViewById(R.id.layoutSave);
        tvTitle = view.findViewById(R.id.tvTitle);
        rvHour = view.findViewById(R.id.rvHour);
        rvMinute = view.findViewById(R.id.rvMinute);
        divider = view.findViewById(R.id.divider);
    }


    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
    }

    private void setRvMinute() {
        layoutManagerMinute = new MaxCountLayoutManager(context, RecyclerView.VERTICAL, false);
        rvMinute.setLayoutManager(layoutManagerMinute);
        minutes = DataProvider.getMinutes();
        adapterMinute = new AdapterRvTime(minutes);
        rvMinute.setAdapter(adapterMinute);
        rvMinute.setHasFixedSize(true);

        // LinearSnapHelper settles the list on the row nearest the centre after a fling, so the
        // list always rests on whole rows.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvMinute);

        rvMinute.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The selected item is two rows below the first visible one
                int first = layoutManagerMinute.findFirstVisibleItemPosition() + 2;
                adapterMinute.setSelectedItem(first);
            }
        });
    }

    private void setRvHour() {
        layoutManagerHour = new MaxCountLayoutManager(context, RecyclerView.VERTICAL, false);
        rvHour.setLayoutManager(layoutManagerHour);
        // Priority order: the estimated-hours type first, then a max limit, then a min limit, else
        // the full list, so with both limits set the max one wins.
        if(type == TYPE_ESTIMATED_HOURS){
            hours = DataProvider.getEstimatedHours();
        }else if (hasMax) {
            hours = DataProvider.getMaxLimitedHours(limitHour);
        } else if (hasMin) {
            hours = DataProvider.getMinLimitedHours(limitHour);
        } else {
            hours = DataProvider.getHours();
        }
        adapterHour = new AdapterRvTime(hours);
        rvHour.setAdapter(adapterHour);
        rvHour.setHasFixedSize(true);

        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvHour);

        rvHour.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: first visible row 5 makes row 7 the selected hour, and that row's
                // string is what the limit checks below read.
                int position = layoutManagerHour.findFirstVisibleItemPosition() + 2;
                adapterHour.setSelectedItem(position);

                // At the limit hour, restrict the minutes; restore them once when leaving it
                if (hasMax) {
                    // Example: with a max limit of 14:30, when the selected hour matches the limit
                    // per isMaxReached, the minute list becomes getMaxLimitedMinutes(30).
                    if (DataProvider.isMaxReached(limitHour, hours.get(position))) {
                        oneTimeMinuteUpdater = true;
                        minutes = DataProvider.getMaxLimitedMinutes(limitMinute);
                        adapterMinute.setData(minutes);
                    } else if (oneTimeMinuteUpdater) {
                        oneTimeMinuteUpdater = false;
                        minutes = DataProvider.getMinutes();
                        adapterMinute.setData(minutes);
                    }
                } else if (hasMin) {
                    if (DataProvider.isMinReached(limitHour, hours.get(position))) {
                        oneTimeMinuteUpdater = true;
                        minutes = DataProvider.getMinLimitedMinutes(limitMinute);
                        adapterMinute.setData(minutes);
                    } else if (oneTimeMinuteUpdater) {
                        oneTimeMinuteUpdater = false;
                        minutes = DataProvider.getMinutes();
                        adapterMinute.setData(minutes);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutCancel:
                dismiss();
                break;
            case R.id.layoutSave:
                // Reports what the adapters mark as selected, not the constructor defaults, so an
                // untouched edit-mode dialog returns the rows the scroll landed on.
                listener.onTimeSelect(adapterHour.getSelectedItem(), adapterMinute.getSelectedItem());
                dismiss();
                break;
        }
    }

    public void setType(int type){
        this.type = type;
    }

    /**
     * Date.getHours and getMinutes use the default time zone, e.g. millis for 14:30 local time
     * give limitHour 14 and limitMinute 30.
     */
    public void setMaxLimit(long millis) {
        hasMax = true;
        Date date = new Date(millis);
        limitMinute = date.getMinutes();
        limitHour = date.getHours();
    }

    /**
     * Same extraction as the max limit, but it only takes effect when no max limit is set, since
     * hasMax is checked first everywhere.
     */
    public void setMinLimit(long millis) {
        hasMin = true;
        Date date = new Date(millis);
        limitMinute = date.getMinutes();
        limitHour = date.getHours();
    }

    public void setListener(TimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface TimeSelectedListener {
        void onTimeSelect(String hour, String minute);
    }
}
