/*
 * Gives typed access to the datarow_transfer_valid row: a delete button, an image, three text
 * labels, and a LinearLayout root also exposed as layoutNewAsset. The inflate overloads create the
 * row from its layout resource and pass it to bind, which must succeed before any field is usable.
 * bind resolves the five children in a fixed order and throws on the first missing one, so an
 * instance exists only when every view is present.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowTransferValidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView imgImage;

  /**
   * The same object as the root, not a child found by ID.
   */
  @NonNull
  public final LinearLayout layoutNewAsset;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  private DatarowTransferValidBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView imgImage, @NonNull LinearLayout layoutNewAsset,
      @NonNull TextView lblColumn1, @NonNull TextView lblColumn2, @NonNull TextView lblColumn3) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgImage = imgImage;
    this.layoutNewAsset = layoutNewAsset;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowTransferValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowTransferValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is done by the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.datarow_transfer_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowTransferValidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search so the failure path below can report exactly which view was
    // missing. For a row lacking imgImage, the labels are never searched and the message names
    // imgImage.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      // This field aliases the root. The child lookups do not match the root's own ID, so the root
      // is cast directly, throwing ClassCastException if it is not a LinearLayout.
      LinearLayout layoutNewAsset = (LinearLayout) rootView;

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblColumn2;
      TextView lblColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn2 == null) {
        break missingId;
      }

      id = R.id.lblColumn3;
      TextView lblColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn3 == null) {
        break missingId;
      }

      return new DatarowTransferValidBinding((LinearLayout) rootView, btnDelete, imgImage,
          layoutNewAsset, lblColumn1, lblColumn2, lblColumn3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
