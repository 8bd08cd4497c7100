/*
 * Turns the frg_check_in_scan view tree into a holder with typed, final references to its
 * children: text fields, image views, a Material checkbox, a button, text views, layout containers
 * and a Scanner. inflate creates the tree and always defers to bind. bind searches for each id one
 * after another and builds the holder only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.Scanner;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds the thirteen views of frg_check_in_scan. Scanner is a view type from
 * com.valtarex.components.
 */
public final class FrgCheckInScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewScanned;

  @NonNull
  public final MaterialCheckBox checkBoxPrint;

  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutCustodian;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TextView tvScanned;

  @NonNull
  public final TextView tvToLocation;

  /**
   * Private, so instances come only through bind, which checks every argument for null before
   * calling here.
   */
  private FrgCheckInScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewScanned,
      @NonNull MaterialCheckBox checkBoxPrint, @NonNull EditText etAssetId,
      @NonNull EditText etTagId, @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutClear, @NonNull LinearLayout layoutCustodian,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutScan, @NonNull Scanner scanner,
      @NonNull TextView tvScanned, @NonNull TextView tvToLocation) {
    this.rootView = rootView;
    this.btnViewScanned = btnViewScanned;
    this.checkBoxPrint = checkBoxPrint;
    this.etAssetId = etAssetId;
    this.etTagId = etTagId;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanTagId = ivScanTagId;
    this.layoutClear = layoutClear;
    this.layoutCustodian = layoutCustodian;
    this.layoutNext = layoutNext;
    this.layoutScan = layoutScan;
    this.scanner = scanner;
    this.tvScanned = tvScanned;
    this.tvToLocation = tvToLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCheckInScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not turned into
    // LayoutParams by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCheckInScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the inflated root. If attachToParent is
    // true, the root is added below instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_check_in_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCheckInScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from btnViewScanned to tvToLocation. id is overwritten before
    // each search, so when a break fires it still names the view just missed. Example: a layout
    // without etTagId passes the first three checks and breaks at the fourth, reporting etTagId
    // even if later views are also missing.
    missingId: {
      id = R.id.btnViewScanned;
      Button btnViewScanned = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScanned == null) {
        break missingId;
      }

      id = R.id.checkBoxPrint;
      MaterialCheckBox checkBoxPrint = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPrint == null) {
        break missingId;
      }

      id = R.id.etAssetId;
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etTagId;
      EditText etTagId = ViewBindings.findChildViewById(rootView, id);
      if (etTagId == null) {
        break missingId;
      }

      id = R.id.ivScanAssetId;
      ImageView ivScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetId == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutCustodian;
      LinearLayout layoutCustodian = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustodian == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutScan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.scanner;
      // Scanner goes through the same generic lookup as the platform views, so the view with this
      // id must be a Scanner or a subclass; otherwise the assignment fails with
      // ClassCastException.
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tvScanned;
      TextView tvScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvScanned == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      // Reached only after every lookup has found a view, so all constructor arguments are
      // non-null.
      return new FrgCheckInScanBinding((LinearLayout) rootView, btnViewScanned, checkBoxPrint,
          etAssetId, etTagId, ivScanAssetId, ivScanTagId, layoutClear, layoutCustodian, layoutNext,
          layoutScan, scanner, tvScanned, tvToLocation);
    }
    // Resolves the failing id to its full resource name for the exception message, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
