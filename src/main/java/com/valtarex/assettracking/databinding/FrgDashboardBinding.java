/*
 * Binds the frg_dashboard layout, whose root is a RelativeLayout, to typed references for its two
 * LinearLayouts and its RecyclerView. Either inflate method leads into bind, which looks up the
 * three views in order and throws if any is missing, so a returned binding holds all three.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields it sets is null.
   */
  private FrgDashboardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutButtons, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutButtons = layoutButtons;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_dashboard, parent, false);
    // Attaching after inflation, instead of letting the inflater attach, keeps the returned
    // binding's root as the inflated layout rather than parent. A true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Binding a view of another type
      // throws ClassCastException here even when all three children exist.
      return new FrgDashboardBinding((RelativeLayout) rootView, layoutBack, layoutButtons, rv);
    }
    // For example, with no rv in the tree, id still holds R.id.rv, and the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
