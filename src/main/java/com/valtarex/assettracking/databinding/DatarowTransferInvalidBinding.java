/*
 * Gives typed access to the datarow_transfer_invalid row: an image, four text labels, and a
 * LinearLayout root that is also exposed as layoutNewAsset. Both inflate overloads inflate the
 * layout and hand the result to bind. bind looks the image and labels up by ID and stops at the
 * first one absent with a NullPointerException naming it. Otherwise it returns an instance whose
 * fields are all non-null.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowTransferInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImage;

  /**
   * Alias of the root view, so changes made through it, such as visibility, apply to the whole
   * row.
   */
  @NonNull
  public final LinearLayout layoutNewAsset;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  @NonNull
  public final TextView lblColumn4;

  private DatarowTransferInvalidBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
      @NonNull LinearLayout layoutNewAsset, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblColumn3, @NonNull TextView lblColumn4) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.layoutNewAsset = layoutNewAsset;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
    this.lblColumn4 = lblColumn4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowTransferInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowTransferInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.datarow_transfer_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowTransferInvalidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, because the child lookups search beneath
      // the root and never return the root itself. This cast is where a root that is not a
      // LinearLayout fails.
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

      id = R.id.lblColumn4;
      TextView lblColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn4 == null) {
        break missingId;
      }

      return new DatarowTransferInvalidBinding((LinearLayout) rootView, imgImage, layoutNewAsset,
          lblColumn1, lblColumn2, lblColumn3, lblColumn4);
    }
    // id holds the lookup that failed. If imgImage and lblColumn1 resolve but lblColumn2 does not,
    // lblColumn3 and lblColumn4 are never searched and the message names lblColumn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
