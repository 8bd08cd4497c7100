/*
 * Binds the activity_asset_audit layout to its root LinearLayout and fourteen named children,
 * including a CustomButton, an EditText, and the Scanner and WikiIcon components. inflate builds
 * the tree, adds it to a parent only on request, then calls bind. bind resolves each id in a fixed
 * order and throws at the first miss, so every public field of a returned binding is set.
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
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.valtarex.views.CustomButton;

public final class ActivityAssetAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this id has another class, the assignment in bind fails with
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final CustomButton btnScanBarcode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutScanBle;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TextView tvSave;

  /**
   * Exposed as EditText, so callers can reach its text without a cast.
   */
  @NonNull
  public final EditText txtBarcode;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Private, so bind is the only way to get an instance. It stores the lookups in the order bind
   * resolved them.
   */
  private ActivityAssetAuditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnScanBarcode, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutClear, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutScanBle, @NonNull LinearLayout layoutSort,
      @NonNull TextView lblTitle, @NonNull LinearLayout mainLayout, @NonNull Scanner scanner,
      @NonNull TextView tvSave, @NonNull EditText txtBarcode, @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.btnScanBarcode = btnScanBarcode;
    this.ivBack = ivBack;
    this.layoutBarcode = layoutBarcode;
    this.layoutCancel = layoutCancel;
    this.layoutClear = layoutClear;
    this.layoutSave = layoutSave;
    this.layoutScanBle = layoutScanBle;
    this.layoutSort = layoutSort;
    this.lblTitle = lblTitle;
    this.mainLayout = mainLayout;
    this.scanner = scanner;
    this.tvSave = tvSave;
    this.txtBarcode = txtBarcode;
    this.wikiIcon = wikiIcon;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root gets no parent layout params.
   */
  @NonNull
  public static ActivityAssetAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_asset_audit, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetAuditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves the block with id naming the failed lookup, skipping the return.
    missingId: {
      // Example: with mainLayout absent, nine lookups succeed, id equals R.id.mainLayout at the
      // break, and the message ends with that id's resource name.
      id = R.id.btnScanBarcode;
      CustomButton btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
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

      id = R.id.layoutScanBle;
      LinearLayout layoutScanBle = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanBle == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scanner;
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Control reaches the return only after this lookup and the wikiIcon lookup below both
      // succeed.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAssetAuditBinding((LinearLayout) rootView, btnScanBarcode, ivBack,
          layoutBarcode, layoutCancel, layoutClear, layoutSave, layoutScanBle, layoutSort, lblTitle,
          mainLayout, scanner, tvSave, txtBarcode, wikiIcon);
    }
    // Runs only after a break. getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
