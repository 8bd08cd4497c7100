/*
 * Binds the item_attribute_input layout, a LinearLayout root, to two text views and an EditText
 * for the attribute value. Callers either use an inflate overload or call bind on an existing
 * view. bind resolves all three children by id and returns a binding only when none is missing.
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

public final class ItemAttributeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblUom;

  @NonNull
  public final TextView txtAttribute;

  /**
   * This is the only editable view in this binding; like the other fields it is fixed at bind time
   * and never reassigned.
   */
  @NonNull
  public final EditText txtAttributeValue;

  private ItemAttributeInputBinding(@NonNull LinearLayout rootView, @NonNull TextView lblUom,
      @NonNull TextView txtAttribute, @NonNull EditText txtAttributeValue) {
    this.rootView = rootView;
    this.lblUom = lblUom;
    this.txtAttribute = txtAttribute;
    this.txtAttributeValue = txtAttributeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is done separately through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attribute_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lblUom;
      TextView lblUom = ViewBindings.findChildViewById(rootView, id);
      if (lblUom == null) {
        break missingId;
      }

      id = R.id.txtAttribute;
      TextView txtAttribute = ViewBindings.findChildViewById(rootView, id);
      if (txtAttribute == null) {
        break missingId;
      }

      id = R.id.txtAttributeValue;
      EditText txtAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAttributeValue == null) {
        break missingId;
      }

      return new ItemAttributeInputBinding((LinearLayout) rootView, lblUom, txtAttribute,
          txtAttributeValue);
    }
    // This is only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
