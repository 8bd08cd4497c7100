/*
 * Binds the add-quantity audit dialog layout and gives typed fields for its save and cancel areas,
 * its labels and its quantity input. inflate creates the view tree, optionally adds it to a parent
 * and then calls bind. bind checks all eighteen child views in declaration order inside a labeled
 * block. The first one it cannot find stops the search and becomes the subject of the thrown
 * NullPointerException. Every field is final and set once in the private constructor, so a binding
 * always refers to the same views.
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
import com.valtarex.components.WikiIcon;

/**
 * Eighteen public view fields, all children of the root found by id; the root itself is kept
 * private and returned only through getRoot.
 */
public final class DialogAddQtyAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblExpQty;

  @NonNull
  public final TextView lblFoundQty;

  @NonNull
  public final TextView lblMinStock;

  @NonNull
  public final TextView lblPartType;

  @NonNull
  public final TextView lblRemQty;

  @NonNull
  public final TextView lblSKU;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblUoM1;

  @NonNull
  public final TextView lblUoM2;

  @NonNull
  public final TextView lblUoM3;

  @NonNull
  public final TextView lblUoM4;

  @NonNull
  public final TextView lblUoM5;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * The only editable field here; bind requires the view with id txtAddQty to be an EditText or a
   * subclass.
   */
  @NonNull
  public final EditText txtAddQty;

  /**
   * Project view type; the lookup fails with ClassCastException if the view under id wikiIcon is
   * not a WikiIcon.
   */
  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Private, so only bind creates instances; it stores the references without further checks,
   * because bind has already rejected nulls.
   */
  private DialogAddQtyAuditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSave,
      @NonNull TextView lblDescription, @NonNull TextView lblExpQty, @NonNull TextView lblFoundQty,
      @NonNull TextView lblMinStock, @NonNull TextView lblPartType, @NonNull TextView lblRemQty,
      @NonNull TextView lblSKU, @NonNull TextView lblTitle, @NonNull TextView lblUoM1,
      @NonNull TextView lblUoM2, @NonNull TextView lblUoM3, @NonNull TextView lblUoM4,
      @NonNull TextView lblUoM5, @NonNull LinearLayout linearLayout9, @NonNull EditText txtAddQty,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutSave = layoutSave;
    this.lblDescription = lblDescription;
    this.lblExpQty = lblExpQty;
    this.lblFoundQty = lblFoundQty;
    this.lblMinStock = lblMinStock;
    this.lblPartType = lblPartType;
    this.lblRemQty = lblRemQty;
    this.lblSKU = lblSKU;
    this.lblTitle = lblTitle;
    this.lblUoM1 = lblUoM1;
    this.lblUoM2 = lblUoM2;
    this.lblUoM3 = lblUoM3;
    this.lblUoM4 = lblUoM4;
    this.lblUoM5 = lblUoM5;
    this.linearLayout9 = linearLayout9;
    this.txtAddQty = txtAddQty;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static DialogAddQtyAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to produce layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQtyAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the dialog's root; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_qty_audit, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQtyAuditBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the value at a break is the failed id; with lblSKU and lblTitle
    // both absent, lblSKU is reported because it is checked first.
    int id;
    missingId: {
      // The lookup order matches the declaration order of the fields and of the constructor's
      // parameters.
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

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblExpQty;
      TextView lblExpQty = ViewBindings.findChildViewById(rootView, id);
      if (lblExpQty == null) {
        break missingId;
      }

      id = R.id.lblFoundQty;
      TextView lblFoundQty = ViewBindings.findChildViewById(rootView, id);
      if (lblFoundQty == null) {
        break missingId;
      }

      id = R.id.lblMinStock;
      TextView lblMinStock = ViewBindings.findChildViewById(rootView, id);
      if (lblMinStock == null) {
        break missingId;
      }

      id = R.id.lblPartType;
      TextView lblPartType = ViewBindings.findChildViewById(rootView, id);
      if (lblPartType == null) {
        break missingId;
      }

      id = R.id.lblRemQty;
      TextView lblRemQty = ViewBindings.findChildViewById(rootView, id);
      if (lblRemQty == null) {
        break missingId;
      }

      id = R.id.lblSKU;
      TextView lblSKU = ViewBindings.findChildViewById(rootView, id);
      if (lblSKU == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblUoM1;
      TextView lblUoM1 = ViewBindings.findChildViewById(rootView, id);
      if (lblUoM1 == null) {
        break missingId;
      }

      id = R.id.lblUoM2;
      TextView lblUoM2 = ViewBindings.findChildViewById(rootView, id);
      if (lblUoM2 == null) {
        break missingId;
      }

      id = R.id.lblUoM3;
      TextView lblUoM3 = ViewBindings.findChildViewById(rootView, id);
      if (lblUoM3 == null) {
        break missingId;
      }

      id = R.id.lblUoM4;
      TextView lblUoM4 = ViewBindings.findChildViewById(rootView, id);
      if (lblUoM4 == null) {
        break missingId;
      }

      id = R.id.lblUoM5;
      TextView lblUoM5 = ViewBindings.findChildViewById(rootView, id);
      if (lblUoM5 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.txtAddQty;
      // The generic return is cast to EditText at this assignment, so a plain TextView under this
      // id throws ClassCastException.
      EditText txtAddQty = ViewBindings.findChildViewById(rootView, id);
      if (txtAddQty == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded; the root is cast to LinearLayout, so a
      // layout with another root class fails here with ClassCastException.
      return new DialogAddQtyAuditBinding((LinearLayout) rootView, layoutCancel, layoutSave,
          lblDescription, lblExpQty, lblFoundQty, lblMinStock, lblPartType, lblRemQty, lblSKU,
          lblTitle, lblUoM1, lblUoM2, lblUoM3, lblUoM4, lblUoM5, linearLayout9, txtAddQty,
          wikiIcon);
    }
    // getResourceName returns "package:type/entry". If lblUoM3 were absent, the message would read
    // "Missing required view with ID: com.valtarex.assettracking:id/lblUoM3".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a catch for this type also catches a missing dialog view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
