/*
 * Binds the largest item layout here, item_sku_control, to sixteen typed child views. These are
 * four action LinearLayouts, a SwipeRevealLayout and eleven TextViews, all under a CardView root.
 * inflate creates the tree and passes it to bind. bind looks up each child once, in declaration
 * order, and either returns a fully populated instance or throws NullPointerException naming the
 * first missing id. The private constructor only stores references, so every field is non-null
 * once construction finishes. Holders keep the instance and read its fields instead of searching
 * the tree again.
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

public final class ItemSkuControlBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutAddQty;

  @NonNull
  public final LinearLayout layoutAdjustQty;

  @NonNull
  public final LinearLayout layoutDeleteSite;

  @NonNull
  public final LinearLayout layoutTransferSite;

  /**
   * Its class comes from com.valtarex.swipe; the id in the layout has to be on a view of that
   * class or the typed assignment in bind fails.
   */
  @NonNull
  public final SwipeRevealLayout swipeReveal;

  @NonNull
  public final TextView tvBinLocation;

  @NonNull
  public final TextView tvCostEach;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvManufPartNo;

  @NonNull
  public final TextView tvMinToStock;

  @NonNull
  public final TextView tvOnHandQty;

  @NonNull
  public final TextView tvShortQty;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuType;

  @NonNull
  public final TextView tvUom;

  /**
   * Takes seventeen references whose order mirrors the field order. Many share the TextView type,
   * so the compiler cannot catch two swapped arguments; keep this list, the fields and the call in
   * bind in the same order.
   */
  private ItemSkuControlBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutAddQty,
      @NonNull LinearLayout layoutAdjustQty, @NonNull LinearLayout layoutDeleteSite,
      @NonNull LinearLayout layoutTransferSite, @NonNull SwipeRevealLayout swipeReveal,
      @NonNull TextView tvBinLocation, @NonNull TextView tvCostEach,
      @NonNull TextView tvDescription, @NonNull TextView tvManufPartNo,
      @NonNull TextView tvMinToStock, @NonNull TextView tvOnHandQty, @NonNull TextView tvShortQty,
      @NonNull TextView tvSite, @NonNull TextView tvSkuId, @NonNull TextView tvSkuType,
      @NonNull TextView tvUom) {
    this.rootView = rootView;
    this.layoutAddQty = layoutAddQty;
    this.layoutAdjustQty = layoutAdjustQty;
    this.layoutDeleteSite = layoutDeleteSite;
    this.layoutTransferSite = layoutTransferSite;
    this.swipeReveal = swipeReveal;
    this.tvBinLocation = tvBinLocation;
    this.tvCostEach = tvCostEach;
    this.tvDescription = tvDescription;
    this.tvManufPartNo = tvManufPartNo;
    this.tvMinToStock = tvMinToStock;
    this.tvOnHandQty = tvOnHandQty;
    this.tvShortQty = tvShortQty;
    this.tvSite = tvSite;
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
  public static ItemSkuControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and its layout_* attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is used only to size the root. The addView
    // below then attaches when asked, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sku_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the sixteen lookups breaks out of the labelled block on null after storing its id.
    // The return inside the block is reached only when every lookup succeeded.
    missingId: {
      LinearLayout layoutAddQty = ViewBindings.findChildViewById(rootView, R.id.layoutAddQty);
      if (layoutAddQty == null) {
        id = R.id.layoutAddQty;
        break missingId;
      }

      LinearLayout layoutAdjustQty = ViewBindings.findChildViewById(rootView, R.id.layoutAdjustQty);
      if (layoutAdjustQty == null) {
        id = R.id.layoutAdjustQty;
        break missingId;
      }

      LinearLayout layoutDeleteSite = ViewBindings.findChildViewById(rootView, R.id.layoutDeleteSite);
      if (layoutDeleteSite == null) {
        id = R.id.layoutDeleteSite;
        break missingId;
      }

      LinearLayout layoutTransferSite = ViewBindings.findChildViewById(rootView, R.id.layoutTransferSite);
      if (layoutTransferSite == null) {
        id = R.id.layoutTransferSite;
        break missingId;
      }

      // findChildViewById returns the type the variable asks for, so a view of the wrong class
      // under this id throws ClassCastException here rather than counting as missing.
      SwipeRevealLayout swipeReveal = ViewBindings.findChildViewById(rootView, R.id.swipeReveal);
      if (swipeReveal == null) {
        id = R.id.swipeReveal;
        break missingId;
      }

      TextView tvBinLocation = ViewBindings.findChildViewById(rootView, R.id.tvBinLocation);
      if (tvBinLocation == null) {
        id = R.id.tvBinLocation;
        break missingId;
      }

      TextView tvCostEach = ViewBindings.findChildViewById(rootView, R.id.tvCostEach);
      if (tvCostEach == null) {
        id = R.id.tvCostEach;
        break missingId;
      }

      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        id = R.id.tvDescription;
        break missingId;
      }

      TextView tvManufPartNo = ViewBindings.findChildViewById(rootView, R.id.tvManufPartNo);
      if (tvManufPartNo == null) {
        id = R.id.tvManufPartNo;
        break missingId;
      }

      TextView tvMinToStock = ViewBindings.findChildViewById(rootView, R.id.tvMinToStock);
      if (tvMinToStock == null) {
        id = R.id.tvMinToStock;
        break missingId;
      }

      // tvOnHandQty and tvShortQty are separate views. The binding computes nothing from them and
      // only exposes them for callers to fill.
      TextView tvOnHandQty = ViewBindings.findChildViewById(rootView, R.id.tvOnHandQty);
      if (tvOnHandQty == null) {
        id = R.id.tvOnHandQty;
        break missingId;
      }

      TextView tvShortQty = ViewBindings.findChildViewById(rootView, R.id.tvShortQty);
      if (tvShortQty == null) {
        id = R.id.tvShortQty;
        break missingId;
      }

      TextView tvSite = ViewBindings.findChildViewById(rootView, R.id.tvSite);
      if (tvSite == null) {
        id = R.id.tvSite;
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

      // The cast to CardView happens only here, after all sixteen lookups. A root of another class
      // therefore gets past the missing-view checks and fails at this point.
      return new ItemSkuControlBinding((CardView) rootView, layoutAddQty, layoutAdjustQty,
          layoutDeleteSite, layoutTransferSite, swipeReveal, tvBinLocation, tvCostEach,
          tvDescription, tvManufPartNo, tvMinToStock, tvOnHandQty, tvShortQty, tvSite, tvSkuId,
          tvSkuType, tvUom);
    }
    // id is always assigned before a break reaches this line. The resource name, such as
    // package:id/tvShortQty, makes the message point at the layout entry to add or rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
