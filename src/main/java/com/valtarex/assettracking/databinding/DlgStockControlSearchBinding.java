/*
 * Holds typed references to the seventeen child views of the dlg_stock_control_search layout: four
 * EditTexts, three ImageViews, two LinearLayouts, three RelativeLayouts and five TextViews, under
 * a LinearLayout root. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up every child by id and is the only caller of the private constructor, so no instance exists
 * without all seventeen views. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource, and a non-LinearLayout root fails the cast before
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgStockControlSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etGroupId;

  @NonNull
  public final EditText etManufPartNo;

  @NonNull
  public final EditText etSkuId;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanManufPartNo;

  @NonNull
  public final ImageView ivScanSkuId;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * Declared as RelativeLayout, unlike the two LinearLayout fields, so bind must find a view of
   * that class under R.id.layoutCategory or the assignment fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSite;

  @NonNull
  public final RelativeLayout layoutSkuType;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSkuType;

  private DlgStockControlSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etAssetId,
      @NonNull EditText etGroupId, @NonNull EditText etManufPartNo, @NonNull EditText etSkuId,
      @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanManufPartNo,
      @NonNull ImageView ivScanSkuId, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutCategory, @NonNull LinearLayout layoutSearch,
      @NonNull RelativeLayout layoutSite, @NonNull RelativeLayout layoutSkuType,
      @NonNull TextView lblTitle, @NonNull TextView tvCategory, @NonNull TextView tvReset,
      @NonNull TextView tvSite, @NonNull TextView tvSkuType) {
    // Parameters arrive in the same order as the argument list in bind; several share a type, so
    // swapping two TextViews or two EditTexts there would still compile yet bind the wrong view to
    // a field.
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etGroupId = etGroupId;
    this.etManufPartNo = etManufPartNo;
    this.etSkuId = etSkuId;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanManufPartNo = ivScanManufPartNo;
    this.ivScanSkuId = ivScanSkuId;
    this.layoutBack = layoutBack;
    this.layoutCategory = layoutCategory;
    this.layoutSearch = layoutSearch;
    this.layoutSite = layoutSite;
    this.layoutSkuType = layoutSkuType;
    this.lblTitle = lblTitle;
    this.tvCategory = tvCategory;
    this.tvReset = tvReset;
    this.tvSite = tvSite;
    this.tvSkuType = tvSkuType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the LinearLayout cast in bind, the same object the lookups searched under.
    return rootView;
  }

  @NonNull
  public static DlgStockControlSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgStockControlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of parent; parent, when
    // not null, is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.dlg_stock_control_search, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a lookup then fails the exception propagates while the
      // root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgStockControlSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Views are checked in field order and the first absent one wins: if etSkuId and tvSite were
    // both missing, only etSkuId would be named.
    missingId: {
      id = R.id.etAssetId;
      // The generic lookup returns the declared type, so a view under this id of another class
      // fails with ClassCastException rather than reaching the null check.
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etGroupId;
      EditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.etManufPartNo;
      EditText etManufPartNo = ViewBindings.findChildViewById(rootView, id);
      if (etManufPartNo == null) {
        break missingId;
      }

      id = R.id.etSkuId;
      EditText etSkuId = ViewBindings.findChildViewById(rootView, id);
      if (etSkuId == null) {
        break missingId;
      }

      id = R.id.ivScanAssetId;
      ImageView ivScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetId == null) {
        break missingId;
      }

      id = R.id.ivScanManufPartNo;
      ImageView ivScanManufPartNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanManufPartNo == null) {
        break missingId;
      }

      id = R.id.ivScanSkuId;
      ImageView ivScanSkuId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSkuId == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      RelativeLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSite;
      RelativeLayout layoutSite = ViewBindings.findChildViewById(rootView, id);
      if (layoutSite == null) {
        break missingId;
      }

      id = R.id.layoutSkuType;
      RelativeLayout layoutSkuType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuType == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSkuType;
      TextView tvSkuType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root itself to be
      // a LinearLayout.
      return new DlgStockControlSearchBinding((LinearLayout) rootView, etAssetId, etGroupId,
          etManufPartNo, etSkuId, ivScanAssetId, ivScanManufPartNo, ivScanSkuId, layoutBack,
          layoutCategory, layoutSearch, layoutSite, layoutSkuType, lblTitle, tvCategory, tvReset,
          tvSite, tvSkuType);
    }
    // If layoutSearch were the missing view, id would equal R.id.layoutSearch at this point and
    // its full resource name would be used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever seeing an instance with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
