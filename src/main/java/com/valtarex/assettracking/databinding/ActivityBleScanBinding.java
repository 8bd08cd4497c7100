/*
 * Binds the activity_ble_scan layout to ten typed, non-null references under a LinearLayout root.
 * inflate builds the tree and passes the root to bind, which finds each required child by id and
 * either returns the complete binding or throws naming the first id that failed. bind only locates
 * views; labels, list contents and click handling are left to callers.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ActivityBleScanBinding implements ViewBinding {
  /**
   * Private root, read through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * dividerClear and dividerProcess are typed as plain View, so any view class in the layout fits
   * them.
   */
  @NonNull
  public final View dividerClear;

  @NonNull
  public final View dividerProcess;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutProcess;

  @NonNull
  public final LinearLayout layoutStop;

  @NonNull
  public final TextView lblTotalFound;

  /**
   * Bound to the layout id new_devices; the field uses a camel-case name, so search for
   * new_devices when editing the layout.
   */
  @NonNull
  public final ListView newDevices;

  /**
   * Bound to the layout id title_paired_devices, which differs from this field name in case style.
   */
  @NonNull
  public final TextView titlePairedDevices;

  @NonNull
  public final TextView tvStop;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private ActivityBleScanBinding(@NonNull LinearLayout rootView, @NonNull View dividerClear,
      @NonNull View dividerProcess, @NonNull ImageView ivStop, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutProcess, @NonNull LinearLayout layoutStop,
      @NonNull TextView lblTotalFound, @NonNull ListView newDevices,
      @NonNull TextView titlePairedDevices, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.dividerClear = dividerClear;
    this.dividerProcess = dividerProcess;
    this.ivStop = ivStop;
    this.layoutClear = layoutClear;
    this.layoutProcess = layoutProcess;
    this.layoutStop = layoutStop;
    this.lblTotalFound = lblTotalFound;
    this.newDevices = newDevices;
    this.titlePairedDevices = titlePairedDevices;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, supplies layout params only; the add below
    // runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ble_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block to the shared error code, and success returns
    // from inside it; the order here fixes which id is reported when several are missing.
    missingId: {
      id = R.id.dividerClear;
      View dividerClear = ViewBindings.findChildViewById(rootView, id);
      if (dividerClear == null) {
        break missingId;
      }

      id = R.id.dividerProcess;
      View dividerProcess = ViewBindings.findChildViewById(rootView, id);
      if (dividerProcess == null) {
        break missingId;
      }

      id = R.id.ivStop;
      // The generic result is cast to ImageView at this assignment, so the layout must use an
      // ImageView or a subclass for ivStop.
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutProcess;
      LinearLayout layoutProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcess == null) {
        break missingId;
      }

      id = R.id.layoutStop;
      LinearLayout layoutStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStop == null) {
        break missingId;
      }

      id = R.id.lblTotalFound;
      TextView lblTotalFound = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalFound == null) {
        break missingId;
      }

      // Looks up the snake-case id while the local and the field use camel case.
      id = R.id.new_devices;
      ListView newDevices = ViewBindings.findChildViewById(rootView, id);
      if (newDevices == null) {
        break missingId;
      }

      id = R.id.title_paired_devices;
      TextView titlePairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (titlePairedDevices == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityBleScanBinding((LinearLayout) rootView, dividerClear, dividerProcess,
          ivStop, layoutClear, layoutProcess, layoutStop, lblTotalFound, newDevices,
          titlePairedDevices, tvStop);
    }
    // If only tvStop is absent, the nine earlier lookups pass, id stays R.id.tvStop, and the
    // message ends with package:id/tvStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
