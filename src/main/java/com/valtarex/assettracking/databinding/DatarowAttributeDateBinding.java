/*
 * Binds a data row from datarow_attribute_date: a LinearLayout holding a DatePickerComponent, the
 * txtAttribute TextView and a lblUom label. inflate forwards to bind. bind requires all three
 * children, checks them in the order date_picker, lblUom, txtAttribute, and throws naming the
 * first one absent.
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
import com.valtarex.components.DatePickerComponent;

public final class DatarowAttributeDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A component from com.valtarex.components rather than a framework widget. The generic result of
   * findChildViewById is cast to it on assignment, so a view with this id of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final DatePickerComponent datePicker;

  @NonNull
  public final TextView lblUom;

  @NonNull
  public final TextView txtAttribute;

  private DatarowAttributeDateBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerComponent datePicker, @NonNull TextView lblUom,
      @NonNull TextView txtAttribute) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.lblUom = lblUom;
    this.txtAttribute = txtAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowAttributeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowAttributeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_attribute_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowAttributeDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_picker;
      DatePickerComponent datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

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

      return new DatarowAttributeDateBinding((LinearLayout) rootView, datePicker, lblUom,
          txtAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
