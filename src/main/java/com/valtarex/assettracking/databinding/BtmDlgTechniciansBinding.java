/*
 * Binds the btm_dlg_technicians layout to its back LinearLayout and its RecyclerView, rv. inflate
 * inflates the layout and calls bind on the root. bind requires both views under that root, then
 * builds the object. If either view is absent, it throws a NullPointerException naming that view's
 * id.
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

public final class BtmDlgTechniciansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, after both lookups have returned a view.
   */
  private BtmDlgTechniciansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgTechniciansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgTechniciansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.btm_dlg_technicians, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgTechniciansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each of the two lookups. If layoutBack exists but rv does not, the
    // break leaves id equal to R.id.rv.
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

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new BtmDlgTechniciansBinding((LinearLayout) rootView, layoutBack, rv);
    }
    // Only the break path arrives here. The remembered id becomes a readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
