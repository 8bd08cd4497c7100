/*
 * Keeps typed references to the twelve child views of one service-history row, plus its root, so
 * that callers can fill the row without repeated id searches. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves each required child in a fixed order. At the first
 * child that is absent it throws a NullPointerException that names that id; otherwise it hands
 * every reference to the private constructor. An instance only stores these references and keeps
 * no other state.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * The private constructor means every instance comes from bind, so each field is non-null once an
 * object exists.
 */
public final class NewDatarowAssetServiceHistoryBinding implements ViewBinding {
  /**
   * The row's top view, which getRoot exposes; bind casts it to LinearLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView lblCalendar;

  @NonNull
  public final TextView lblCircle;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView priorityIcon;

  @NonNull
  public final TextView serviceElement;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtCompleteDate;

  @NonNull
  public final TextView txtScheduleDate;

  @NonNull
  public final TextView txtScheduleFinishDate;

  @NonNull
  public final TextView workOrderNumber;

  /**
   * Not searched for by id: bind casts the root view into this field, so workOrderSpace and
   * getRoot return the same object.
   */
  @NonNull
  public final LinearLayout workOrderSpace;

  /**
   * Only stores its arguments; bind has already rejected any null among them.
   */
  private NewDatarowAssetServiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull LinearLayout layoutStatus, @NonNull TextView lblCalendar,
      @NonNull TextView lblCircle, @NonNull TextView priority, @NonNull TextView priorityIcon,
      @NonNull TextView serviceElement, @NonNull TextView status, @NonNull TextView txtCompleteDate,
      @NonNull TextView txtScheduleDate, @NonNull TextView txtScheduleFinishDate,
      @NonNull TextView workOrderNumber, @NonNull LinearLayout workOrderSpace) {
    this.rootView = rootView;
    this.date = date;
    this.layoutStatus = layoutStatus;
    this.lblCalendar = lblCalendar;
    this.lblCircle = lblCircle;
    this.priority = priority;
    this.priorityIcon = priorityIcon;
    this.serviceElement = serviceElement;
    this.status = status;
    this.txtCompleteDate = txtCompleteDate;
    this.txtScheduleDate = txtScheduleDate;
    this.txtScheduleFinishDate = txtScheduleFinishDate;
    this.workOrderNumber = workOrderNumber;
    this.workOrderSpace = workOrderSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout parameters from, and the row is
   * left unattached.
   */
  @NonNull
  public static NewDatarowAssetServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDatarowAssetServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater take layout parameters from
    // the parent without adding the view, so attaching is left to the check below.
    View root = inflater.inflate(R.layout.new_datarow_asset_service_history, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twelve lookups from date to workOrderNumber; only the first missing view is reported,
   * even if several are absent.
   */
  @NonNull
  public static NewDatarowAssetServiceHistoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id always holds the id of the lookup just tried, so after a break it names the view that was
    // missing. If priority were absent, the first four lookups pass, the break leaves id at
    // R.id.priority, and nothing after it is searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.lblCalendar;
      TextView lblCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lblCalendar == null) {
        break missingId;
      }

      id = R.id.lblCircle;
      TextView lblCircle = ViewBindings.findChildViewById(rootView, id);
      if (lblCircle == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.priorityIcon;
      TextView priorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (priorityIcon == null) {
        break missingId;
      }

      // The field names are camel case while these ids use underscores; serviceElement is found
      // under service_element, and the same holds for the next four.
      id = R.id.service_element;
      TextView serviceElement = ViewBindings.findChildViewById(rootView, id);
      if (serviceElement == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txt_complete_date;
      TextView txtCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteDate == null) {
        break missingId;
      }

      id = R.id.txt_schedule_date;
      TextView txtScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleDate == null) {
        break missingId;
      }

      id = R.id.txt_schedule_finish_date;
      TextView txtScheduleFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleFinishDate == null) {
        break missingId;
      }

      id = R.id.work_order_number;
      TextView workOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (workOrderNumber == null) {
        break missingId;
      }

      // This step cannot fail on a missing id, because the root itself is cast rather than
      // searched for.
      LinearLayout workOrderSpace = (LinearLayout) rootView;

      return new NewDatarowAssetServiceHistoryBinding((LinearLayout) rootView, date, layoutStatus,
          lblCalendar, lblCircle, priority, priorityIcon, serviceElement, status, txtCompleteDate,
          txtScheduleDate, txtScheduleFinishDate, workOrderNumber, workOrderSpace);
    }
    // getResourceName returns the full resource name, including package and type, so the message
    // identifies the exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
