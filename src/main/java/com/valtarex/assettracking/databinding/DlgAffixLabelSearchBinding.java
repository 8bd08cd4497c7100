/*
 * Wraps the views of the dlg_affix_label_search layout in typed, non-null fields so callers can
 * reach them without doing their own id lookups. Both inflate overloads inflate the layout and
 * pass the resulting root to bind. bind is the only caller of the private constructor. It looks up
 * seventeen child views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when every field holds a view. The root itself must be a
 * LinearLayout, since bind casts it to one.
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

public final class DlgAffixLabelSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is assigned once in the constructor and is never
   * null, because bind builds an instance only after all lookups succeed.
   */
  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etBrand;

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
  public final RelativeLayout layoutOpsStatus;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOpsStatus;

  @NonNull
  public final TextView tvReset;

  /**
   * Private so that bind is the only caller; it stores each view as given, in the order bind
   * looked them up, and makes no checks of its own.
   */
  private DlgAffixLabelSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etAssetId,
      @NonNull EditText etBrand, @NonNull EditText etDescription, @NonNull EditText etModel,
      @NonNull EditText etRefId, @NonNull EditText etSerialNo, @NonNull ImageView ivScanAssetId,
      @NonNull ImageView ivScanModel, @NonNull ImageView ivScanSerialNo,
      @NonNull LinearLayout layoutCancel, @NonNull RelativeLayout layoutOpsStatus,
      @NonNull LinearLayout layoutSearch, @NonNull TextView lblTitle, @NonNull TextView tvCategory,
      @NonNull TextView tvLocation, @NonNull TextView tvOpsStatus, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etBrand = etBrand;
    this.etDescription = etDescription;
    this.etModel = etModel;
    this.etRefId = etRefId;
    this.etSerialNo = etSerialNo;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanModel = ivScanModel;
    this.ivScanSerialNo = ivScanSerialNo;
    this.layoutCancel = layoutCancel;
    this.layoutOpsStatus = layoutOpsStatus;
    this.layoutSearch = layoutSearch;
    this.lblTitle = lblTitle;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
    this.tvOpsStatus = tvOpsStatus;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view handed to bind. After inflate, this is the freshly inflated layout root,
    // attached to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static DlgAffixLabelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAffixLabelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching. Attaching is done separately below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dlg_affix_label_search, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAffixLabelSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // A normal run ends in the return at the end of this block. Only a break reaches the throw
    // after it, with id still holding the id of the view that was not found.
    missingId: {
      id = R.id.etAssetId;
      // Each lookup sets id first, so a break leaves id naming the view that failed. For example,
      // if etAssetId is found but etBrand is not, id holds R.id.etBrand and the message names
      // etBrand.
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etBrand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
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

      id = R.id.layoutOpsStatus;
      RelativeLayout layoutOpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpsStatus == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOpsStatus;
      TextView tvOpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpsStatus == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout. Any other root type
      // throws ClassCastException here, after all child lookups have passed.
      return new DlgAffixLabelSearchBinding((LinearLayout) rootView, etAssetId, etBrand,
          etDescription, etModel, etRefId, etSerialNo, ivScanAssetId, ivScanModel, ivScanSerialNo,
          layoutCancel, layoutOpsStatus, layoutSearch, lblTitle, tvCategory, tvLocation, tvOpsStatus,
          tvReset);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The local String shares the label's name, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
