/*
 * Binds the dlg_asset_details layout to seven typed fields under a LinearLayout root: an image
 * view, a LinearLayout named layoutBack and five text views. Callers get an instance only through
 * inflate or bind. inflate builds the view tree, and bind then locates each child by id in a fixed
 * order. bind throws a NullPointerException with the missing view's resource name as soon as one
 * lookup fails, so every field of a returned instance refers to a real view.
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

public final class DlgAssetDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast bind applies to the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTagId;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private DlgAssetDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutBack, @NonNull TextView tvAssetId, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvTagId) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutBack = layoutBack;
    this.tvAssetId = tvAssetId;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvTagId = tvTagId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, so the view returned here is the inflated
    // root that bind expects. A true attachToParent then calls parent.addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dlg_asset_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAssetDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // The block exits normally only through its return. A break skips that return and falls
    // through to the throw below, with id set to the lookup that failed.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTagId;
      TextView tvTagId = ViewBindings.findChildViewById(rootView, id);
      if (tvTagId == null) {
        break missingId;
      }

      // bind succeeds only if the root is a LinearLayout. Any other root type passes all seven
      // lookups and then throws ClassCastException here.
      return new DlgAssetDetailsBinding((LinearLayout) rootView, ivImage, layoutBack, tvAssetId,
          tvCategory, tvDescription, tvLocation, tvTagId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
