/*
 * Binds the frg_add_asset_details layout, whose NestedScrollView root contains EditTexts,
 * ImageViews, RelativeLayout, FrameLayout and LinearLayout containers, TextViews and a
 * RecyclerView of images. inflate builds the view tree, and bind resolves every required child by
 * id in declaration order. The result is either a fully populated binding or a
 * NullPointerException that names the first missing id. No state is kept beyond the final view
 * references, and the root doubles as scrollView.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class FrgAddAssetDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same instance is also exposed as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etModel;

  /**
   * The image views from ivAddCategory through ivScanTagId are held as plain ImageViews; nothing
   * here attaches click handling to them.
   */
  @NonNull
  public final ImageView ivAddCategory;

  @NonNull
  public final ImageView ivAddLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanSn;

  @NonNull
  public final ImageView ivScanTagId;

  /**
   * Each field type must match the view class in the layout. If the class differs, the generic
   * lookup in bind returns a view that fails the implicit cast on assignment.
   */
  @NonNull
  public final RelativeLayout layoutAvailability;

  @NonNull
  public final RelativeLayout layoutAvailabilityReason;

  /**
   * layoutCategory and layoutLocation are FrameLayouts, unlike the other RelativeLayout containers
   * and the LinearLayout layoutTagId; bind looks each one up with its own type.
   */
  @NonNull
  public final FrameLayout layoutCategory;

  @NonNull
  public final RelativeLayout layoutCondition;

  @NonNull
  public final FrameLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutSegment;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTagId;

  @NonNull
  public final RelativeLayout layoutUsefulLifeType;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Set from the root itself rather than looked up, so it is the same object getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvAvailabilityReason;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRetireTag;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsefulLifeType;

  /**
   * txtReferenceId, txtSerialNo, txtTagId and txtUsefulLife are EditTexts like the et fields; the
   * binding reads no text from any of them.
   */
  @NonNull
  public final EditText txtReferenceId;

  @NonNull
  public final EditText txtSerialNo;

  @NonNull
  public final EditText txtTagId;

  @NonNull
  public final EditText txtUsefulLife;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null. The argument order must match the call in bind: many neighbouring parameters share a
   * type, so a swap would still compile.
   */
  private FrgAddAssetDetailsBinding(@NonNull NestedScrollView rootView, @NonNull EditText etAssetId,
      @NonNull EditText etBrand, @NonNull EditText etColor, @NonNull EditText etDescription,
      @NonNull EditText etModel, @NonNull ImageView ivAddCategory,
      @NonNull ImageView ivAddLocation, @NonNull ImageView ivLocation,
      @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanModel,
      @NonNull ImageView ivScanSn, @NonNull ImageView ivScanTagId,
      @NonNull RelativeLayout layoutAvailability, @NonNull RelativeLayout layoutAvailabilityReason,
      @NonNull FrameLayout layoutCategory, @NonNull RelativeLayout layoutCondition,
      @NonNull FrameLayout layoutLocation, @NonNull RelativeLayout layoutSegment,
      @NonNull RelativeLayout layoutStatus, @NonNull LinearLayout layoutTagId,
      @NonNull RelativeLayout layoutUsefulLifeType, @NonNull RecyclerView rvImages,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView18,
      @NonNull TextView tvAvailability, @NonNull TextView tvAvailabilityReason,
      @NonNull TextView tvCategory, @NonNull TextView tvCondition, @NonNull TextView tvLocation,
      @NonNull TextView tvRetireTag, @NonNull TextView tvSegment, @NonNull TextView tvStatus,
      @NonNull TextView tvUsefulLifeType, @NonNull EditText txtReferenceId,
      @NonNull EditText txtSerialNo, @NonNull EditText txtTagId, @NonNull EditText txtUsefulLife) {
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etBrand = etBrand;
    this.etColor = etColor;
    this.etDescription = etDescription;
    this.etModel = etModel;
    this.ivAddCategory = ivAddCategory;
    this.ivAddLocation = ivAddLocation;
    this.ivLocation = ivLocation;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanModel = ivScanModel;
    this.ivScanSn = ivScanSn;
    this.ivScanTagId = ivScanTagId;
    this.layoutAvailability = layoutAvailability;
    this.layoutAvailabilityReason = layoutAvailabilityReason;
    this.layoutCategory = layoutCategory;
    this.layoutCondition = layoutCondition;
    this.layoutLocation = layoutLocation;
    this.layoutSegment = layoutSegment;
    this.layoutStatus = layoutStatus;
    this.layoutTagId = layoutTagId;
    this.layoutUsefulLifeType = layoutUsefulLifeType;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.textView18 = textView18;
    this.tvAvailability = tvAvailability;
    this.tvAvailabilityReason = tvAvailabilityReason;
    this.tvCategory = tvCategory;
    this.tvCondition = tvCondition;
    this.tvLocation = tvLocation;
    this.tvRetireTag = tvRetireTag;
    this.tvSegment = tvSegment;
    this.tvStatus = tvStatus;
    this.tvUsefulLifeType = tvUsefulLifeType;
    this.txtReferenceId = txtReferenceId;
    this.txtSerialNo = txtSerialNo;
    this.txtTagId = txtTagId;
    this.txtUsefulLife = txtUsefulLife;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAddAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAddAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while leaving the root unattached. The
    // explicit addView below attaches it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_add_asset_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout that lacks any required id fails here, at inflation
    // time, rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FrgAddAssetDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code. id is
    // assigned before each lookup, so it always holds the id that just came back null.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so when several views are
      // missing only the first is reported. If both etBrand and tvStatus are absent, for example,
      // the message names etBrand.
      id = R.id.etAssetId;
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etBrand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etColor;
      EditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etModel;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      // The seven image views follow the five edit texts. A lookup that returns a view of another
      // class throws a ClassCastException on assignment instead of breaking out.
      id = R.id.ivAddCategory;
      ImageView ivAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCategory == null) {
        break missingId;
      }

      id = R.id.ivAddLocation;
      ImageView ivAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLocation == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivScanAssetId;
      ImageView ivScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetId == null) {
        break missingId;
      }

      id = R.id.ivScanModel;
      ImageView ivScanModel = ViewBindings.findChildViewById(rootView, id);
      if (ivScanModel == null) {
        break missingId;
      }

      id = R.id.ivScanSn;
      ImageView ivScanSn = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSn == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      // The nine containers are looked up like leaf views: only their presence and class are
      // checked, not what they contain.
      id = R.id.layoutAvailability;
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
      FrameLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      RelativeLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      FrameLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutSegment;
      RelativeLayout layoutSegment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSegment == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      // rvImages is the only list in this binding, and nothing here configures it.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The root is reused as scrollView without a lookup. A root that is not a NestedScrollView
      // throws a ClassCastException here, before the remaining text views are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // From here the ten TextViews, then the four txt EditTexts, are resolved the same way; any
      // null still exits through missingId.
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUsefulLifeType;
      TextView tvUsefulLifeType = ViewBindings.findChildViewById(rootView, id);
      if (tvUsefulLifeType == null) {
        break missingId;
      }

      id = R.id.txtReferenceId;
      EditText txtReferenceId = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceId == null) {
        break missingId;
      }

      id = R.id.txtSerialNo;
      EditText txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      id = R.id.txtTagId;
      EditText txtTagId = ViewBindings.findChildViewById(rootView, id);
      if (txtTagId == null) {
        break missingId;
      }

      id = R.id.txtUsefulLife;
      EditText txtUsefulLife = ViewBindings.findChildViewById(rootView, id);
      if (txtUsefulLife == null) {
        break missingId;
      }

      // Reached only when all 36 looked-up views were found. The call passes the same root twice,
      // once as rootView and once as scrollView.
      return new FrgAddAssetDetailsBinding((NestedScrollView) rootView, etAssetId, etBrand,
          etColor, etDescription, etModel, ivAddCategory, ivAddLocation, ivLocation, ivScanAssetId,
          ivScanModel, ivScanSn, ivScanTagId, layoutAvailability, layoutAvailabilityReason,
          layoutCategory, layoutCondition, layoutLocation, layoutSegment, layoutStatus, layoutTagId,
          layoutUsefulLifeType, rvImages, scrollView, textView18, tvAvailability,
          tvAvailabilityReason, tvCategory, tvCondition, tvLocation, tvRetireTag, tvSegment,
          tvStatus, tvUsefulLifeType, txtReferenceId, txtSerialNo, txtTagId, txtUsefulLife);
    }
    // getResourceName converts the numeric id to its full resource name, so the exception names
    // the view. For example, it gives an entry ending in id/txtUsefulLife when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
