/*
 * Binds a datarow_list_batches row, a LinearLayout holding five TextViews, and exposes them to
 * callers as final fields. inflate builds the view from the layout and passes it to bind, and bind
 * can also take an already inflated row. bind looks up each child in column order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it casts the root to
 * LinearLayout and constructs the binding.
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

public final class DatarowListBatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  @NonNull
  public final TextView lblColumn4;

  @NonNull
  public final TextView lblColumn5;

  private DatarowListBatchesBinding(@NonNull LinearLayout rootView, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblColumn3, @NonNull TextView lblColumn4,
      @NonNull TextView lblColumn5) {
    this.rootView = rootView;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
    this.lblColumn4 = lblColumn4;
    this.lblColumn5 = lblColumn5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowListBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is returned without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowListBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add happens below on parent itself.
    View root = inflater.inflate(R.layout.datarow_list_batches, parent, false);
    if (attachToParent) {
      // Done after inflating so root stays the row view that bind expects, not the parent the
      // inflater would return when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowListBatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With lblColumn3 and lblColumn4 both missing, the block is left at lblColumn3 and only that
    // name appears in the message.
    missingId: {
      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblColumn2;
      TextView lblColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn2 == null) {
        break missingId;
      }

      id = R.id.lblColumn3;
      TextView lblColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn3 == null) {
        break missingId;
      }

      id = R.id.lblColumn4;
      TextView lblColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn4 == null) {
        break missingId;
      }

      id = R.id.lblColumn5;
      TextView lblColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn5 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DatarowListBatchesBinding((LinearLayout) rootView, lblColumn1, lblColumn2,
          lblColumn3, lblColumn4, lblColumn5);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
