/*
 * Binds the frg_disposal_scan layout. Inflation, or an existing LinearLayout tree, goes through
 * bind, which looks up eleven views and stores them in final public fields: a button, a checkbox,
 * two text fields, two image views, three LinearLayouts, a Scanner and a TextView. The lookups run
 * in a fixed order and stop at the first missing ID, which is reported by resource name in a
 * NullPointerException. Nothing here sets listeners or reads values; the fields only expose the
 * views.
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

public final class FrgDisposalScanBinding implements ViewBinding {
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
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Like every field, its type is enforced where bind assigns the lookup result. A view with this
   * ID but of another class makes bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TextView tvScanned;

  /**
   * Private and called only from bind. Several parameters share a type (two EditTexts, two
   * ImageViews, three LinearLayouts besides the root), so their order here and in bind's call must
   * line up.
   */
  private FrgDisposalScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewScanned,
      @NonNull MaterialCheckBox checkBoxPrint, @NonNull EditText etAssetId,
      @NonNull EditText etTagId, @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutClear, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutScan, @NonNull Scanner scanner, @NonNull TextView tvScanned) {
    this.rootView = rootView;
    this.btnViewScanned = btnViewScanned;
    this.checkBoxPrint = checkBoxPrint;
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
  public static FrgDisposalScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to decide where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDisposalScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false even when attachToParent is true, so this
    // call returns the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.frg_disposal_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDisposalScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnViewScanned;
      Button btnViewScanned = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScanned == null) {
        break missingId;
      }

      // checkBoxPrint and layoutClear use the same ID names as in other layouts, but each lookup
      // is scoped to this rootView, so only views inside this tree are found.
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

      // Reached with all eleven views non-null. rootView must itself be a LinearLayout for the
      // cast to pass.
      return new FrgDisposalScanBinding((LinearLayout) rootView, btnViewScanned, checkBoxPrint,
          etAssetId, etTagId, ivScanAssetId, ivScanTagId, layoutClear, layoutNext, layoutScan,
          scanner, tvScanned);
    }
    // id holds the last ID tried, which is the one whose lookup failed; for example, R.id.scanner
    // when the Scanner view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
