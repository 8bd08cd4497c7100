/*
 * Binds the work orders list layout. inflate builds the view tree from R.layout.frg_work_orders,
 * and bind looks up eight child views by id: an ImageView, three LinearLayouts, the RecyclerView
 * rvWorkOrders and three TextViews. It stores them in final fields. Lookups run in field order,
 * and a binding only exists if all eight are found, so the public fields of a returned binding are
 * never null.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgWorkOrdersBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutRefresh;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it, so the caller
   * has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvWorkOrders;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvTotalFound;

  private FrgWorkOrdersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutRefresh, @NonNull RecyclerView rvWorkOrders,
      @NonNull TextView tvFilter, @NonNull TextView tvNotFound, @NonNull TextView tvTotalFound) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.layoutBack = layoutBack;
    this.layoutFilter = layoutFilter;
    this.layoutRefresh = layoutRefresh;
    this.rvWorkOrders = rvWorkOrders;
    this.tvFilter = tvFilter;
    this.tvNotFound = tvNotFound;
    this.tvTotalFound = tvTotalFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent.
   */
  @NonNull
  public static FrgWorkOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then adds the view itself, so bind receives the layout root and
   * not the parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FrgWorkOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_work_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order, and the first absent one is named in the NullPointerException.
   * For example, a missing tvTotalFound reports "com.valtarex.assettracking:id/tvTotalFound".
   */
  @NonNull
  public static FrgWorkOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rvWorkOrders;
      RecyclerView rvWorkOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrders == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvTotalFound;
      TextView tvTotalFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFound == null) {
        break missingId;
      }

      // All eight lookups succeeded to get here. The cast requires the layout root to be a
      // LinearLayout.
      return new FrgWorkOrdersBinding((LinearLayout) rootView, ivFilter, layoutBack, layoutFilter,
          layoutRefresh, rvWorkOrders, tvFilter, tvNotFound, tvTotalFound);
    }
    // id still holds the lookup that caused the break, turned into its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
