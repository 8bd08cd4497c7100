/*
 * Gives typed access to the project sheet's container, back arrow, back area and title, taken from
 * btm_dlg_project. inflate builds the views and bind resolves them one at a time. A missing id
 * stops the binding with an exception that names the view, and the root must be a LinearLayout.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Typed references to the views with ids in btm_dlg_project (written the way the view-binding generator writes them).
 */
public final class BtmDlgProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all four child views have been found.
   */
  private BtmDlgProjectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ImageView ivPrevious, @NonNull LinearLayout layoutBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivPrevious = ivPrevious;
    this.layoutBack = layoutBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the views are created without being attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and attached separately afterwards. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.btm_dlg_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgProjectBinding bind(@NonNull View rootView) {
    // Remembers the last id tried, which the error message below reports.
    int id;
    // A break out of this labelled block means a view was not found, and control falls through to
    // the exception.
    missingId: {
      // The ids are checked in this fixed order, so the error always reports the first missing
      // one.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new BtmDlgProjectBinding((LinearLayout) rootView, container, ivPrevious, layoutBack, tvTitle);
    }
    // getResourceName resolves the numeric id to its readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
