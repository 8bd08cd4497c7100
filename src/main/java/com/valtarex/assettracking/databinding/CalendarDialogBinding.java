/*
 * Wraps the calendar_dialog layout: a LinearLayout root holding a single custom calendar view.
 * With only one required child, bind checks it directly and throws a NullPointerException naming
 * calendar_view when it is absent, without tracking ids across several lookups.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.adapters.CalendarView;
import com.valtarex.assettracking.R;

/**
 * Binds R.layout.calendar_dialog. The field type is com.valtarex.adapters.CalendarView, not the
 * platform android.widget.CalendarView.
 */
public final class CalendarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  private CalendarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogBinding bind(@NonNull View rootView) {
    // The result is assigned to the custom CalendarView type; a view of another class under this
    // id causes a ClassCastException.
    CalendarView calendarView = ViewBindings.findChildViewById(rootView, R.id.calendar_view);
    if (calendarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.calendar_view)));
    }

    // Reached only when the calendar view was found; the root must be a LinearLayout.
    return new CalendarDialogBinding((LinearLayout) rootView, calendarView);
  }
}
