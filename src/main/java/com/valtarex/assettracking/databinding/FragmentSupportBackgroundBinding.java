/*
 * Wraps the root FrameLayout of the fragment_support_background layout, so callers can inflate
 * that layout or adopt a view that is already inflated. No child views are bound by id, so the
 * binding holds only the root.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtarex.assettracking.R;

public final class FragmentSupportBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSupportBackgroundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it. Attaching is
    // done separately and only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSupportBackgroundBinding((FrameLayout) rootView);
  }
}
