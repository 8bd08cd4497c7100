/*
 * Gives typed access to the views of the dlg_edit_sku layout: one quantity EditText, two
 * LinearLayouts and seven TextViews. Callers start from either inflate overload, which builds the
 * tree and hands its root to bind, or call bind directly on a root they already hold. bind
 * resolves every child id under that root and stops at the first one that is absent. Only when all
 * ten children are found does it build an instance, so every field of a returned binding is final
 * and non-null.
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

public final class DlgEditSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView tvCostEach;

  @NonNull
  public final TextView tvOnHandQty;

  @NonNull
  public final TextView tvReserved;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuType;

  @NonNull
  public final TextView tvUom;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private DlgEditSkuBinding(@NonNull LinearLayout rootView, @NonNull EditText etQty,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSave,
      @NonNull TextView tvCostEach, @NonNull TextView tvOnHandQty, @NonNull TextView tvReserved,
      @NonNull TextView tvSite, @NonNull TextView tvSkuId, @NonNull TextView tvSkuType,
      @NonNull TextView tvUom) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.layoutCancel = layoutCancel;
    this.layoutSave = layoutSave;
    this.tvCostEach = tvCostEach;
    this.tvOnHandQty = tvOnHandQty;
    this.tvReserved = tvReserved;
    this.tvSite = tvSite;
    this.tvSkuId = tvSkuId;
    this.tvSkuType = tvSkuType;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgEditSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to take layout params from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgEditSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still supplies layout
    // params for the root. Attaching happens below only when asked, so a true flag needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dlg_edit_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgEditSkuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in field order. If etQty and layoutCancel are found but layoutSave is not,
      // id is left holding the layoutSave id, and the message below names it.
      id = R.id.etQty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.tvCostEach;
      TextView tvCostEach = ViewBindings.findChildViewById(rootView, id);
      if (tvCostEach == null) {
        break missingId;
      }

      id = R.id.tvOnHandQty;
      TextView tvOnHandQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOnHandQty == null) {
        break missingId;
      }

      id = R.id.tvReserved;
      TextView tvReserved = ViewBindings.findChildViewById(rootView, id);
      if (tvReserved == null) {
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

      id = R.id.tvUom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even after
      // every child was found.
      return new DlgEditSkuBinding((LinearLayout) rootView, etQty, layoutCancel, layoutSave,
          tvCostEach, tvOnHandQty, tvReserved, tvSite, tvSkuId, tvSkuType, tvUom);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
