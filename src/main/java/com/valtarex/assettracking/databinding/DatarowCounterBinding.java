/*
 * Binds datarow_counter, a LinearLayout row of three TextViews: two column labels and lblDate. Its
 * inflate overloads and bind follow the same path as the other row bindings, checking lblColumn1,
 * lblColumn2 and lblDate in that order.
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

public final class DatarowCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblDate;

  private DatarowCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblDate) {
    this.rootView = rootView;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblDate = lblDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowCounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      return new DatarowCounterBinding((LinearLayout) rootView, lblColumn1, lblColumn2, lblDate);
    }
    // Reached only through a break; a successful bind has already returned inside the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
