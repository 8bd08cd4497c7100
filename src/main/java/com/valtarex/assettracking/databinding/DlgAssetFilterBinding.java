/*
 * Inflates the dlg_asset_filter layout and exposes its sixteen child views as typed, non-null
 * fields alongside the root LinearLayout. Callers get an instance from either inflate overload or
 * from bind on an already inflated view. Both inflate paths end in bind, which looks up every
 * required view by ID. It then either builds the object through the private constructor or throws,
 * naming the first ID it could not find. The fields are final, so each keeps the view it was given
 * at construction.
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

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated
 * hierarchy through getRoot.
 */
public final class DlgAssetFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so this is
   * always that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each EditText, ImageView, LinearLayout and TextView field from here on is resolved once in
   * bind from the ID of the same name. None of them is null on a constructed instance.
   */
  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etGroupId;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etSerialNo;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivReaderState;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanSerialNo;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScannerStatus;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument; the constructor itself only stores references.
   */
  private DlgAssetFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAssetId,
      @NonNull EditText etGroupId, @NonNull EditText etModel, @NonNull EditText etSerialNo,
      @NonNull EditText etTagId, @NonNull ImageView ivOptions, @NonNull ImageView ivReaderState,
      @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanModel,
      @NonNull ImageView ivScanSerialNo, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutFilter,
      @NonNull TextView lblTitle, @NonNull TextView tvReset, @NonNull TextView tvScannerStatus) {
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etGroupId = etGroupId;
    this.etModel = etModel;
    this.etSerialNo = etSerialNo;
    this.etTagId = etTagId;
    this.ivOptions = ivOptions;
    this.ivReaderState = ivReaderState;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanModel = ivScanModel;
    this.ivScanSerialNo = ivScanSerialNo;
    this.ivScanTagId = ivScanTagId;
    this.layoutCancel = layoutCancel;
    this.layoutFilter = layoutFilter;
    this.lblTitle = lblTitle;
    this.tvReset = tvReset;
    this.tvScannerStatus = tvScannerStatus;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; on the inflate paths that is the
   * freshly inflated top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are built for the root and the view is left
   * unattached; the caller must place getRoot somewhere itself.
   */
  @NonNull
  public static DlgAssetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static DlgAssetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters suited to it, but attach is
    // always false here. Inflating with attach set to true would return parent instead of this
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.dlg_asset_filter, parent, false);
    if (attachToParent) {
      // addView appends the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and returns only after a complete pass; one
   * missing view aborts the bind, so no partly filled instance is ever created.
   */
  @NonNull
  public static DlgAssetFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block used as a forward jump: any break skips the return inside it and falls through
    // to the error path below.
    missingId: {
      id = R.id.etAssetId;
      // findChildViewById searches beneath rootView. A view with the right ID but another class
      // fails the implicit cast at this assignment with ClassCastException rather than yielding
      // null.
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etGroupId;
      EditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.etModel;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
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

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivReaderState;
      ImageView ivReaderState = ViewBindings.findChildViewById(rootView, id);
      if (ivReaderState == null) {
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

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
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

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvScannerStatus;
      TextView tvScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerStatus == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new DlgAssetFilterBinding((LinearLayout) rootView, etAssetId, etGroupId, etModel,
          etSerialNo, etTagId, ivOptions, ivReaderState, ivScanAssetId, ivScanModel, ivScanSerialNo,
          ivScanTagId, layoutCancel, layoutFilter, lblTitle, tvReset, tvScannerStatus);
    }
    // Example: if the layout lacks etGroupId, the check after the second lookup breaks with id
    // equal to R.id.etGroupId, and getResourceName turns that into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent required view as a NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
