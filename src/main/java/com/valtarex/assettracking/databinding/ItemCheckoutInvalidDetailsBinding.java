/*
 * Binds the row view inflated from item_checkout_invalid_details to two images, a LinearLayout and
 * two text views. inflate builds the view tree and calls bind, which looks up each id under the
 * root in a fixed order and throws if one is absent. Callers keep the returned object alongside
 * the row and read its public final fields.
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

/**
 * Typed references to the views with ids in item_checkout_invalid_details (written the way the view-binding generator writes them).
 */
public final class ItemCheckoutInvalidDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ivDelete and layoutDelete are exposed, so click handling can be set on either; this class
   * wires no listeners itself.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only through bind, so the null checks there are the only guarantee behind the
   * NonNull fields.
   */
  private ItemCheckoutInvalidDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull LinearLayout layoutDelete, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.layoutDelete = layoutDelete;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutInvalidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutInvalidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attaching is wanted; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_checkout_invalid_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutInvalidDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Writing id before each lookup lets the code after the block name whichever lookup broke
      // out.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCheckoutInvalidDetailsBinding((LinearLayout) rootView, ivDelete, ivImage, layoutDelete, tvLocation, tvName);
    }
    // Reached only by a break; a successful run returns inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
