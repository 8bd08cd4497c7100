/*
 * Gives typed access to the sixteen views of the dialog_sku_edit_qty layout: two buttons, two
 * containers, four labels, two spinners and six text inputs. inflate creates the tree and passes
 * its root to bind. bind resolves each id in declaration order and builds the binding only when
 * every view exists. None of the fields is nullable, so a layout lacking any one of these ids
 * cannot be bound at all and bind throws instead.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogSkuEditQtyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final LinearLayout layoutUoM;

  @NonNull
  public final TextView lblCurrency;

  @NonNull
  public final TextView lblQtyDescription;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblUom;

  @NonNull
  public final Spinner spSKUType;

  @NonNull
  public final Spinner spUoM;

  @NonNull
  public final EditText txtCostEach;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final EditText txtMinStock;

  @NonNull
  public final EditText txtOnHandQty;

  @NonNull
  public final EditText txtSKU;

  @NonNull
  public final EditText txtSite;

  /**
   * The arguments follow the same order in which bind resolves them, and bind only calls this once
   * none of the sixteen is null.
   */
  private DialogSkuEditQtyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull LinearLayout layoutCost, @NonNull LinearLayout layoutUoM,
      @NonNull TextView lblCurrency, @NonNull TextView lblQtyDescription, @NonNull TextView lblTitle,
      @NonNull TextView lblUom, @NonNull Spinner spSKUType, @NonNull Spinner spUoM,
      @NonNull EditText txtCostEach, @NonNull EditText txtDescription, @NonNull EditText txtMinStock,
      @NonNull EditText txtOnHandQty, @NonNull EditText txtSKU, @NonNull EditText txtSite) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.layoutCost = layoutCost;
    this.layoutUoM = layoutUoM;
    this.lblCurrency = lblCurrency;
    this.lblQtyDescription = lblQtyDescription;
    this.lblTitle = lblTitle;
    this.lblUom = lblUom;
    this.spSKUType = spSKUType;
    this.spUoM = spUoM;
    this.txtCostEach = txtCostEach;
    this.txtDescription = txtDescription;
    this.txtMinStock = txtMinStock;
    this.txtOnHandQty = txtOnHandQty;
    this.txtSKU = txtSKU;
    this.txtSite = txtSite;
  }

  /**
   * Returning LinearLayout rather than View lets callers use the root's concrete type directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkuEditQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuEditQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which is the view bind expects.
    // The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_sku_edit_qty, parent, false);
    // Attaching is done here by hand, so a true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuEditQtyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The first null lookup jumps past the return to the error code below. If layoutUoM and
    // txtSite were both missing, the search stops at layoutUoM, fifth in order, and reports that
    // id. txtSite is never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layoutCost;
      LinearLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.layoutUoM;
      LinearLayout layoutUoM = ViewBindings.findChildViewById(rootView, id);
      if (layoutUoM == null) {
        break missingId;
      }

      id = R.id.lblCurrency;
      TextView lblCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrency == null) {
        break missingId;
      }

      id = R.id.lblQtyDescription;
      TextView lblQtyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblQtyDescription == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblUom;
      TextView lblUom = ViewBindings.findChildViewById(rootView, id);
      if (lblUom == null) {
        break missingId;
      }

      id = R.id.spSKUType;
      Spinner spSKUType = ViewBindings.findChildViewById(rootView, id);
      if (spSKUType == null) {
        break missingId;
      }

      id = R.id.spUoM;
      Spinner spUoM = ViewBindings.findChildViewById(rootView, id);
      if (spUoM == null) {
        break missingId;
      }

      id = R.id.txtCostEach;
      EditText txtCostEach = ViewBindings.findChildViewById(rootView, id);
      if (txtCostEach == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMinStock;
      EditText txtMinStock = ViewBindings.findChildViewById(rootView, id);
      if (txtMinStock == null) {
        break missingId;
      }

      id = R.id.txtOnHandQty;
      EditText txtOnHandQty = ViewBindings.findChildViewById(rootView, id);
      if (txtOnHandQty == null) {
        break missingId;
      }

      id = R.id.txtSKU;
      EditText txtSKU = ViewBindings.findChildViewById(rootView, id);
      if (txtSKU == null) {
        break missingId;
      }

      // txtSite is the last lookup, so getting past this check means all sixteen views are
      // present.
      id = R.id.txtSite;
      EditText txtSite = ViewBindings.findChildViewById(rootView, id);
      if (txtSite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new DialogSkuEditQtyBinding((LinearLayout) rootView, btnCancel, btnSave, layoutCost,
          layoutUoM, lblCurrency, lblQtyDescription, lblTitle, lblUom, spSKUType, spUoM,
          txtCostEach, txtDescription, txtMinStock, txtOnHandQty, txtSKU, txtSite);
    }
    // The id left over from the failing step is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
