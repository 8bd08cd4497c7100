/*
 * Binds the tagid_data_row layout: its LinearLayout root, exposed both as the root and as
 * deleteItemsLay, and the txtTag TextView found beneath it. Only txtTag is looked up by id, so it
 * alone can trigger the missing-view NullPointerException.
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

public final class TagidDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteItemsLay;

  @NonNull
  public final TextView txtTag;

  private TagidDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteItemsLay, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.deleteItemsLay = deleteItemsLay;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagidDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagidDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tagid_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagidDataRowBinding bind(@NonNull View rootView) {
    // The root layout itself serves as deleteItemsLay.
    LinearLayout deleteItemsLay = (LinearLayout) rootView;

    // The cast just above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before txtTag is checked; id records the lookup so the error can name it.
    int id;
    missingId: {
      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // getRoot and deleteItemsLay return the same object, so anything set through one, such as a
      // click listener, applies to the other.
      return new TagidDataRowBinding((LinearLayout) rootView, deleteItemsLay, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
