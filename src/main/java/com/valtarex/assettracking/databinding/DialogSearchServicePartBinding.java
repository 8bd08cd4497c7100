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

/**
 * A view binding class for the view 'dialog_search_service_part.xml'.
 * <p>
 * Contains a public member for each view that has an id attribute, the variables for any
 * <include>s with id's and the root View.
 */
public final class DialogSearchServicePartBinding implements ViewBinding {
  /**
   * The view at 'dialog_search_service_part.xml'.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID 'btnCancel'.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * A view with ID 'btnReset'.
   */
  @NonNull
  public final Button btnReset;

  /**
   * A view with ID 'btnSearch'.
   */
  @NonNull
  public final Button btnSearch;

  /**
   * A view with ID 'lblCurrencyFrom'.
   */
  @NonNull
  public final TextView lblCurrencyFrom;

  /**
   * A view with ID 'lblCurrencyTo'.
   */
  @NonNull
  public final TextView lblCurrencyTo;

  /**
   * A view with ID 'lblTitle'.
   */
  @NonNull
  public final TextView lblTitle;

  /**
   * A view with ID 'spSKUType'.
   */
  @NonNull
  public final Spinner spSKUType;

  /**
   * A view with ID 'spSort1'.
   */
  @NonNull
  public final Spinner spSort1;

  /**
   * A view with ID 'spSort2'.
   */
  @NonNull
  public final Spinner spSort2;

  /**
   * A view with ID 'spSort3'.
   */
  @NonNull
  public final Spinner spSort3;

  /**
   * A view with ID 'txtCostEach'.
   */
  @NonNull
  public final EditText txtCostEach;

  /**
   * A view with ID 'txtCostFrom'.
   */
  @NonNull
  public final EditText txtCostFrom;

  /**
   * A view with ID 'txtCostTo'.
   */
  @NonNull
  public final EditText txtCostTo;

  /**
   * A view with ID 'txtDescription'.
   */
  @NonNull
  public final EditText txtDescription;

  /**
   * A view with ID 'txtMinToStockFrom'.
   */
  @NonNull
  public final EditText txtMinToStockFrom;

  /**
   * A view with ID 'txtMinToStockTo'.
   */
  @NonNull
  public final EditText txtMinToStockTo;

  /**
   * A view with ID 'txtOnHandQtyFrom'.
   */
  @NonNull
  public final EditText txtOnHandQtyFrom;

  /**
   * A view with ID 'txtOnHandQtyTo'.
   */
  @NonNull
  public final EditText txtOnHandQtyTo;

  /**
   * A view with ID 'txtSkuID'.
   */
  @NonNull
  public final EditText txtSkuID;

