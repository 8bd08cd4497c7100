/*
 * Wraps one list-row layout: a delete button, an image, an asset-id container and three column
 * labels, so callers get typed fields instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated row straight to bind. bind resolves the children by id in a fixed order and stops at
 * the first one that is absent. The root must be a LinearLayout, because it is cast both for the
 * root field and for layoutNewAsset.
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

public final class DatarowPrintedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final LinearLayout layoutAssetId;

  /**
   * This is the same object as the root returned by getRoot, not a separate child, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutNewAsset;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  private DatarowPrintedBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView imgImage, @NonNull LinearLayout layoutAssetId,
      @NonNull LinearLayout layoutNewAsset, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblColumn3) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgImage = imgImage;
    this.layoutAssetId = layoutAssetId;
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
  public static DatarowPrintedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent layout params and the row is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowPrintedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false here and done by addView below, so attachToParent true with a null parent fails
    // on that call.
    View root = inflater.inflate(R.layout.datarow_printed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowPrintedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.layoutAssetId;
      LinearLayout layoutAssetId = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetId == null) {
        break missingId;
      }

      // There is no lookup here because the root itself serves as layoutNewAsset. id is not
      // updated, so this step can never lead to the missing-view path.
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

      return new DatarowPrintedBinding((LinearLayout) rootView, btnDelete, imgImage,
          layoutAssetId, layoutNewAsset, lblColumn1, lblColumn2, lblColumn3);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // btnDelete was found but imgImage was not, id is R.id.imgImage, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
