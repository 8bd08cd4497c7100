/*
 * Inflates the btm_dlg_adjust_qty layout, or binds a view that is already inflated, and holds its
 * root plus fourteen required children: four EditText, two LinearLayout and eight TextView fields.
 * Both inflate overloads delegate to bind, which resolves every child before the private
 * constructor runs. Each public field is final and non-null once an instance exists, so callers
 * can read and write the views without null checks. A missing child or a root that is not a
 * LinearLayout makes bind fail instead of returning a binding.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgAdjustQtyBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, typed as LinearLayout to match the cast done
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBinLocation;

  @NonNull
  public final EditText etCostEach;

  @NonNull
  public final EditText etMinToStock;

  @NonNull
  public final EditText etOnHandQty;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDescription;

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

  /**
   * Only bind calls this, so the arguments have already passed the null checks there.
   */
  private BtmDlgAdjustQtyBinding(@NonNull LinearLayout rootView, @NonNull EditText etBinLocation,
      @NonNull EditText etCostEach, @NonNull EditText etMinToStock, @NonNull EditText etOnHandQty,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutSave,
      @NonNull TextView tvCurrency, @NonNull TextView tvDescription, @NonNull TextView tvSave,
      @NonNull TextView tvSite, @NonNull TextView tvSkuId, @NonNull TextView tvSkuType,
      @NonNull TextView tvTitle, @NonNull TextView tvUom) {
    this.rootView = rootView;
    this.etBinLocation = etBinLocation;
    this.etCostEach = etCostEach;
    this.etMinToStock = etMinToStock;
    this.etOnHandQty = etOnHandQty;
    this.layoutBack = layoutBack;
    this.layoutSave = layoutSave;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvSave = tvSave;
    this.tvSite = tvSite;
    this.tvSkuId = tvSkuId;
    this.tvSkuType = tvSkuType;
    this.tvTitle = tvTitle;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgAdjustQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root is neither attached nor given
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgAdjustQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies the layout
    // parameters, and attaching is left to the explicit addView step.
    View root = inflater.inflate(R.layout.btm_dlg_adjust_qty, parent, false);
    // A true attachToParent with a null parent fails at this call, so the flag needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the fresh root either way. Attaching first does not change which children are
    // found.
    return bind(root);
  }

  @NonNull
  public static BtmDlgAdjustQtyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets every lookup share one failure path. Breaking out skips the
    // constructor call and lands on the throw, with id naming the failed lookup.
    missingId: {
      // The order of checks decides what gets reported. If tvSite and tvUom were both absent, only
      // tvSite would appear in the message, since it comes first.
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

      id = R.id.etOnHandQty;
      EditText etOnHandQty = ViewBindings.findChildViewById(rootView, id);
      if (etOnHandQty == null) {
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

      // This is the last lookup. Only when it also succeeds is the binding built.
      id = R.id.tvUom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // Assumes the inflated root is a LinearLayout. A different root class fails here with
      // ClassCastException, after all the lookups passed.
      return new BtmDlgAdjustQtyBinding((LinearLayout) rootView, etBinLocation, etCostEach,
          etMinToStock, etOnHandQty, layoutBack, layoutSave, tvCurrency, tvDescription, tvSave,
          tvSite, tvSkuId, tvSkuType, tvTitle, tvUom);
    }
    // The resource name, such as package:id/entry, is looked up only on failure, so a successful
    // bind never touches the Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals failure with an exception instead of returning null, which keeps the non-null
    // contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
