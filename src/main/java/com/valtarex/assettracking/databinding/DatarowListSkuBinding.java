/*
 * Binds a datarow_list_sku row whose root is a SwipeRevealLayout, giving callers seventeen
 * required child views plus the root as final fields. inflate turns the layout into a view and
 * passes it to bind, which may also be called on an existing row. bind searches the children one
 * at a time in the order listed, recording each id before the search so a failure can name the
 * missing view in its NullPointerException. When all are present, the root is cast to
 * SwipeRevealLayout and used both as rootView and as swipeLayout.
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
import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.views.CustomLabel;

public final class DatarowListSkuBinding implements ViewBinding {
  /**
   * Kept private; reach it through getRoot or through swipeLayout, which holds the same object.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutSwipe;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final CustomLabel lblAction;

  @NonNull
  public final CustomLabel lblAddQty;

  @NonNull
  public final TextView lblColumn1;

  /**
   * Placed between lblColumn1 and lblColumn2 because the order follows the names rather than the
   * numbers. The constructor arguments and the bind checks use the same order.
   */
  @NonNull
  public final TextView lblColumn10;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  @NonNull
  public final TextView lblColumn4;

  @NonNull
  public final TextView lblColumn5;

  @NonNull
  public final TextView lblColumn6;

  @NonNull
  public final TextView lblColumn7;

  @NonNull
  public final TextView lblColumn8;

  @NonNull
  public final TextView lblColumn9;

  @NonNull
  public final CustomLabel lblDelete;

  @NonNull
  public final CustomLabel lblEdit;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  /**
   * Argument order mirrors the field order, with lblColumn10 after lblColumn1. A new view must go
   * at the matching position in both this signature and the call in bind, since adjacent arguments
   * share types and a swap would still compile.
   */
  private DatarowListSkuBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutSwipe,
      @NonNull LinearLayout layoutView, @NonNull CustomLabel lblAction,
      @NonNull CustomLabel lblAddQty, @NonNull TextView lblColumn1, @NonNull TextView lblColumn10,
      @NonNull TextView lblColumn2, @NonNull TextView lblColumn3, @NonNull TextView lblColumn4,
      @NonNull TextView lblColumn5, @NonNull TextView lblColumn6, @NonNull TextView lblColumn7,
      @NonNull TextView lblColumn8, @NonNull TextView lblColumn9, @NonNull CustomLabel lblDelete,
      @NonNull CustomLabel lblEdit, @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.layoutSwipe = layoutSwipe;
    this.layoutView = layoutView;
    this.lblAction = lblAction;
    this.lblAddQty = lblAddQty;
    this.lblColumn1 = lblColumn1;
    this.lblColumn10 = lblColumn10;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
    this.lblColumn4 = lblColumn4;
    this.lblColumn5 = lblColumn5;
    this.lblColumn6 = lblColumn6;
    this.lblColumn7 = lblColumn7;
    this.lblColumn8 = lblColumn8;
    this.lblColumn9 = lblColumn9;
    this.lblDelete = lblDelete;
    this.lblEdit = lblEdit;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowListSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowListSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because attaching there would return the
    // parent instead of the row.
    View root = inflater.inflate(R.layout.datarow_list_sku, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowListSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in name order, so lblColumn10 is checked before lblColumn2. If both are
    // missing, the message names lblColumn10.
    missingId: {
      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutSwipe;
      LinearLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.layoutView;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.lblAction;
      CustomLabel lblAction = ViewBindings.findChildViewById(rootView, id);
      if (lblAction == null) {
        break missingId;
      }

      id = R.id.lblAddQty;
      CustomLabel lblAddQty = ViewBindings.findChildViewById(rootView, id);
      if (lblAddQty == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblColumn10;
      TextView lblColumn10 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn10 == null) {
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

      id = R.id.lblColumn6;
      TextView lblColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn6 == null) {
        break missingId;
      }

      id = R.id.lblColumn7;
      TextView lblColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn7 == null) {
        break missingId;
      }

      id = R.id.lblColumn8;
      TextView lblColumn8 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn8 == null) {
        break missingId;
      }

      id = R.id.lblColumn9;
      TextView lblColumn9 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn9 == null) {
        break missingId;
      }

      id = R.id.lblDelete;
      CustomLabel lblDelete = ViewBindings.findChildViewById(rootView, id);
      if (lblDelete == null) {
        break missingId;
      }

      id = R.id.lblEdit;
      CustomLabel lblEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblEdit == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException instead of the
      // missing-view error.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      return new DatarowListSkuBinding((SwipeRevealLayout) rootView, layoutActions, layoutSwipe,
          layoutView, lblAction, lblAddQty, lblColumn1, lblColumn10, lblColumn2, lblColumn3,
          lblColumn4, lblColumn5, lblColumn6, lblColumn7, lblColumn8, lblColumn9, lblDelete,
          lblEdit, swipeLayout);
    }
    // Only reached by a break, when id holds the failed lookup; getResourceName gives the
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
