/*
 * Binds the row view inflated from item_disposal_invalid to three text views: tvCount, tvError and
 * tvName. inflate produces the view and calls bind, which checks all three ids in order and throws
 * on the first that is absent. Unlike item_checkout_invalid, this row has no image view to bind.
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

/**
 * Typed references to the views with ids in item_disposal_invalid (written the way the view-binding generator writes them).
 */
public final class ItemDisposalInvalidBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so item_disposal_invalid must have a LinearLayout as its top
   * element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  private ItemDisposalInvalidBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvError, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvError = tvError;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisposalInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisposalInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned root is the row itself; any attaching follows
    // below.
    View root = inflater.inflate(R.layout.item_disposal_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisposalInvalidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so after a break it names the view that was not found.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDisposalInvalidBinding((LinearLayout) rootView, tvCount, tvError, tvName);
    }
    // Only a failed lookup reaches this point, and it always ends in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
