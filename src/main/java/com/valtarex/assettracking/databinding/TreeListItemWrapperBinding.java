/*
 * Binds the tree_list_item_wrapper layout, whose LinearLayout root holds a FrameLayout, an
 * ImageView and a LinearLayout. inflate loads the tree, and bind resolves the three children by
 * id. It returns a holder only when every child is present, and otherwise throws a
 * NullPointerException with the resource name of the first absent one.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class TreeListItemWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout treeviewListItemFrame;

  @NonNull
  public final ImageView treeviewListItemImage;

  @NonNull
  public final LinearLayout treeviewListItemImageLayout;

  private TreeListItemWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout treeviewListItemFrame, @NonNull ImageView treeviewListItemImage,
      @NonNull LinearLayout treeviewListItemImageLayout) {
    this.rootView = rootView;
    this.treeviewListItemFrame = treeviewListItemFrame;
    this.treeviewListItemImage = treeviewListItemImage;
    this.treeviewListItemImageLayout = treeviewListItemImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeListItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeListItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tree_list_item_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeListItemWrapperBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Order is frame, image, then image layout. If only the image layout is absent, the first two
    // lookups succeed, yet no binding is returned and the error names
    // treeview_list_item_image_layout.
    missingId: {
      id = R.id.treeview_list_item_frame;
      FrameLayout treeviewListItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (treeviewListItemFrame == null) {
        break missingId;
      }

      id = R.id.treeview_list_item_image;
      ImageView treeviewListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (treeviewListItemImage == null) {
        break missingId;
      }

      id = R.id.treeview_list_item_image_layout;
      LinearLayout treeviewListItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (treeviewListItemImageLayout == null) {
        break missingId;
      }

      // A child found with the right id but a different class fails with ClassCastException at its
      // assignment, not with the missing-view error; the root must likewise be a LinearLayout.
      return new TreeListItemWrapperBinding((LinearLayout) rootView, treeviewListItemFrame,
          treeviewListItemImage, treeviewListItemImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
