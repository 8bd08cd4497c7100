/*
 * Binds datarow_attribute_multiple, a LinearLayout row that pairs the txtAttribute and lblUom
 * labels with a Spinner. The inflate overloads differ only in whether a parent is given. Both end
 * in bind, which builds the holder only when all three children are present.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowAttributeMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblUom;

  /**
   * Nothing here sets an adapter or a selection on the Spinner; that is left to whoever uses the
   * binding.
   */
  @NonNull
  public final Spinner spAttributeValues;

  @NonNull
  public final TextView txtAttribute;

  private DatarowAttributeMultipleBinding(@NonNull LinearLayout rootView, @NonNull TextView lblUom,
      @NonNull Spinner spAttributeValues, @NonNull TextView txtAttribute) {
    this.rootView = rootView;
    this.lblUom = lblUom;
    this.spAttributeValues = spAttributeValues;
    this.txtAttribute = txtAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowAttributeMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowAttributeMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_attribute_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowAttributeMultipleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lblUom;
      TextView lblUom = ViewBindings.findChildViewById(rootView, id);
      if (lblUom == null) {
        break missingId;
      }

      id = R.id.spAttributeValues;
      Spinner spAttributeValues = ViewBindings.findChildViewById(rootView, id);
      if (spAttributeValues == null) {
        break missingId;
      }

      id = R.id.txtAttribute;
      TextView txtAttribute = ViewBindings.findChildViewById(rootView, id);
      if (txtAttribute == null) {
        break missingId;
      }

      return new DatarowAttributeMultipleBinding((LinearLayout) rootView, lblUom, spAttributeValues,
          txtAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
