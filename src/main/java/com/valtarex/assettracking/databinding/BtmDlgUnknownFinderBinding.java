/*
 * Wraps the btm_dlg_unknown_finder layout: an image, an options icon, a reader-state icon, a
 * status view with scanner-status and tag-id text, an RFID scan area, and OK and Cancel rows. The
 * inflate overloads build the hierarchy and pass it to bind; bind can also be called directly on
 * an existing view. bind checks nine required children in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first absent id. The
 * references are final, so a binding always points at the views found when it was created.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgUnknownFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivReaderState;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutOk;

  /**
   * Typed as RelativeLayout, so the view under R.id.layoutScanRfid must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout layoutScanRfid;

  @NonNull
  public final TextView tvScannerStatus;

  @NonNull
  public final TextView tvTagId;

  /**
   * Held as a plain View, so any view type under R.id.viewStatus is accepted; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewStatus;

  private BtmDlgUnknownFinderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivOptions, @NonNull ImageView ivReaderState,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutOk,
      @NonNull RelativeLayout layoutScanRfid, @NonNull TextView tvScannerStatus,
      @NonNull TextView tvTagId, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.ivReaderState = ivReaderState;
    this.layoutCancel = layoutCancel;
    this.layoutOk = layoutOk;
    this.layoutScanRfid = layoutScanRfid;
    this.tvScannerStatus = tvScannerStatus;
    this.tvTagId = tvTagId;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgUnknownFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgUnknownFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching layout params; the actual attach happens in the
    // next step.
    View root = inflater.inflate(R.layout.btm_dlg_unknown_finder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgUnknownFinderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The nine checks follow the order of the fields, and the first null lookup breaks out. For
    // example, with only tvTagId and viewStatus missing, seven lookups succeed and the exception
    // names tvTagId.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutOk;
      LinearLayout layoutOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.layoutScanRfid;
      // Assigning a found view of another type to this RelativeLayout variable throws
      // ClassCastException rather than breaking out with a missing id.
      RelativeLayout layoutScanRfid = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanRfid == null) {
        break missingId;
      }

      id = R.id.tvScannerStatus;
      TextView tvScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerStatus == null) {
        break missingId;
      }

      id = R.id.tvTagId;
      TextView tvTagId = ViewBindings.findChildViewById(rootView, id);
      if (tvTagId == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view; the root must itself be a LinearLayout or the
      // cast fails.
      return new BtmDlgUnknownFinderBinding((LinearLayout) rootView, ivImage, ivOptions,
          ivReaderState, layoutCancel, layoutOk, layoutScanRfid, tvScannerStatus, tvTagId,
          viewStatus);
    }
    // Reached only through a break, so id always holds a constant that was actually searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
