/*
 * Binds the frg_checkout_scan layout: a LinearLayout root with a Button, two EditTexts, two
 * ImageViews, three LinearLayouts, a Scanner and a TextView. inflate creates the tree and
 * delegates to bind. bind looks up the ten children by id in field order and returns a holder only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id. Its
 * ids are those bound for frg_check_in_scan without checkBoxPrint, layoutCustodian and
 * tvToLocation.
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

public final class FrgCheckoutScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewScanned;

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
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TextView tvScanned;

  /**
   * Private: bind is the only caller, and it passes each view only after a non-null lookup.
   */
  private FrgCheckoutScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewScanned,
      @NonNull EditText etAssetId, @NonNull EditText etTagId, @NonNull ImageView ivScanAssetId,
      @NonNull ImageView ivScanTagId, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutScan, @NonNull Scanner scanner,
      @NonNull TextView tvScanned) {
    this.rootView = rootView;
    this.btnViewScanned = btnViewScanned;
    this.etAssetId = etAssetId;
    this.etTagId = etTagId;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanTagId = ivScanTagId;
    this.layoutClear = layoutClear;
    this.layoutNext = layoutNext;
    this.layoutScan = layoutScan;
    this.scanner = scanner;
    this.tvScanned = tvScanned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCheckoutScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container LayoutParams from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCheckoutScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned View is the layout root. With true, LayoutInflater
    // would return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.frg_checkout_scan, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCheckoutScanBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and leaves id at the lookup that failed.
    // For a layout missing only scanner, the eight earlier checks pass and the message names
    // scanner.
    missingId: {
      id = R.id.btnViewScanned;
      Button btnViewScanned = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScanned == null) {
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
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tvScanned;
      TextView tvScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvScanned == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is any other view type,
      // even after all ten children were found.
      return new FrgCheckoutScanBinding((LinearLayout) rootView, btnViewScanned, etAssetId, etTagId,
          ivScanAssetId, ivScanTagId, layoutClear, layoutNext, layoutScan, scanner, tvScanned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:id/entry name from getResourceName,
    // for example ending in id/scanner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
