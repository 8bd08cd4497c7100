/*
 * Holds typed references to the dlg_transfer_out_model_details layout: a LinearLayout root with a
 * LinearLayout and a RecyclerView inside it. Both inflate overloads build the tree and hand its
 * root to bind, which finds the two children by id and alone calls the private constructor; a
 * missing child raises a NullPointerException naming its resource.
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

public final class DlgTransferOutModelDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView rv;

  private DlgTransferOutModelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, the same view the lookups searched under.
    return rootView;
  }

  @NonNull
  public static DlgTransferOutModelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTransferOutModelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent; parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.dlg_transfer_out_model_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTransferOutModelDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // layoutBack is checked first, so if both children are missing only layoutBack is named.
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root class fails with
      // ClassCastException.
      return new DlgTransferOutModelDetailsBinding((LinearLayout) rootView, layoutBack, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get an instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