  /**
   * Private. bind is the only caller; it passes the root and nineteen found children in the same
   * order as the fields.
   */
  private DialogSearchServicePartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnReset, @NonNull Button btnSearch, @NonNull TextView lblCurrencyFrom,
      @NonNull TextView lblCurrencyTo, @NonNull TextView lblTitle, @NonNull Spinner spSKUType,
      @NonNull Spinner spSort1, @NonNull Spinner spSort2, @NonNull Spinner spSort3,
      @NonNull EditText txtCostEach, @NonNull EditText txtCostFrom, @NonNull EditText txtCostTo,
      @NonNull EditText txtDescription, @NonNull EditText txtMinToStockFrom,
      @NonNull EditText txtMinToStockTo, @NonNull EditText txtOnHandQtyFrom,
      @NonNull EditText txtOnHandQtyTo, @NonNull EditText txtSkuID) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.lblCurrencyFrom = lblCurrencyFrom;
    this.lblCurrencyTo = lblCurrencyTo;
    this.lblTitle = lblTitle;
    this.spSKUType = spSKUType;
    this.spSort1 = spSort1;
    this.spSort2 = spSort2;
    this.spSort3 = spSort3;
    this.txtCostEach = txtCostEach;
    this.txtCostFrom = txtCostFrom;
    this.txtCostTo = txtCostTo;
    this.txtDescription = txtDescription;
    this.txtMinToStockFrom = txtMinToStockFrom;
    this.txtMinToStockTo = txtMinToStockTo;
    this.txtOnHandQtyFrom = txtOnHandQtyFrom;
    this.txtOnHandQtyTo = txtOnHandQtyTo;
    this.txtSkuID = txtSkuID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_search_service_part'.
   *
   * @param inflater the layout inflater to use
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogSearchServicePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_search_service_part'.
   *
   * @param inflater the layout inflater to use
   * @param parent optional; if non-null, the parent for the views created. If {@code attachToParent}
   * is {@code false}, the views are not added automatically, but the {@code parent} should be
   * provided to create appropriate {@link ViewGroup.LayoutParams} for the root
   * @param attachToParent true if the views should be added directly to the provided
   * {@code parent}, otherwise false
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogSearchServicePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent. Here parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_search_service_part, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to create an instance of this class.
   * <p>If the given {@link View} does not match the expected layout, then a
   * {@link NullPointerException} is thrown.</p>
   *
   * @param rootView the view that contains the required views
   * @return the new instance of this class for the given view
   */
  @NonNull
  public static DialogSearchServicePartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the nineteen ids below is required, and an absent one ends the block with id set to
    // it. The order matters only for which id is reported when several are missing.
    missingId: {
      id = R.id.btnCancel;
      // A view whose id matches but whose class differs fails with ClassCastException at this
      // assignment, not with the missing-view exception. The same holds for every lookup below.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lblCurrencyFrom;
      TextView lblCurrencyFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrencyFrom == null) {
        break missingId;
      }

      id = R.id.lblCurrencyTo;
      TextView lblCurrencyTo = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrencyTo == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.spSKUType;
      Spinner spSKUType = ViewBindings.findChildViewById(rootView, id);
      if (spSKUType == null) {
        break missingId;
      }

      id = R.id.spSort1;
      Spinner spSort1 = ViewBindings.findChildViewById(rootView, id);
      if (spSort1 == null) {
        break missingId;
      }

      id = R.id.spSort2;
      Spinner spSort2 = ViewBindings.findChildViewById(rootView, id);
      if (spSort2 == null) {
        break missingId;
      }

      id = R.id.spSort3;
      Spinner spSort3 = ViewBindings.findChildViewById(rootView, id);
      if (spSort3 == null) {
        break missingId;
      }

      id = R.id.txtCostEach;
      EditText txtCostEach = ViewBindings.findChildViewById(rootView, id);
      if (txtCostEach == null) {
        break missingId;
      }

      id = R.id.txtCostFrom;
      EditText txtCostFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtCostFrom == null) {
        break missingId;
      }

      id = R.id.txtCostTo;
      EditText txtCostTo = ViewBindings.findChildViewById(rootView, id);
      if (txtCostTo == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMinToStockFrom;
      EditText txtMinToStockFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtMinToStockFrom == null) {
        break missingId;
      }

      id = R.id.txtMinToStockTo;
      EditText txtMinToStockTo = ViewBindings.findChildViewById(rootView, id);
      if (txtMinToStockTo == null) {
        break missingId;
      }

      id = R.id.txtOnHandQtyFrom;
      EditText txtOnHandQtyFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtOnHandQtyFrom == null) {
        break missingId;
      }

      id = R.id.txtOnHandQtyTo;
      EditText txtOnHandQtyTo = ViewBindings.findChildViewById(rootView, id);
      if (txtOnHandQtyTo == null) {
        break missingId;
      }

      id = R.id.txtSkuID;
      EditText txtSkuID = ViewBindings.findChildViewById(rootView, id);
      if (txtSkuID == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many arguments share the type
      // EditText or Spinner, so a swap still compiles but binds the wrong view to a field.
      return new DialogSearchServicePartBinding((LinearLayout) rootView, btnCancel, btnReset,
          btnSearch, lblCurrencyFrom, lblCurrencyTo, lblTitle, spSKUType, spSort1, spSort2, spSort3,
          txtCostEach, txtCostFrom, txtCostTo, txtDescription, txtMinToStockFrom, txtMinToStockTo,
          txtOnHandQtyFrom, txtOnHandQtyTo, txtSkuID);
    }
    // Reports the first missing id in lookup order. For example, if only txtSkuID is absent, the
    // message ends in id/txtSkuID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException, not an inflation or resource exception, for a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
