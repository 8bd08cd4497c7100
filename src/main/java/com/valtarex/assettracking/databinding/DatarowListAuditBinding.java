/*
 * Wraps one inflated datarow_list_audit row so callers reach its child views through final fields
 * instead of repeated lookups. Either inflate method builds the row from the layout and hands it
 * to bind. bind can also be called directly on a row view that was already inflated. bind finds
 * fourteen required children, casts the root to SwipeRevealLayout and constructs the instance. The
 * first required child that cannot be found stops binding with a NullPointerException naming its
 * resource, and every field is final and set once by the private constructor.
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

public final class DatarowListAuditBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind fills it with the same object it also stores in
   * swipeLayout.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutDelete;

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

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  @NonNull
  public final TextView lblColumn4;

  @NonNull
  public final TextView lblColumn4Uom;

  @NonNull
  public final TextView lblColumn5;

  @NonNull
  public final TextView lblColumn6;

  @NonNull
  public final TextView lblColumn7;

  /**
   * Same SwipeRevealLayout instance as the root, exposed publicly because rootView itself is
   * private.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  /**
   * Private so instances come only from bind, which has already null-checked every child before
   * calling here.
   */
  private DatarowListAuditBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutSwipe, @NonNull LinearLayout layoutView,
      @NonNull CustomLabel lblAction, @NonNull CustomLabel lblAddQty, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblColumn3, @NonNull TextView lblColumn4,
      @NonNull TextView lblColumn4Uom, @NonNull TextView lblColumn5, @NonNull TextView lblColumn6,
      @NonNull TextView lblColumn7, @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.layoutDelete = layoutDelete;
    this.layoutSwipe = layoutSwipe;
    this.layoutView = layoutView;
    this.lblAction = lblAction;
    this.lblAddQty = lblAddQty;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
    this.lblColumn4 = lblColumn4;
    this.lblColumn4Uom = lblColumn4Uom;
    this.lblColumn5 = lblColumn5;
    this.lblColumn6 = lblColumn6;
    this.lblColumn7 = lblColumn7;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    // Returns the stored root on every call; nothing is inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static DatarowListAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the row comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowListAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but false for attaching,
    // leaving the add to the next step.
    View root = inflater.inflate(R.layout.datarow_list_audit, parent, false);
    if (attachToParent) {
      // Attaching through the inflater would return the parent instead of the row, and bind would
      // then look up ids and cast on the wrong view. attachToParent true with a null parent
      // reaches addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the fixed order below, and when several are missing only the first is
   * reported. For example, with lblColumn2 and lblColumn5 both absent the message names
   * lblColumn2.
   */
  @NonNull
  public static DatarowListAuditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutActions;
      // Each lookup writes id before searching, so at a break id still holds the id that failed.
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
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

      id = R.id.lblColumn4Uom;
      TextView lblColumn4Uom = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn4Uom == null) {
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

      // Cast without a check: a root that is not a SwipeRevealLayout fails here with
      // ClassCastException rather than the missing-view message.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      return new DatarowListAuditBinding((SwipeRevealLayout) rootView, layoutActions, layoutDelete,
          layoutSwipe, layoutView, lblAction, lblAddQty, lblColumn1, lblColumn2, lblColumn3,
          lblColumn4, lblColumn4Uom, lblColumn5, lblColumn6, lblColumn7, swipeLayout);
    }
    // Reached only through a break; the resource name turns the failed numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
