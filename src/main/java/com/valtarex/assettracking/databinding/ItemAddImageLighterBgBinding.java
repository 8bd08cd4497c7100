/*
 * Wraps R.layout.item_add_image_lighter_bg the same way ItemAddImageBinding wraps its layout. The
 * only bound view is the root LinearLayout, exposed both as the root field and through getRoot.
 * bind performs no child lookups.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtarex.assettracking.R;

public final class ItemAddImageLighterBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the single cast view into both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout root;

  private ItemAddImageLighterBgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImageLighterBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ItemAddImageLighterBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_image_lighter_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImageLighterBgBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and a cast of null would pass silently, so null is
    // rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    LinearLayout root = (LinearLayout) rootView;

    return new ItemAddImageLighterBgBinding((LinearLayout) rootView, root);
  }
}
