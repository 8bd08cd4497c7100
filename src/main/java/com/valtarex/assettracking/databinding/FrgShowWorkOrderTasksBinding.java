/*
 * Turns the frg_show_work_order_tasks layout into an object of typed, final view references.
 * inflate builds the view tree and hands its root to bind, and bind can also be called alone on a
 * tree inflated elsewhere. bind resolves each required child by id in a fixed order and calls the
 * private constructor only when all of them are found. Otherwise it throws, naming the first
 * missing id. The NestedScrollView root is reachable both through getRoot and as task.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgShowWorkOrderTasksBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose return type is narrowed to NestedScrollView so callers need no
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final RelativeLayout layoutFailureCodes;

  @NonNull
  public final RelativeLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTaskEstimatedTime;

  @NonNull
  public final RecyclerView rv;

  /**
   * Not found by id: bind stores the root view itself here.
   */
  @NonNull
  public final NestedScrollView task;

  @NonNull
  public final TextView taskEstimatedTime;

  @NonNull
  public final TextView tvAddEdit;

  @NonNull
  public final TextView tvFailureCode;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTask;

  /**
   * Within this class only bind calls this, after every lookup has returned a view.
   */
  private FrgShowWorkOrderTasksBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actions, @NonNull RelativeLayout layoutFailureCodes,
      @NonNull RelativeLayout layoutTask, @NonNull LinearLayout layoutTaskEstimatedTime,
      @NonNull RecyclerView rv, @NonNull NestedScrollView task, @NonNull TextView taskEstimatedTime,
      @NonNull TextView tvAddEdit, @NonNull TextView tvFailureCode,
      @NonNull TextView tvInstructions, @NonNull TextView tvNew, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.actions = actions;
    this.layoutFailureCodes = layoutFailureCodes;
    this.layoutTask = layoutTask;
    this.layoutTaskEstimatedTime = layoutTaskEstimatedTime;
    this.rv = rv;
    this.task = task;
    this.taskEstimatedTime = taskEstimatedTime;
    this.tvAddEdit = tvAddEdit;
    this.tvFailureCode = tvFailureCode;
    this.tvInstructions = tvInstructions;
    this.tvNew = tvNew;
    this.tvTask = tvTask;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowWorkOrderTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root, and it stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowWorkOrderTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_show_work_order_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgShowWorkOrderTasksBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first null breaks out of this block, so only the first missing view in field order is
    // named. If actions is found but layoutFailureCodes is not, the message names
    // layoutFailureCodes and the later ids are never checked.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.layoutFailureCodes;
      RelativeLayout layoutFailureCodes = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailureCodes == null) {
        break missingId;
      }

      id = R.id.layoutTask;
      RelativeLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layoutTaskEstimatedTime;
      LinearLayout layoutTaskEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskEstimatedTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a NestedScrollView. Because it runs
      // before the later lookups, that error comes first even when taskEstimatedTime is also
      // absent.
      NestedScrollView task = (NestedScrollView) rootView;

      id = R.id.taskEstimatedTime;
      TextView taskEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (taskEstimatedTime == null) {
        break missingId;
      }

      id = R.id.tvAddEdit;
      TextView tvAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEdit == null) {
        break missingId;
      }

      id = R.id.tvFailureCode;
      TextView tvFailureCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureCode == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      return new FrgShowWorkOrderTasksBinding((NestedScrollView) rootView, actions,
          layoutFailureCodes, layoutTask, layoutTaskEstimatedTime, rv, task, taskEstimatedTime,
          tvAddEdit, tvFailureCode, tvInstructions, tvNew, tvTask);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
