/*
 * Binds the btm_dlg_add_qty layout to final typed fields. Its LinearLayout root holds four
 * EditText inputs, ten TextViews, two LinearLayouts, one RelativeLayout and one WikiIcon. Callers
 * either inflate it or pass an existing root to bind. bind finds each of these eighteen children
 * by id in declaration order and constructs the binding only when all of them exist. The first
 * absent child aborts with a NullPointerException naming its resource, so no half-filled binding
 * is returned.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

/**
 * Each field is set once by the private constructor and never reassigned, so an instance always
 * refers to the single tree bind validated.
 */
public final class BtmDlgAddQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddQty;

  @NonNull
  public final EditText etBinLocation;

  @NonNull
  public final EditText etCostEach;

  @NonNull
  public final EditText etMinToStock;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSave;

  /**
   * layoutSite is the one RelativeLayout among the children. If the layout changes that element's
   * class, the field type here must change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutSite;

  @NonNull
  public final TextView tvCostEach;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOnHandQty;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUom;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * bind is the only caller, and it passes views already checked for null. The argument order must
   * match the field order, because ten TextView parameters in a row would still compile if two
   * were swapped.
   */
  private BtmDlgAddQtyBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddQty,
      @NonNull EditText etBinLocation, @NonNull EditText etCostEach, @NonNull EditText etMinToStock,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutSave,
      @NonNull RelativeLayout layoutSite, @NonNull TextView tvCostEach,
      @NonNull TextView tvCurrency, @NonNull TextView tvDescription, @NonNull TextView tvOnHandQty,
      @NonNull TextView tvSave, @NonNull TextView tvSite, @NonNull TextView tvSkuId,
      @NonNull TextView tvSkuType, @NonNull TextView tvTitle, @NonNull TextView tvUom,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.etAddQty = etAddQty;
    this.etBinLocation = etBinLocation;
    this.etCostEach = etCostEach;
    this.etMinToStock = etMinToStock;
    this.layoutBack = layoutBack;
    this.layoutSave = layoutSave;
    this.layoutSite = layoutSite;
    this.tvCostEach = tvCostEach;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvOnHandQty = tvOnHandQty;
    this.tvSave = tvSave;
    this.tvSite = tvSite;
    this.tvSkuId = tvSkuId;
    this.tvSkuType = tvSkuType;
    this.tvTitle = tvTitle;
    this.tvUom = tvUom;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgAddQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgAddQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams built for that
    // parent's type. addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.btm_dlg_add_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgAddQtyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Lookups run in field order and stop at the first null. If etAddQty and tvUom were both
    // absent, only etAddQty would be reported.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.etAddQty;
      EditText etAddQty = ViewBindings.findChildViewById(rootView, id);
      if (etAddQty == null) {
        break missingId;
      }

      id = R.id.etBinLocation;
      EditText etBinLocation = ViewBindings.findChildViewById(rootView, id);
      if (etBinLocation == null) {
        break missingId;
      }

      id = R.id.etCostEach;
      EditText etCostEach = ViewBindings.findChildViewById(rootView, id);
      if (etCostEach == null) {
        break missingId;
      }

      id = R.id.etMinToStock;
      EditText etMinToStock = ViewBindings.findChildViewById(rootView, id);
      if (etMinToStock == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutSite;
      RelativeLayout layoutSite = ViewBindings.findChildViewById(rootView, id);
      if (layoutSite == null) {
        break missingId;
      }

      id = R.id.tvCostEach;
      TextView tvCostEach = ViewBindings.findChildViewById(rootView, id);
      if (tvCostEach == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOnHandQty;
      TextView tvOnHandQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOnHandQty == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSkuId;
      TextView tvSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuId == null) {
        break missingId;
      }

      id = R.id.tvSkuType;
      TextView tvSkuType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast assumes the layout's root
      // element is a LinearLayout.
      return new BtmDlgAddQtyBinding((LinearLayout) rootView, etAddQty, etBinLocation, etCostEach,
          etMinToStock, layoutBack, layoutSave, layoutSite, tvCostEach, tvCurrency, tvDescription,
          tvOnHandQty, tvSave, tvSite, tvSkuId, tvSkuType, tvTitle, tvUom, wikiIcon);
    }
    // getResourceName returns package:type/entry. A missing tvUom produces a message ending in
    // com.valtarex.assettracking:id/tvUom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
