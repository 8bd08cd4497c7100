/*
 * Exposes the views of the asset enquiry details layout as typed final fields, so callers can fill
 * and read them without ID lookups. There are four EditTexts, two ImageViews, seven
 * RelativeLayouts, two LinearLayouts, a RecyclerView, a NestedScrollView and twelve TextViews.
 * inflate builds the tree detached and passes its root to bind. bind resolves twenty-eight
 * children by ID in field order, stops at the first absent one and throws a NullPointerException
 * naming it. Here scrollView is a child found by ID, while linearLayout7 is the LinearLayout root
 * itself, so getRoot() and linearLayout7 return the same object.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class FrgShowAssetEnquiryDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as linearLayout7, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etRefId;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final EditText etUsefulLife;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final RelativeLayout layoutAvailability;

  @NonNull
  public final RelativeLayout layoutAvailabilityReason;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final RelativeLayout layoutCondition;

  @NonNull
  public final RelativeLayout layoutCurrentStatus;

  @NonNull
  public final RelativeLayout layoutSegment;

  /**
   * This is a LinearLayout, while the other layout fields are RelativeLayouts. The declared type
   * must match the XML, or the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutTagId;

  @NonNull
  public final RelativeLayout layoutUsefulLifeType;

  /**
   * Not looked up by ID: bind assigns the root view here, so changing its visibility or layout
   * affects the whole inflated tree.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * A descendant found by R.id.scrollView, not the root. The scrolling region therefore sits
   * inside linearLayout7.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvAssignedLocation;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvAvailabilityReason;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRetireTag;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvUsefulLifeType;

  /**
   * The arguments follow field order, and many share a type. Two swapped TextViews, for example,
   * would still compile but bind the wrong views, so the call in bind must stay aligned with this
   * list.
   */
  private FrgShowAssetEnquiryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull EditText etRefId, @NonNull EditText etTagId,
      @NonNull EditText etUsefulLife, @NonNull ImageView ivLocation,
      @NonNull ImageView ivScanTagId, @NonNull RelativeLayout layoutAvailability,
      @NonNull RelativeLayout layoutAvailabilityReason, @NonNull RelativeLayout layoutCategory,
      @NonNull RelativeLayout layoutCondition, @NonNull RelativeLayout layoutCurrentStatus,
      @NonNull RelativeLayout layoutSegment, @NonNull LinearLayout layoutTagId,
      @NonNull RelativeLayout layoutUsefulLifeType, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView rvImages, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAssetId, @NonNull TextView tvAssignedLocation,
      @NonNull TextView tvAvailability, @NonNull TextView tvAvailabilityReason,
      @NonNull TextView tvCategory, @NonNull TextView tvCondition,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvCurrentStatus,
      @NonNull TextView tvError, @NonNull TextView tvRetireTag, @NonNull TextView tvSegment,
      @NonNull TextView tvUsefulLifeType) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etRefId = etRefId;
    this.etTagId = etTagId;
    this.etUsefulLife = etUsefulLife;
    this.ivLocation = ivLocation;
    this.ivScanTagId = ivScanTagId;
    this.layoutAvailability = layoutAvailability;
    this.layoutAvailabilityReason = layoutAvailabilityReason;
    this.layoutCategory = layoutCategory;
    this.layoutCondition = layoutCondition;
    this.layoutCurrentStatus = layoutCurrentStatus;
    this.layoutSegment = layoutSegment;
    this.layoutTagId = layoutTagId;
    this.layoutUsefulLifeType = layoutUsefulLifeType;
    this.linearLayout7 = linearLayout7;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.tvAssetId = tvAssetId;
    this.tvAssignedLocation = tvAssignedLocation;
    this.tvAvailability = tvAvailability;
    this.tvAvailabilityReason = tvAvailabilityReason;
    this.tvCategory = tvCategory;
    this.tvCondition = tvCondition;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvError = tvError;
    this.tvRetireTag = tvRetireTag;
    this.tvSegment = tvSegment;
    this.tvUsefulLifeType = tvUsefulLifeType;
  }

  /**
   * Returns the LinearLayout that bind received, which is also the object stored in linearLayout7.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowAssetEnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowAssetEnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent,
    // which bind needs. When attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.frg_show_asset_enquiry_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgShowAssetEnquiryDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Worked case: if layoutCategory is missing, the first eight lookups succeed and id is left as
    // R.id.layoutCategory. Control then jumps past the return to the throw, which names that
    // resource.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etRefId;
      EditText etRefId = ViewBindings.findChildViewById(rootView, id);
      if (etRefId == null) {
        break missingId;
      }

      id = R.id.etTagId;
      EditText etTagId = ViewBindings.findChildViewById(rootView, id);
      if (etTagId == null) {
        break missingId;
      }

      id = R.id.etUsefulLife;
      EditText etUsefulLife = ViewBindings.findChildViewById(rootView, id);
      if (etUsefulLife == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      id = R.id.layoutAvailability;
      // The seven RelativeLayout lookups follow, and each must resolve to a RelativeLayout in the
      // XML.
      RelativeLayout layoutAvailability = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailability == null) {
        break missingId;
      }

      id = R.id.layoutAvailabilityReason;
      RelativeLayout layoutAvailabilityReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailabilityReason == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      RelativeLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      RelativeLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.layoutCurrentStatus;
      RelativeLayout layoutCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentStatus == null) {
        break missingId;
      }

      id = R.id.layoutSegment;
      RelativeLayout layoutSegment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSegment == null) {
        break missingId;
      }

      id = R.id.layoutTagId;
      LinearLayout layoutTagId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagId == null) {
        break missingId;
      }

      id = R.id.layoutUsefulLifeType;
      RelativeLayout layoutUsefulLifeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsefulLifeType == null) {
        break missingId;
      }

      // This cast runs mid-sequence, after fourteen lookups and before rvImages. A root that is
      // not a LinearLayout throws a ClassCastException here, so a later missing ID such as tvError
      // is never reported. The cast does not change id.
      LinearLayout linearLayout7 = (LinearLayout) rootView;

      id = R.id.rvImages;
      // The remaining fourteen lookups are below the root. They are reached only when the root
      // cast above succeeded.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Searched by ID under the root, unlike the attributes binding, where scrollView is the root
      // itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAssetId;
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvAssignedLocation;
      TextView tvAssignedLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedLocation == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityReason;
      TextView tvAvailabilityReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityReason == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatus;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tvError;
      // Another binding also has a tvError field, but the two are separate views in separate
      // layouts.
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRetireTag;
      TextView tvRetireTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRetireTag == null) {
        break missingId;
      }

      id = R.id.tvSegment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      id = R.id.tvUsefulLifeType;
      TextView tvUsefulLifeType = ViewBindings.findChildViewById(rootView, id);
      if (tvUsefulLifeType == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups and the root cast succeed. The root is cast
      // again for rootView, which yields the same instance as linearLayout7.
      return new FrgShowAssetEnquiryDetailsBinding((LinearLayout) rootView, etDescription, etRefId,
          etTagId, etUsefulLife, ivLocation, ivScanTagId, layoutAvailability,
          layoutAvailabilityReason, layoutCategory, layoutCondition, layoutCurrentStatus,
          layoutSegment, layoutTagId, layoutUsefulLifeType, linearLayout7, rvImages, scrollView,
          tvAssetId, tvAssignedLocation, tvAvailability, tvAvailabilityReason, tvCategory,
          tvCondition, tvCurrentLocation, tvCurrentStatus, tvError, tvRetireTag, tvSegment,
          tvUsefulLifeType);
    }
    // id names the lookup that failed. getResourceName gives a readable package:type/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
