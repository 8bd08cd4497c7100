/*
 * Binds the dlg_affix_label_filter layout. It holds seven text inputs, three image views whose ids
 * pair them with the asset id, model and serial-number inputs, three containers and three text
 * views. inflate builds the tree and passes its root to bind. bind resolves all sixteen ids in
 * declaration order and returns a binding only when every one is present, otherwise throwing with
 * the first missing id's resource name. The fields are final and non-null once construction
 * completes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgAffixLabelFilterBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final EditText etRefId;

  @NonNull
  public final EditText etSerialNo;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanSerialNo;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReset;

  /**
   * Takes the root plus sixteen views, in the order bind looks them up. Only bind calls this,
   * after every lookup succeeded.
   */
  private DlgAffixLabelFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAssetId,
      @NonNull EditText etBrand, @NonNull EditText etColor, @NonNull EditText etDescription,
      @NonNull EditText etModel, @NonNull EditText etRefId, @NonNull EditText etSerialNo,
      @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanModel,
      @NonNull ImageView ivScanSerialNo, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout linearLayout9,
      @NonNull TextView tvCategory, @NonNull TextView tvLocation, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etBrand = etBrand;
    this.etColor = etColor;
    this.etDescription = etDescription;
    this.etModel = etModel;
    this.etRefId = etRefId;
    this.etSerialNo = etSerialNo;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanModel = ivScanModel;
    this.ivScanSerialNo = ivScanSerialNo;
    this.layoutCancel = layoutCancel;
    this.layoutFilter = layoutFilter;
    this.linearLayout9 = linearLayout9;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
    this.tvReset = tvReset;
  }

  /**
   * Overrides ViewBinding's View-returning getRoot with the concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAffixLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAffixLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root. With true it would
    // return the parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.dlg_affix_label_filter, parent, false);
    // When attaching, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAffixLabelFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null result breaks out of this labelled block to the error path. The return inside runs
    // only after all sixteen views are found. If etModel and tvReset were both absent, etModel
    // fails first as the fifth lookup, so it is the id named and tvReset is never searched.
    missingId: {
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

      id = R.id.ivScanSerialNo;
      ImageView ivScanSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerialNo == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout.
      return new DlgAffixLabelFilterBinding((LinearLayout) rootView, etAssetId, etBrand, etColor,
          etDescription, etModel, etRefId, etSerialNo, ivScanAssetId, ivScanModel, ivScanSerialNo,
          layoutCancel, layoutFilter, linearLayout9, tvCategory, tvLocation, tvReset);
    }
    // id holds the failed lookup's value, and getResourceName expands it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
