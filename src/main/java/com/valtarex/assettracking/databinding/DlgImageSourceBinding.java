/*
 * Binds the two LinearLayouts of dlg_image_source, layoutCamera and layoutGallery, to typed
 * fields. inflate builds the tree and passes its root to bind, which finds both children under the
 * root before creating an instance, and throws on the first one it cannot find.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgImageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutGallery;

  private DlgImageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutGallery) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.layoutGallery = layoutGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only supplies layout params until the flag
    // below requests addView.
    View root = inflater.inflate(R.layout.dlg_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgImageSourceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutCamera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      // Reached only if layoutCamera exists. If both are missing, the message names layoutCamera.
      id = R.id.layoutGallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout, since the cast throws otherwise.
      return new DlgImageSourceBinding((LinearLayout) rootView, layoutCamera, layoutGallery);
    }
    // id still holds the id whose lookup returned null; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
