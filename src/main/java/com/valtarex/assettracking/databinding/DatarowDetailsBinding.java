/*
 * Binds datarow_details, the datarow binding with the fewest children: a LinearLayout with two
 * TextViews, lblColumn1 and lblColumn2, found by id under the root. Unlike datarow_counter it has
 * no lblDate, so code moving between the two must not expect a third label.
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

public final class DatarowDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  private DatarowDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2) {
    this.rootView = rootView;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowDetailsBinding bind(@NonNull View rootView) {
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

      return new DatarowDetailsBinding((LinearLayout) rootView, lblColumn1, lblColumn2);
    }
    // Reached with id equal to whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
