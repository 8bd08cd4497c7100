/*
 * Turns the frg_spare_part layout into typed, final references to eight TextViews under a
 * NestedScrollView root. inflate creates the tree and delegates to bind. bind looks each TextView
 * up by id, stops at the first one it cannot find and throws with that id's resource name.
 * Otherwise it passes all of them to the private constructor.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgSparePartBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView; unlike the TextViews it is not looked up but is the
   * view bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvCostEach;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvManufacturerPartNo;

  @NonNull
  public final TextView tvOnHandQty;

  @NonNull
  public final TextView tvShortQty;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuType;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private FrgSparePartBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvCostEach,
      @NonNull TextView tvDescription, @NonNull TextView tvManufacturerPartNo,
      @NonNull TextView tvOnHandQty, @NonNull TextView tvShortQty, @NonNull TextView tvSite,
      @NonNull TextView tvSkuId, @NonNull TextView tvSkuType) {
    this.rootView = rootView;
    this.tvCostEach = tvCostEach;
    this.tvDescription = tvDescription;
    this.tvManufacturerPartNo = tvManufacturerPartNo;
    this.tvOnHandQty = tvOnHandQty;
    this.tvShortQty = tvShortQty;
    this.tvSite = tvSite;
    this.tvSkuId = tvSkuId;
    this.tvSkuType = tvSkuType;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSparePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent-derived layout params, and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSparePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The attach, if requested, is the addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.frg_spare_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSparePartBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom. If tvShortQty is missing, four lookups succeed, the fifth breaks
    // out and the message names tvShortQty, while tvSite, tvSkuId and tvSkuType are never looked
    // up.
    missingId: {
      id = R.id.tvCostEach;
      // findChildViewById is generic, so the result is cast to TextView at this assignment. A view
      // with this id but of another type throws ClassCastException here.
      TextView tvCostEach = ViewBindings.findChildViewById(rootView, id);
      if (tvCostEach == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvManufacturerPartNo;
      TextView tvManufacturerPartNo = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturerPartNo == null) {
        break missingId;
      }

      id = R.id.tvOnHandQty;
      TextView tvOnHandQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOnHandQty == null) {
        break missingId;
      }

      id = R.id.tvShortQty;
      TextView tvShortQty = ViewBindings.findChildViewById(rootView, id);
      if (tvShortQty == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSkuId;
      TextView tvSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuId == null) {
        break missingId;
      }

      id = R.id.tvSkuType;
      TextView tvSkuType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuType == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a NestedScrollView fails only after all
      // eight text views were found.
      return new FrgSparePartBinding((NestedScrollView) rootView, tvCostEach, tvDescription,
          tvManufacturerPartNo, tvOnHandQty, tvShortQty, tvSite, tvSkuId, tvSkuType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
