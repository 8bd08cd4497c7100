/*
 * Binds datarow_attribute_single, a LinearLayout row of three display-only TextViews:
 * txtAttribute, txtAttributeValue and a lblUoM label. bind fetches them in order and hands them to
 * the private constructor, or throws naming the first one it cannot find.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowAttributeSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.lblUoM, a different resource name from the lblUom used by the input, date
   * and multiple rows, because resource names are case-sensitive; code shared across rows must not
   * assume one id.
   */
  @NonNull
  public final TextView lblUoM;

  @NonNull
  public final TextView txtAttribute;

  /**
   * A TextView here, whereas the input row's txtAttributeValue is an EditText under the same id
   * name.
   */
  @NonNull
  public final TextView txtAttributeValue;

  private DatarowAttributeSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView lblUoM,
      @NonNull TextView txtAttribute, @NonNull TextView txtAttributeValue) {
    this.rootView = rootView;
    this.lblUoM = lblUoM;
    this.txtAttribute = txtAttribute;
    this.txtAttributeValue = txtAttributeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowAttributeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowAttributeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_attribute_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowAttributeSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lblUoM;
      TextView lblUoM = ViewBindings.findChildViewById(rootView, id);
      if (lblUoM == null) {
        break missingId;
      }

      id = R.id.txtAttribute;
      TextView txtAttribute = ViewBindings.findChildViewById(rootView, id);
      if (txtAttribute == null) {
        break missingId;
      }

      id = R.id.txtAttributeValue;
      TextView txtAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAttributeValue == null) {
        break missingId;
      }

      return new DatarowAttributeSingleBinding((LinearLayout) rootView, lblUoM, txtAttribute,
          txtAttributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
