/*
 * Binds the row view inflated from item_checkout_valid to one image, two LinearLayouts and seven
 * text views. Either inflate overload inflates the layout and calls bind, which walks the ten ids
 * in a fixed order and stops with an exception at the first that is absent. Only a fully resolved
 * set of views reaches the private constructor, so every public field is non-null in any instance.
 * The binding adds no listeners and holds no data of its own.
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
 * Typed references to the views with ids in item_checkout_valid (written the way the view-binding generator writes them).
 */
public final class ItemCheckoutValidBinding implements ViewBinding {
  /**
   * Cast from bind's argument; a root of another view type fails with ClassCastException before
   * the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * layoutCheckIn and layoutDelete are plain LinearLayout references; any click behaviour is set
   * by the code that owns the binding.
   */
  @NonNull
  public final LinearLayout layoutCheckIn;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCheckedOutDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRefId;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ItemCheckoutValidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull LinearLayout layoutCheckIn, @NonNull LinearLayout layoutDelete, @NonNull TextView tvAssetId, @NonNull TextView tvCategory, @NonNull TextView tvCheckedOutDate, @NonNull TextView tvDescription, @NonNull TextView tvDueDate, @NonNull TextView tvLocation, @NonNull TextView tvRefId) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutDelete = layoutDelete;
    this.tvAssetId = tvAssetId;
    this.tvCategory = tvCategory;
    this.tvCheckedOutDate = tvCheckedOutDate;
    this.tvDescription = tvDescription;
    this.tvDueDate = tvDueDate;
    this.tvLocation = tvLocation;
    this.tvRefId = tvRefId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutValidBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutValidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params; attaching
    // happens separately so this root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_checkout_valid, parent, false);
    // When true, parent must be non-null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutValidBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as a single exit: every failed lookup jumps to the shared throw after
    // it.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutCheckIn;
      LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tvAssetId;
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCheckedOutDate;
      TextView tvCheckedOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedOutDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRefId;
      TextView tvRefId = ViewBindings.findChildViewById(rootView, id);
      if (tvRefId == null) {
        break missingId;
      }

      return new ItemCheckoutValidBinding((LinearLayout) rootView, ivImage, layoutCheckIn, layoutDelete, tvAssetId, tvCategory, tvCheckedOutDate, tvDescription, tvDueDate, tvLocation, tvRefId);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
