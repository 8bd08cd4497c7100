/*
 * Binds the datarow_attribute_input layout, a LinearLayout row with the txtAttribute and lblUom
 * labels. Its txtAttributeValue is an EditText, unlike the single-value row, where the same id is
 * a plain TextView. Construction goes from inflate to bind to the private constructor. A missing
 * child stops it with a NullPointerException naming that id.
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

public final class DatarowAttributeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblUom;

  @NonNull
  public final TextView txtAttribute;

  /**
   * Typed as EditText, so callers can read and change its text; a view with this id that is not an
   * EditText throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final EditText txtAttributeValue;

  private DatarowAttributeInputBinding(@NonNull LinearLayout rootView, @NonNull TextView lblUom,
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
  public static DatarowAttributeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowAttributeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_attribute_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowAttributeInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      return new DatarowAttributeInputBinding((LinearLayout) rootView, lblUom, txtAttribute,
          txtAttributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
