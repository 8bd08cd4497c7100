/*
 * Gives typed access to the eight id'd children of one item_sku tree. That tree is a CardView
 * holding a SwipeRevealLayout, edit and remove action layouts, and five text fields. inflate
 * creates the tree and delegates to bind. bind resolves each child once, in declaration order, and
 * throws NullPointerException naming the first id it cannot find. An instance is immutable after
 * construction. Its fields point into the tree returned by getRoot, so reusing the binding means
 * reusing that same view tree.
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

import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.assettracking.R;

public final class ItemSkuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutRemove;

  /**
   * Typed as the SwipeRevealLayout from com.valtarex.swipe, so the view under R.id.swipeReveal in
   * the layout has to be that class.
   */
  @NonNull
  public final SwipeRevealLayout swipeReveal;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvManufPartNo;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuType;

  @NonNull
  public final TextView tvUom;

  private ItemSkuBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutRemove, @NonNull SwipeRevealLayout swipeReveal,
      @NonNull TextView tvDescription, @NonNull TextView tvManufPartNo, @NonNull TextView tvSkuId,
      @NonNull TextView tvSkuType, @NonNull TextView tvUom) {
    this.rootView = rootView;
    this.layoutEdit = layoutEdit;
    this.layoutRemove = layoutRemove;
    this.swipeReveal = swipeReveal;
    this.tvDescription = tvDescription;
    this.tvManufPartNo = tvManufPartNo;
    this.tvSkuId = tvSkuId;
    this.tvSkuType = tvSkuType;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout params; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment happens through addView just after,
    // so bind sees the same root either way. Passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in a labelled block: the first null records its id and jumps past the return
    // to the throw below. The order of these checks decides which id is reported when several are
    // missing.
    missingId: {
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, R.id.layoutEdit);
      if (layoutEdit == null) {
        id = R.id.layoutEdit;
        break missingId;
      }

      LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, R.id.layoutRemove);
      if (layoutRemove == null) {
        id = R.id.layoutRemove;
        break missingId;
      }

      // The assignment casts the generic result, so a view of a different class with this id
      // throws ClassCastException instead of being reported as missing.
      SwipeRevealLayout swipeReveal = ViewBindings.findChildViewById(rootView, R.id.swipeReveal);
      if (swipeReveal == null) {
        id = R.id.swipeReveal;
        break missingId;
      }

      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        id = R.id.tvDescription;
        break missingId;
      }

      // tvDescription, tvManufPartNo, tvSkuId, tvSkuType and tvUom use the same R.id constants
      // that the control-item binding looks up. Renaming one of these ids affects both bindings.
      TextView tvManufPartNo = ViewBindings.findChildViewById(rootView, R.id.tvManufPartNo);
      if (tvManufPartNo == null) {
        id = R.id.tvManufPartNo;
        break missingId;
      }

      TextView tvSkuId = ViewBindings.findChildViewById(rootView, R.id.tvSkuId);
      if (tvSkuId == null) {
        id = R.id.tvSkuId;
        break missingId;
      }

      TextView tvSkuType = ViewBindings.findChildViewById(rootView, R.id.tvSkuType);
      if (tvSkuType == null) {
        id = R.id.tvSkuType;
        break missingId;
      }

      TextView tvUom = ViewBindings.findChildViewById(rootView, R.id.tvUom);
      if (tvUom == null) {
        id = R.id.tvUom;
        break missingId;
      }

      // Argument order has to match the constructor parameters. Several of them are same-typed
      // TextViews, so swapping two would compile but bind the wrong views.
      return new ItemSkuBinding((CardView) rootView, layoutEdit, layoutRemove, swipeReveal,
          tvDescription, tvManufPartNo, tvSkuId, tvSkuType, tvUom);
    }
    // Converts the recorded id to a name like package:id/tvUom for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
