/*
 * Binds a datarow_pending_transfer_in row, a LinearLayout with a btnDetails Button and three
 * TextViews, as final fields. Either inflate creates the row and hands it to bind, and bind may
 * also wrap an existing view. bind checks btnDetails and then the columns in order, throwing a
 * NullPointerException that names the first missing one. Otherwise it casts the root to
 * LinearLayout and builds the binding.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowPendingTransferInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  private DatarowPendingTransferInBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull TextView lblColumn1, @NonNull TextView lblColumn2, @NonNull TextView lblColumn3) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowPendingTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned row has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowPendingTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the row itself; attaching through the inflater would hand
    // the parent to bind.
    View root = inflater.inflate(R.layout.datarow_pending_transfer_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowPendingTransferInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A missing btnDetails is reported before any missing column, since it is looked up first.
    missingId: {
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DatarowPendingTransferInBinding((LinearLayout) rootView, btnDetails, lblColumn1,
          lblColumn2, lblColumn3);
    }
    // Reached only by a break, with id set to the failed lookup; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
