/*
 * Binds a datarow_new_asset_scanned_tag row, a LinearLayout with a btnDelete Button and one
 * TextView, exposing both as final fields. inflate creates the view and forwards it to bind. bind
 * checks btnDelete and then lblColumn1, throwing a NullPointerException that names whichever is
 * missing first.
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

public final class DatarowNewAssetScannedTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView lblColumn1;

  private DatarowNewAssetScannedTagBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull TextView lblColumn1) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.lblColumn1 = lblColumn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowNewAssetScannedTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned row has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowNewAssetScannedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the add, if requested, happens below so that
    // bind receives the row and not the parent.
    View root = inflater.inflate(R.layout.datarow_new_asset_scanned_tag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowNewAssetScannedTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both children are missing, only btnDelete is reported because it is checked first.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new DatarowNewAssetScannedTagBinding((LinearLayout) rootView, btnDelete, lblColumn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
