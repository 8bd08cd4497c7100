/*
 * Holds typed references to the views of the activity_sku_audit layout, whose root is a
 * LinearLayout. Either inflate overload turns the layout into a view tree and passes its root to
 * bind. bind looks up sixteen child views by id in a fixed order and calls the private constructor
 * only after all of them are found, so every public field is set once and is non-null. A layout
 * lacking any of those ids stops binding with a NullPointerException that names the first missing
 * id.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;
import com.valtarex.views.CustomButton;

public final class ActivitySkuAuditBinding implements ViewBinding {
  /**
   * Private; getRoot is its only reader, as the ViewBinding interface asks for a root accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CustomButton fields and wikiIcon are project view classes. bind assigns each lookup
   * straight to these types, so the layout must declare those classes or subclasses, or binding
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomButton btnScanBarcode;

  @NonNull
  public final CustomButton btnSearchBarcode;

  @NonNull
  public final ListView gridItems;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBulkInfo;

  @NonNull
  public final ImageView ivScanInfo;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RadioButton rdBulk;

  @NonNull
  public final RadioButton rdScan;

  @NonNull
  public final Spinner spSite;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText txtBarcode;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActivitySkuAuditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnScanBarcode, @NonNull CustomButton btnSearchBarcode,
      @NonNull ListView gridItems, @NonNull ImageView ivBack, @NonNull ImageView ivBulkInfo,
      @NonNull ImageView ivScanInfo, @NonNull LinearLayout layoutBarcode,
      @NonNull LinearLayout layoutClear, @NonNull LinearLayout layoutSave,
      @NonNull TextView lblTitle, @NonNull RadioButton rdBulk, @NonNull RadioButton rdScan,
      @NonNull Spinner spSite, @NonNull TextView tvSave, @NonNull EditText txtBarcode,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.btnScanBarcode = btnScanBarcode;
    this.btnSearchBarcode = btnSearchBarcode;
    this.gridItems = gridItems;
    this.ivBack = ivBack;
    this.ivBulkInfo = ivBulkInfo;
    this.ivScanInfo = ivScanInfo;
    this.layoutBarcode = layoutBarcode;
    this.layoutClear = layoutClear;
    this.layoutSave = layoutSave;
    this.lblTitle = lblTitle;
    this.rdBulk = rdBulk;
    this.rdScan = rdScan;
    this.spSite = spSite;
    this.tvSave = tvSave;
    this.txtBarcode = txtBarcode;
    this.wikiIcon = wikiIcon;
  }

  /**
   * Returns the very LinearLayout that bind received, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-derived layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ActivitySkuAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false but still passes parent, so LayoutInflater can build
   * the root's layout params from it. The root is then added by hand only when attachToParent is
   * true, which needs a non-null parent. Either way the result goes through bind.
   */
  @NonNull
  public static ActivitySkuAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sku_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView for each id in turn. rootView must itself be the layout's
   * LinearLayout root.
   */
  @NonNull
  public static ActivitySkuAuditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnScanBarcode;
      CustomButton btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.btnSearchBarcode;
      CustomButton btnSearchBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBarcode == null) {
        break missingId;
      }

      id = R.id.gridItems;
      ListView gridItems = ViewBindings.findChildViewById(rootView, id);
      if (gridItems == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBulkInfo;
      ImageView ivBulkInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBulkInfo == null) {
        break missingId;
      }

      id = R.id.ivScanInfo;
      ImageView ivScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanInfo == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rdBulk;
      RadioButton rdBulk = ViewBindings.findChildViewById(rootView, id);
      if (rdBulk == null) {
        break missingId;
      }

      id = R.id.rdScan;
      RadioButton rdScan = ViewBindings.findChildViewById(rootView, id);
      if (rdScan == null) {
        break missingId;
      }

      id = R.id.spSite;
      Spinner spSite = ViewBindings.findChildViewById(rootView, id);
      if (spSite == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivitySkuAuditBinding((LinearLayout) rootView, btnScanBarcode,
          btnSearchBarcode, gridItems, ivBack, ivBulkInfo, ivScanInfo, layoutBarcode, layoutClear,
          layoutSave, lblTitle, rdBulk, rdScan, spSite, tvSave, txtBarcode, wikiIcon);
    }
    // Only the first missing id is reported. If both ivBack and wikiIcon were absent, the checks
    // break at ivBack, so the message ends in ":id/ivBack" and wikiIcon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
