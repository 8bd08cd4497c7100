/*
 * Wraps the btm_dlg_wo_more_info layout, whose root is a NestedScrollView containing a title and a
 * RecyclerView of options. Inflation goes through bind, which looks up the title and the options
 * list in order and throws a NullPointerException naming the first one it cannot find. Both
 * references are final.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgWoMoreInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvTitle;

  private BtmDlgWoMoreInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll container rather than an inner layout, so callers add this
    // NestedScrollView to their dialog or parent.
    return rootView;
  }

  @NonNull
  public static BtmDlgWoMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgWoMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.btm_dlg_wo_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgWoMoreInfoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // rvOptions is checked before tvTitle, so when both are missing the message names rvOptions.
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new BtmDlgWoMoreInfoBinding((NestedScrollView) rootView, rvOptions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
