/*
 * Binds the btm_dlg_sku_search layout to typed references, so callers can reach its EditTexts,
 * scan ImageViews, layouts and TextViews without doing their own lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind finds each required view by id beneath that
 * root, and only then calls the private constructor. If a view is missing, binding stops with a
 * NullPointerException that names its id. The finished object keeps every reference in final
 * fields, so it stays fixed for the life of the inflated view tree.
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

public final class BtmDlgSkuSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it receives to LinearLayout, so the layout's
   * top-level view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor. It is non-null because bind
   * reaches the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etGroupId;

  @NonNull
  public final EditText etSkuId;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanSkuId;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSkuType;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSkuType;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private BtmDlgSkuSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etAssetId,
      @NonNull EditText etGroupId, @NonNull EditText etSkuId, @NonNull ImageView ivScanAssetId,
      @NonNull ImageView ivScanSkuId, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutCategory, @NonNull LinearLayout layoutNew,
      @NonNull LinearLayout layoutSearch, @NonNull RelativeLayout layoutSkuType,
      @NonNull TextView tvCategory, @NonNull TextView tvReset, @NonNull TextView tvSkuType) {
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etGroupId = etGroupId;
    this.etSkuId = etSkuId;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanSkuId = ivScanSkuId;
    this.layoutBack = layoutBack;
    this.layoutCategory = layoutCategory;
    this.layoutNew = layoutNew;
    this.layoutSearch = layoutSearch;
    this.layoutSkuType = layoutSkuType;
    this.tvCategory = tvCategory;
    this.tvReset = tvReset;
    this.tvSkuType = tvSkuType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgSkuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgSkuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params for
    // the root's layout attributes while still returning the inflated root. Passing true would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.btm_dlg_sku_search, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere. ViewBindings.findChildViewById searches the views beneath
   * rootView, not rootView itself.
   */
  @NonNull
  public static BtmDlgSkuSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, which is how the code after the block knows which
    // lookup broke out. Example: if etAssetId and etGroupId are found but etSkuId is not, id still
    // equals R.id.etSkuId when the break skips the return.
    missingId: {
      id = R.id.etAssetId;
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etGroupId;
      EditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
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

      id = R.id.layoutNew;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSkuType;
      RelativeLayout layoutSkuType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuType == null) {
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

      id = R.id.tvSkuType;
      TextView tvSkuType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BtmDlgSkuSearchBinding((LinearLayout) rootView, etAssetId, etGroupId, etSkuId,
          ivScanAssetId, ivScanSkuId, layoutBack, layoutCategory, layoutNew, layoutSearch,
          layoutSkuType, tvCategory, tvReset, tvSkuType);
    }
    // Only the break path arrives here. The resource name turns the numeric id into readable text,
    // so in the example above the message names etSkuId rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
