/*
 * Binds the btm_dlg_sort layout to typed references: two ImageViews, the cancel and sort
 * LinearLayouts, four RelativeLayouts and their four TextViews. Control enters through inflate or
 * directly through bind. bind checks the required views under the root one by one and builds the
 * object only if none is missing. The object then only hands out those fixed references and the
 * root from getRoot.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgSortBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.icon_sort, so the field name and the id are spelled differently. Renaming
   * one does not rename the other.
   */
  @NonNull
  public final ImageView iconSort;

  /**
   * Like the other public fields, this one is final and non-null once the constructor has run,
   * because bind passes only views it actually found.
   */
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutFirstOrder;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutSecondOrder;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstOrder;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondOrder;

  /**
   * Only bind calls this, after all twelve lookups have succeeded. Argument order must match the
   * parameter list, since several parameters share a type and a swap would still compile.
   */
  private BtmDlgSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSort,
      @NonNull ImageView ivFilter, @NonNull LinearLayout layoutCancel,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutFirstOrder,
      @NonNull RelativeLayout layoutSecond, @NonNull RelativeLayout layoutSecondOrder,
      @NonNull LinearLayout layoutSort, @NonNull TextView tvFirst, @NonNull TextView tvFirstOrder,
      @NonNull TextView tvSecond, @NonNull TextView tvSecondOrder) {
    this.rootView = rootView;
    this.iconSort = iconSort;
    this.ivFilter = ivFilter;
    this.layoutCancel = layoutCancel;
    this.layoutFirst = layoutFirst;
    this.layoutFirstOrder = layoutFirstOrder;
    this.layoutSecond = layoutSecond;
    this.layoutSecondOrder = layoutSecondOrder;
    this.layoutSort = layoutSort;
    this.tvFirst = tvFirst;
    this.tvFirstOrder = tvFirstOrder;
    this.tvSecond = tvSecond;
    this.tvSecondOrder = tvSecondOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgSortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. attachToRoot stays false
    // so the call returns the inflated root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.btm_dlg_sort, parent, false);
    // Attaching happens here instead, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup. When a lookup returns null, the break leaves id
    // holding that view's id. Example: if the first four views exist but layoutFirstOrder does
    // not, id is R.id.layoutFirstOrder.
    missingId: {
      id = R.id.icon_sort;
      ImageView iconSort = ViewBindings.findChildViewById(rootView, id);
      if (iconSort == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutFirstOrder;
      RelativeLayout layoutFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstOrder == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutSecondOrder;
      RelativeLayout layoutSecondOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondOrder == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFirstOrder;
      TextView tvFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOrder == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSecondOrder;
      TextView tvSecondOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOrder == null) {
        break missingId;
      }

      // Reached only after every check passed. The cast requires the layout's top-level view to be
      // a LinearLayout.
      return new BtmDlgSortBinding((LinearLayout) rootView, iconSort, ivFilter, layoutCancel,
          layoutFirst, layoutFirstOrder, layoutSecond, layoutSecondOrder, layoutSort, tvFirst,
          tvFirstOrder, tvSecond, tvSecondOrder);
    }
    // Only a break gets here. getResourceName converts the remembered id into its name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
