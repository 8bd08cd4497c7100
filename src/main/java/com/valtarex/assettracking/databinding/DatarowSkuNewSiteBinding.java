/*
 * Binds the swipeable SKU row: a CardView, three inner LinearLayouts, seven column labels, two
 * CustomLabel action labels and a SwipeRevealLayout, all under a LinearLayout root. inflate builds
 * the row and calls bind. bind resolves the fourteen children in declaration order, then hands
 * them to the private constructor, which stores each one in a final field. The first absent id
 * stops binding with a NullPointerException carrying its resource name. Callers that recycle rows
 * can call bind on an existing view instead of inflating again.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.views.CustomLabel;

public final class DatarowSkuNewSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutSwipe;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final CustomLabel lblAction;

  @NonNull
  public final TextView lblColumn1;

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
  public final CustomLabel lblDelete;

  /**
   * This field is found by the layout id swipe_layout, which is spelled differently from the field
   * name.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  private DatarowSkuNewSiteBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutSwipe,
      @NonNull LinearLayout layoutView, @NonNull CustomLabel lblAction, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblColumn3, @NonNull TextView lblColumn4,
      @NonNull TextView lblColumn5, @NonNull TextView lblColumn6, @NonNull TextView lblColumn7,
      @NonNull CustomLabel lblDelete, @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutActions = layoutActions;
    this.layoutSwipe = layoutSwipe;
    this.layoutView = layoutView;
    this.lblAction = lblAction;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
    this.lblColumn4 = lblColumn4;
    this.lblColumn5 = lblColumn5;
    this.lblColumn6 = lblColumn6;
    this.lblColumn7 = lblColumn7;
    this.lblDelete = lblDelete;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowSkuNewSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is detached and has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowSkuNewSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment happens only through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.datarow_sku_new_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowSkuNewSiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.card_view is also used by the sensor search row. Lookups are scoped to rootView, so
      // the shared id does not pick up a view from another row.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      // The seven column labels are looked up one after another. If the layout changes one of them
      // to a widget that is not a TextView, the assignment throws ClassCastException rather than
      // taking the missing-view path.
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

      id = R.id.lblDelete;
      CustomLabel lblDelete = ViewBindings.findChildViewById(rootView, id);
      if (lblDelete == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups; the constructor runs only when every one of them
      // resolves.
      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The arguments are positional, and many share the TextView type, so a swapped pair would
      // compile but bind labels to the wrong fields. The root cast also requires a LinearLayout at
      // the top of the layout.
      return new DatarowSkuNewSiteBinding((LinearLayout) rootView, cardView, layoutActions,
          layoutSwipe, layoutView, lblAction, lblColumn1, lblColumn2, lblColumn3, lblColumn4,
          lblColumn5, lblColumn6, lblColumn7, lblDelete, swipeLayout);
    }
    // Reached only through a break. id names the first child that was not found in lookup order,
    // for example lblColumn4 when columns 1 to 3 exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
