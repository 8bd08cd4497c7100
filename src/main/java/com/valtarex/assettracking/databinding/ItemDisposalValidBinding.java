/*
 * Binds the row view inflated from item_disposal_valid to two images and four text views. inflate
 * builds the view and passes it to bind, which resolves the six ids in a fixed order and throws at
 * the first absent one. The instance then gives the adapter or screen direct, typed access to the
 * row for its lifetime.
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
 * Typed references to the views with ids in item_disposal_valid (written the way the view-binding generator writes them).
 */
public final class ItemDisposalValidBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Just a reference to the view; this class sets no click listener on it.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHasKit;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, and only after every view is found.
   */
  private ItemDisposalValidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull TextView tvCount, @NonNull TextView tvDescription, @NonNull TextView tvHasKit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvHasKit = tvHasKit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisposalValidBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisposalValidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done by hand so bind
    // receives this row's own root.
    View root = inflater.inflate(R.layout.item_disposal_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisposalValidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set first so that a break leaves id pointing at the lookup that failed.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHasKit;
      TextView tvHasKit = ViewBindings.findChildViewById(rootView, id);
      if (tvHasKit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDisposalValidBinding((LinearLayout) rootView, ivDelete, ivImage, tvCount, tvDescription, tvHasKit, tvName);
    }
    // Resolves the failing id to a resource name for the message; no binding is returned on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
