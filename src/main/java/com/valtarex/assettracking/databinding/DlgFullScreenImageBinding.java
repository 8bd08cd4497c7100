/*
 * Gives typed access to the views of dlg_full_screen_image: a plain divider View, a ZoomageView,
 * three LinearLayouts and a title TextView. The inflate overloads build the tree from that layout
 * and pass its root to bind, and bind can also be called on an existing root. Either way, an
 * instance exists only after all six children are found under the root.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.jsibbold.zoomage.ZoomageView;

public final class DlgFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ZoomageView ivImage;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvTitle;

  private DlgFullScreenImageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ZoomageView ivImage, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout linearLayout9,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivImage = ivImage;
    this.layoutBack = layoutBack;
    this.layoutDelete = layoutDelete;
    this.linearLayout9 = linearLayout9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate itself never attaches the root; the branch below does that, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dlg_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFullScreenImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The divider is looked up first. When several views are missing, only the divider's name
      // reaches the message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The generic lookup is cast to ZoomageView on assignment. A view of another class under
      // this id throws ClassCastException here instead of breaking out.
      ZoomageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new DlgFullScreenImageBinding((LinearLayout) rootView, divider, ivImage, layoutBack,
          layoutDelete, linearLayout9, tvTitle);
    }
    // Runs only after a break, with id still holding the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
