/*
 * Binds the row view inflated from item_project to two images, a LinearLayout and three text
 * views. Both inflate overloads inflate the layout and hand its root to bind, which looks up the
 * six ids in order and fails on the first absent one. Only a fully resolved set reaches the
 * private constructor, so every public field of an instance is non-null.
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
 * Typed references to the views with ids in item_project (written the way the view-binding generator writes them).
 */
public final class ItemProjectBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; item_project must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final ImageView ivImage;

  /**
   * A child LinearLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCleanId;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ItemProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChild, @NonNull ImageView ivImage, @NonNull LinearLayout layout, @NonNull TextView tvCleanId, @NonNull TextView tvGroupId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChild = ivChild;
    this.ivImage = ivImage;
    this.layout = layout;
    this.tvCleanId = tvCleanId;
    this.tvGroupId = tvGroupId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that this row's root, not the parent, is what bind receives; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    // A true attachToParent with a null parent fails here, since parent is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that, after a break, the throw below can name the
      // missing view.
      id = R.id.ivChild;
      ImageView ivChild = ViewBindings.findChildViewById(rootView, id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvCleanId;
      TextView tvCleanId = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanId == null) {
        break missingId;
      }

      id = R.id.tvGroupId;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemProjectBinding((LinearLayout) rootView, ivChild, ivImage, layout, tvCleanId, tvGroupId, tvName);
    }
    // The message uses the resource name of the failing id, and a NullPointerException is always
    // thrown on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
