/*
 * Holds typed references to the views of the control_calendar layout: a LinearLayout root with
 * cancel and set buttons, a date display, a day grid, a header and previous and next image views.
 * Both inflate overloads lead into bind. bind looks up each child by id in a fixed order, then
 * either builds the holder or throws an exception naming the first id it could not find. Callers
 * then use the public final fields and getRoot instead of repeated findViewById calls; the fields
 * never change after construction.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ControlCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalendarCancelButton;

  @NonNull
  public final Button btnCalendarSetButton;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final LinearLayout calendarHeader;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself does no checks.
   */
  private ControlCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCalendarCancelButton, @NonNull Button btnCalendarSetButton,
      @NonNull TextView calendarDateDisplay, @NonNull GridView calendarGrid,
      @NonNull LinearLayout calendarHeader, @NonNull ImageView calendarNextButton,
      @NonNull ImageView calendarPrevButton) {
    this.rootView = rootView;
    this.btnCalendarCancelButton = btnCalendarCancelButton;
    this.btnCalendarSetButton = btnCalendarSetButton;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarGrid = calendarGrid;
    this.calendarHeader = calendarHeader;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_calendar_cancel_button;
      Button btnCalendarCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarCancelButton == null) {
        break missingId;
      }

      id = R.id.btn_calendar_set_button;
      Button btnCalendarSetButton = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarSetButton == null) {
        break missingId;
      }

      id = R.id.calendar_date_display;
      TextView calendarDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateDisplay == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageView calendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageView calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      return new ControlCalendarBinding((LinearLayout) rootView, btnCalendarCancelButton,
          btnCalendarSetButton, calendarDateDisplay, calendarGrid, calendarHeader,
          calendarNextButton, calendarPrevButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
