/*
 * Binds the frg_show_affix_label_details layout, whose root is a LinearLayout, to typed fields for
 * its edit texts, image views, section containers, an image RecyclerView, a nested scroll view and
 * text views. inflate builds the tree without attaching, optionally adds it to a parent, and hands
 * it to bind. bind resolves twenty-nine children by id, checking each for null, and only then
 * calls the private constructor. The linearLayout7 field is the root itself, taken by cast, so it
 * and getRoot refer to one object, while scrollView is a child found by id.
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

/**
 * Instances exist only through bind, which both inflate overloads reach; fields are public final
 * and never reassigned, and no listeners or text are set in this class.
 */
public final class FrgShowAffixLabelDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout twice, once for
   * linearLayout7 and once for this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etRefId;

  @NonNull
  public final EditText etSerialNo;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final EditText etUsefulLife;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanSerialNo;

  @NonNull
  public final ImageView ivScanTagId;

  /**
   * Five of the section containers are RelativeLayouts and two (layoutTagId, linearLayout7) are
   * LinearLayouts. Each lookup result is assigned to its declared type, so a container whose type
   * in the layout differs fails with a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout layoutAvailability;

  @NonNull
  public final RelativeLayout layoutAvailabilityReason;

  @NonNull
  public final RelativeLayout layoutCondition;

  @NonNull
  public final RelativeLayout layoutSegment;

  @NonNull
  public final LinearLayout layoutTagId;

  @NonNull
  public final RelativeLayout layoutUsefulLifeType;

  /**
   * Holds the root view cast to LinearLayout, the same reference as rootView, rather than a
   * separate child.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvImages;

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
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvUsefulLifeType;

  /**
   * Takes thirty-one views in the order bind passes them; many share a type, so swapping two
   * same-typed arguments would still compile but bind the wrong views.
   */
  private FrgShowAffixLabelDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etBrand,
      @NonNull EditText etColor, @NonNull EditText etDescription, @NonNull EditText etModel,
      @NonNull EditText etRefId, @NonNull EditText etSerialNo, @NonNull EditText etTagId,
      @NonNull EditText etUsefulLife, @NonNull ImageView ivLocation,
      @NonNull ImageView ivScanModel, @NonNull ImageView ivScanSerialNo,
      @NonNull ImageView ivScanTagId, @NonNull RelativeLayout layoutAvailability,
      @NonNull RelativeLayout layoutAvailabilityReason, @NonNull RelativeLayout layoutCondition,
      @NonNull RelativeLayout layoutSegment, @NonNull LinearLayout layoutTagId,
      @NonNull RelativeLayout layoutUsefulLifeType, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView rvImages, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView18, @NonNull TextView tvAvailability,
      @NonNull TextView tvAvailabilityReason, @NonNull TextView tvCategory,
      @NonNull TextView tvCondition, @NonNull TextView tvCurrentStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvSegment,
      @NonNull TextView tvUsefulLifeType) {
    this.rootView = rootView;
    this.etBrand = etBrand;
    this.etColor = etColor;
    this.etDescription = etDescription;
    this.etModel = etModel;
    this.etRefId = etRefId;
    this.etSerialNo = etSerialNo;
    this.etTagId = etTagId;
    this.etUsefulLife = etUsefulLife;
    this.ivLocation = ivLocation;
    this.ivScanModel = ivScanModel;
    this.ivScanSerialNo = ivScanSerialNo;
    this.ivScanTagId = ivScanTagId;
    this.layoutAvailability = layoutAvailability;
    this.layoutAvailabilityReason = layoutAvailabilityReason;
    this.layoutCondition = layoutCondition;
    this.layoutSegment = layoutSegment;
    this.layoutTagId = layoutTagId;
    this.layoutUsefulLifeType = layoutUsefulLifeType;
    this.linearLayout7 = linearLayout7;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.textView18 = textView18;
    this.tvAvailability = tvAvailability;
    this.tvAvailabilityReason = tvAvailabilityReason;
    this.tvCategory = tvCategory;
    this.tvCondition = tvCondition;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvLocation = tvLocation;
    this.tvSegment = tvSegment;
    this.tvUsefulLifeType = tvUsefulLifeType;
  }

  /**
   * Returns the LinearLayout root, the same object as linearLayout7.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FrgShowAffixLabelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowAffixLabelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's root; parent still supplies layout
    // params, and the attach happens below.
    View root = inflater.inflate(R.layout.frg_show_affix_label_details, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the twenty-nine children one at a time in the order listed and returns only when none
   * is null. For example, if etModel is absent, the first three lookups succeed, id is set to
   * R.id.etModel, the null check breaks out, and the message after the block names that resource.
   */
  @NonNull
  public static FrgShowAffixLabelDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Leaving this block by break is the only way to reach the throw; the single exit on success
    // is the return at its end.
    missingId: {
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

      id = R.id.etRefId;
      EditText etRefId = ViewBindings.findChildViewById(rootView, id);
      if (etRefId == null) {
        break missingId;
      }

      id = R.id.etSerialNo;
      EditText etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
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

      id = R.id.ivScanModel;
      ImageView ivScanModel = ViewBindings.findChildViewById(rootView, id);
      if (ivScanModel == null) {
        break missingId;
      }

      id = R.id.ivScanSerialNo;
      ImageView ivScanSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerialNo == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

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

      id = R.id.layoutCondition;
      RelativeLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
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

      // Taken from the root by cast, so there is no null check and id still holds
      // R.id.layoutUsefulLifeType; a root that is not a LinearLayout throws a ClassCastException
      // here.
      LinearLayout linearLayout7 = (LinearLayout) rootView;

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // Here the scroll view is a descendant of the root, not the root, so it goes through the
      // same id lookup and null check as the rest and can stop binding if absent.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.tvCurrentStatus;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      // The root is cast again for rootView; this cast cannot fail once linearLayout7 has passed
      // the same cast on the same object.
      return new FrgShowAffixLabelDetailsBinding((LinearLayout) rootView, etBrand, etColor,
          etDescription, etModel, etRefId, etSerialNo, etTagId, etUsefulLife, ivLocation,
          ivScanModel, ivScanSerialNo, ivScanTagId, layoutAvailability, layoutAvailabilityReason,
          layoutCondition, layoutSegment, layoutTagId, layoutUsefulLifeType, linearLayout7, rvImages,
          scrollView, textView18, tvAvailability, tvAvailabilityReason, tvCategory, tvCondition,
          tvCurrentStatus, tvLocation, tvSegment, tvUsefulLifeType);
    }
    // getResourceName yields the package:type/entry form of the id recorded before the failed
    // lookup, which becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
