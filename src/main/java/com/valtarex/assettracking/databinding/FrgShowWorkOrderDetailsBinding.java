/*
 * Wraps an inflated frg_show_work_order_details view tree and exposes its required child views as
 * typed final fields. Both inflate overloads build the tree from the layout resource and pass its
 * top view to bind. bind looks up every required id in a fixed order, then either constructs the
 * binding through the private constructor or throws, naming the first id it could not find.
 * Callers may also call bind directly on a tree they inflated themselves. Instances hold only
 * these view references, which never change after construction.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Every public field is final and set once by the private constructor. bind calls that constructor
 * only after each lookup returned a non-null view, so code holding an instance can use any field
 * without a null check.
 */
public final class FrgShowWorkOrderDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reachable only through getRoot, which returns it
   * as a whole.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view found under R.id.etAssetSerialNo; the binding keeps no copy of its text, so
   * input is always read from the view itself.
   */
  @NonNull
  public final EditText etAssetSerialNo;

  @NonNull
  public final ImageView ivScanAssetSerialNo;

  @NonNull
  public final ImageView ivTechnicianInfo;

  /**
   * The two LinearLayout fields hold containers rather than text views, so changing their
   * visibility affects every child inside them at once.
   */
  @NonNull
  public final LinearLayout layoutNextService;

  @NonNull
  public final LinearLayout layoutNextServiceDueDate;

  @NonNull
  public final TextView tvAssetWarrantyEndDate;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEstimatedCosts;

  @NonNull
  public final TextView tvEstimatedHours;

  @NonNull
  public final TextView tvLastReading;

  @NonNull
  public final TextView tvNextService;

  @NonNull
  public final TextView tvNextServiceDueDate;

  @NonNull
  public final TextView tvOpsStatus;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvScheduledFinish;

  @NonNull
  public final TextView tvScheduledStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTechnicians;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWoCategory;

  @NonNull
  public final TextView tvWoNo;

  @NonNull
  public final TextView tvWoType;

  /**
   * Receives views that bind has already checked to be non-null. The argument order must match the
   * call in bind exactly: most parameters share the TextView type, so a swapped pair would still
   * compile but wire the wrong view to a field.
   */
  private FrgShowWorkOrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAssetSerialNo, @NonNull ImageView ivScanAssetSerialNo,
      @NonNull ImageView ivTechnicianInfo, @NonNull LinearLayout layoutNextService,
      @NonNull LinearLayout layoutNextServiceDueDate, @NonNull TextView tvAssetWarrantyEndDate,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvDescription,
      @NonNull TextView tvEstimatedCosts, @NonNull TextView tvEstimatedHours,
      @NonNull TextView tvLastReading, @NonNull TextView tvNextService,
      @NonNull TextView tvNextServiceDueDate, @NonNull TextView tvOpsStatus,
      @NonNull TextView tvPriority, @NonNull TextView tvScheduledFinish,
      @NonNull TextView tvScheduledStart, @NonNull TextView tvStatus,
      @NonNull TextView tvTechnicians, @NonNull TextView tvTitle, @NonNull TextView tvWoCategory,
      @NonNull TextView tvWoNo, @NonNull TextView tvWoType) {
    this.rootView = rootView;
    this.etAssetSerialNo = etAssetSerialNo;
    this.ivScanAssetSerialNo = ivScanAssetSerialNo;
    this.ivTechnicianInfo = ivTechnicianInfo;
    this.layoutNextService = layoutNextService;
    this.layoutNextServiceDueDate = layoutNextServiceDueDate;
    this.tvAssetWarrantyEndDate = tvAssetWarrantyEndDate;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDescription = tvDescription;
    this.tvEstimatedCosts = tvEstimatedCosts;
    this.tvEstimatedHours = tvEstimatedHours;
    this.tvLastReading = tvLastReading;
    this.tvNextService = tvNextService;
    this.tvNextServiceDueDate = tvNextServiceDueDate;
    this.tvOpsStatus = tvOpsStatus;
    this.tvPriority = tvPriority;
    this.tvScheduledFinish = tvScheduledFinish;
    this.tvScheduledStart = tvScheduledStart;
    this.tvStatus = tvStatus;
    this.tvTechnicians = tvTechnicians;
    this.tvTitle = tvTitle;
    this.tvWoCategory = tvWoCategory;
    this.tvWoNo = tvWoNo;
    this.tvWoType = tvWoType;
  }

  /**
   * Returns the same object bind received, cast to NestedScrollView: either the view inflate
   * produced or the one a caller passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root-level layout attributes are not resolved against
   * any container and the result is attached nowhere; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FrgShowWorkOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowWorkOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when a parent is given. LayoutInflater then uses the
    // parent only to build layout parameters and returns the layout's own top view. Attaching here
    // would instead return the parent, and bind would run against the wrong view.
    View root = inflater.inflate(R.layout.frg_show_work_order_details, parent, false);
    // Attaching happens by hand after inflation, so root stays the layout's top view; when
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose top view is a NestedScrollView and that contains every required
   * id. The top-view cast happens only after all lookups succeed, so a missing id is reported
   * before a wrong root type.
   */
  @NonNull
  public static FrgShowWorkOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a failed lookup breaks out with id holding exactly
      // the failing id. Checks run in field order; if both tvPriority and tvTitle are absent, the
      // message names tvPriority.
      id = R.id.etAssetSerialNo;
      EditText etAssetSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etAssetSerialNo == null) {
        break missingId;
      }

      id = R.id.ivScanAssetSerialNo;
      ImageView ivScanAssetSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetSerialNo == null) {
        break missingId;
      }

      id = R.id.ivTechnicianInfo;
      ImageView ivTechnicianInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnicianInfo == null) {
        break missingId;
      }

      id = R.id.layoutNextService;
      LinearLayout layoutNextService = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextService == null) {
        break missingId;
      }

      id = R.id.layoutNextServiceDueDate;
      LinearLayout layoutNextServiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextServiceDueDate == null) {
        break missingId;
      }

      id = R.id.tvAssetWarrantyEndDate;
      TextView tvAssetWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetWarrantyEndDate == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCosts;
      TextView tvEstimatedCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCosts == null) {
        break missingId;
      }

      id = R.id.tvEstimatedHours;
      TextView tvEstimatedHours = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedHours == null) {
        break missingId;
      }

      id = R.id.tvLastReading;
      TextView tvLastReading = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReading == null) {
        break missingId;
      }

      id = R.id.tvNextService;
      TextView tvNextService = ViewBindings.findChildViewById(rootView, id);
      if (tvNextService == null) {
        break missingId;
      }

      id = R.id.tvNextServiceDueDate;
      TextView tvNextServiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextServiceDueDate == null) {
        break missingId;
      }

      id = R.id.tvOpsStatus;
      TextView tvOpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpsStatus == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvScheduledFinish;
      TextView tvScheduledFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledFinish == null) {
        break missingId;
      }

      id = R.id.tvScheduledStart;
      TextView tvScheduledStart = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledStart == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTechnicians;
      TextView tvTechnicians = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicians == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWoCategory;
      TextView tvWoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvWoCategory == null) {
        break missingId;
      }

      id = R.id.tvWoNo;
      TextView tvWoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWoNo == null) {
        break missingId;
      }

      id = R.id.tvWoType;
      TextView tvWoType = ViewBindings.findChildViewById(rootView, id);
      if (tvWoType == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast happens here, so a tree with
      // every id present but a different top view type throws ClassCastException rather than the
      // missing-view error.
      return new FrgShowWorkOrderDetailsBinding((NestedScrollView) rootView, etAssetSerialNo,
          ivScanAssetSerialNo, ivTechnicianInfo, layoutNextService, layoutNextServiceDueDate,
          tvAssetWarrantyEndDate, tvCurrentLocation, tvDescription, tvEstimatedCosts,
          tvEstimatedHours, tvLastReading, tvNextService, tvNextServiceDueDate, tvOpsStatus,
          tvPriority, tvScheduledFinish, tvScheduledStart, tvStatus, tvTechnicians, tvTitle,
          tvWoCategory, tvWoNo, tvWoType);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry. For a
    // missing tvWoNo, the message therefore ends in ":id/tvWoNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
