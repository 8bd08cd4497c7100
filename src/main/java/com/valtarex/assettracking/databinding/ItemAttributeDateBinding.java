/*
 * Binds the item_attribute_date layout, a LinearLayout root, to a DatePickerComponent, a calendar
 * icon and two text views. The inflate overloads and bind share one path: bind looks up all four
 * children and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent view. Unlike the CardView-rooted item bindings,
 * getRoot() here returns a LinearLayout.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.DatePickerComponent;

public final class ItemAttributeDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at this id must be a DatePickerComponent or a subclass, or bind fails with a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final DatePickerComponent datePicker;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final TextView lblUom;

  @NonNull
  public final TextView txtAttribute;

  private ItemAttributeDateBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerComponent datePicker, @NonNull ImageView ivCalendar,
      @NonNull TextView lblUom, @NonNull TextView txtAttribute) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.ivCalendar = ivCalendar;
    this.lblUom = lblUom;
    this.txtAttribute = txtAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attribute_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is date_picker while the field is datePicker. Callers use the field name,
      // but the id is what must exist in the layout for this lookup to succeed.
      id = R.id.date_picker;
      DatePickerComponent datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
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

      // The root is cast to LinearLayout only after all four lookups succeed, so a layout with a
      // different root type fails here.
      return new ItemAttributeDateBinding((LinearLayout) rootView, datePicker, ivCalendar, lblUom,
          txtAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
