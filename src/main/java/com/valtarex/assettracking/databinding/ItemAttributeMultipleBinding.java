/*
 * Binds the item_attribute_multiple layout, a LinearLayout root, to a chevron icon, a
 * RelativeLayout for attribute values and three text views. Every creation path ends in bind,
 * which looks up the five children in a fixed order. On the first missing child, bind stops and
 * throws a NullPointerException with that view's resource name. Otherwise it returns a binding
 * whose fields are final and non-null.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemAttributeMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  /**
   * This field is declared as RelativeLayout, so the view with this id must be a RelativeLayout or
   * subclass, or the lookup's assignment throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutAttributeValues;

  @NonNull
  public final TextView lblUom;

  @NonNull
  public final TextView tvAttributeValue;

  @NonNull
  public final TextView txtAttribute;

  private ItemAttributeMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChevron, @NonNull RelativeLayout layoutAttributeValues,
      @NonNull TextView lblUom, @NonNull TextView tvAttributeValue,
      @NonNull TextView txtAttribute) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.layoutAttributeValues = layoutAttributeValues;
    this.lblUom = lblUom;
    this.tvAttributeValue = tvAttributeValue;
    this.txtAttribute = txtAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and no attachment, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attribute_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeMultipleBinding bind(@NonNull View rootView) {
    int id;
    // The order here sets which view is reported when more than one is missing. For example, with
    // both lblUom and txtAttribute absent, id holds lblUom's id when the break happens.
    missingId: {
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.layoutAttributeValues;
      RelativeLayout layoutAttributeValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttributeValues == null) {
        break missingId;
      }

      id = R.id.lblUom;
      TextView lblUom = ViewBindings.findChildViewById(rootView, id);
      if (lblUom == null) {
        break missingId;
      }

      id = R.id.tvAttributeValue;
      TextView tvAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeValue == null) {
        break missingId;
      }

      id = R.id.txtAttribute;
      TextView txtAttribute = ViewBindings.findChildViewById(rootView, id);
      if (txtAttribute == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has succeeded.
      return new ItemAttributeMultipleBinding((LinearLayout) rootView, ivChevron,
          layoutAttributeValues, lblUom, tvAttributeValue, txtAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
