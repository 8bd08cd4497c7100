/*
 * Inflates the dlg_confirm_scan_cancellation layout and binds three Button and four TextView
 * children, plus the root LinearLayout, into final fields. A caller gets an instance from an
 * inflate overload or from bind on an existing view. bind checks every ID in a fixed order and
 * either builds the instance or throws before any partial object exists, so each field can be used
 * without null checks.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * ViewBinding implementation whose getRoot hands back the LinearLayout passed to bind.
 */
public final class DlgConfirmScanCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Button fields come first in bind's lookup order, so a missing button is reported
   * before any missing TextView.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvScanned;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private DlgConfirmScanCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull TextView tvMessage, @NonNull TextView tvRemaining, @NonNull TextView tvScanned,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
    this.tvRemaining = tvRemaining;
    this.tvScanned = tvScanned;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgConfirmScanCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DlgConfirmScanCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. Inflating with attach set to true would return
    // parent rather than this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.dlg_confirm_scan_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgConfirmScanCancellationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvScanned;
      TextView tvScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvScanned == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new DlgConfirmScanCancellationBinding((LinearLayout) rootView, btnCancel, btnNo, btnYes,
          tvMessage, tvRemaining, tvScanned, tvTotal);
    }
    // Example: if btnYes is absent, the third check breaks with id set to R.id.btnYes, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
