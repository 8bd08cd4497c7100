/*
 * Turns the activity_pending_transfer_in layout into an object with one typed field per required
 * child view. Both inflate overloads build the tree and pass its root to bind, which finds the six
 * children by id, checks their types and hands them with the root to the private constructor. bind
 * can also be called on a tree built elsewhere, and nothing changes after construction.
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
import com.valtarex.components.LocationTreeComponent;

public final class ActivityPendingTransferInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTransferIn;

  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ListView lstTransfers;

  @NonNull
  public final LocationTreeComponent txtToLocation;

  /**
   * Private, so instances only come from bind after every view has passed its null check.
   */
  private ActivityPendingTransferInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutTransferIn, @NonNull TextView lblSubTitle,
      @NonNull TextView lblTitle, @NonNull ListView lstTransfers,
      @NonNull LocationTreeComponent txtToLocation) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTransferIn = layoutTransferIn;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.lstTransfers = lstTransfers;
    this.txtToLocation = txtToLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done by the next step; with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pending_transfer_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingTransferInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The block exits at the first null: if lblTitle is absent, the first three lookups succeed,
    // id is set to R.id.lblTitle, the break skips the return, and lstTransfers and txtToLocation
    // are never checked.
    missingId: {
      id = R.id.ivBack;
      // The result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException here rather than yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTransferIn;
      LinearLayout layoutTransferIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferIn == null) {
        break missingId;
      }

      id = R.id.lblSubTitle;
      TextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lstTransfers;
      ListView lstTransfers = ViewBindings.findChildViewById(rootView, id);
      if (lstTransfers == null) {
        break missingId;
      }

      id = R.id.txtToLocation;
      LocationTreeComponent txtToLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtToLocation == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout itself.
      return new ActivityPendingTransferInBinding((LinearLayout) rootView, ivBack, layoutTransferIn,
          lblSubTitle, lblTitle, lstTransfers, txtToLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
