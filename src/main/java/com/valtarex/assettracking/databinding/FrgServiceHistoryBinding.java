/*
 * Binds the frg_service_history layout, whose root is a LinearLayout, to its one required
 * RecyclerView child. inflate builds the tree and passes it to bind, which finds rvWorkOrders,
 * throws a NullPointerException naming the id if it is absent, and only then calls the private
 * constructor.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWorkOrders;

  private FrgServiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWorkOrders) {
    this.rootView = rootView;
    this.rvWorkOrders = rvWorkOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout root; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.frg_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgServiceHistoryBinding bind(@NonNull View rootView) {
    // The lookup records its id first so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvWorkOrders;
      RecyclerView rvWorkOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrders == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout.
      return new FrgServiceHistoryBinding((LinearLayout) rootView, rvWorkOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
