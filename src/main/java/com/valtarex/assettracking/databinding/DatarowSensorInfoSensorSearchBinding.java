/*
 * Binds the sensor search-result row. Besides the sensor labels, the default radio button and the
 * edit and delete buttons, it holds four asset labels (id, category, description, location) and a
 * CardView. inflate produces the row and delegates to bind, which resolves the twelve children in
 * declaration order and passes them to the private constructor. The root must be a LinearLayout. A
 * child missing from the layout ends binding with a NullPointerException that carries its resource
 * name.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowSensorInfoSensorSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  /**
   * The field is named cardView, but it is found through the layout id card_view, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView lblAssetId;

  @NonNull
  public final TextView lblCategory;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblSensorCaption;

  @NonNull
  public final TextView lblSensorId;

  @NonNull
  public final TextView lblSensorReadingType;

  @NonNull
  public final TextView lblSensorType;

  @NonNull
  public final RadioButton rdoIsDefault;

  private DatarowSensorInfoSensorSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit, @NonNull CardView cardView,
      @NonNull TextView lblAssetId, @NonNull TextView lblCategory, @NonNull TextView lblDescription,
      @NonNull TextView lblLocation, @NonNull TextView lblSensorCaption,
      @NonNull TextView lblSensorId, @NonNull TextView lblSensorReadingType,
      @NonNull TextView lblSensorType, @NonNull RadioButton rdoIsDefault) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.cardView = cardView;
    this.lblAssetId = lblAssetId;
    this.lblCategory = lblCategory;
    this.lblDescription = lblDescription;
    this.lblLocation = lblLocation;
    this.lblSensorCaption = lblSensorCaption;
    this.lblSensorId = lblSensorId;
    this.lblSensorReadingType = lblSensorReadingType;
    this.lblSensorType = lblSensorType;
    this.rdoIsDefault = rdoIsDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowSensorInfoSensorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the row is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowSensorInfoSensorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.datarow_sensor_info_sensor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowSensorInfoSensorSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The id is snake case while the field is camel case, so renaming the id in the layout means
      // changing this reference, not the field.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lblAssetId;
      TextView lblAssetId = ViewBindings.findChildViewById(rootView, id);
      if (lblAssetId == null) {
        break missingId;
      }

      id = R.id.lblCategory;
      TextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      TextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lblSensorCaption;
      TextView lblSensorCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblSensorCaption == null) {
        break missingId;
      }

      id = R.id.lblSensorId;
      TextView lblSensorId = ViewBindings.findChildViewById(rootView, id);
      if (lblSensorId == null) {
        break missingId;
      }

      id = R.id.lblSensorReadingType;
      TextView lblSensorReadingType = ViewBindings.findChildViewById(rootView, id);
      if (lblSensorReadingType == null) {
        break missingId;
      }

      id = R.id.lblSensorType;
      TextView lblSensorType = ViewBindings.findChildViewById(rootView, id);
      if (lblSensorType == null) {
        break missingId;
      }

      id = R.id.rdoIsDefault;
      RadioButton rdoIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (rdoIsDefault == null) {
        break missingId;
      }

      // The constructor arguments are positional, and eight of them are TextViews. Swapping two of
      // them would still compile but would store the wrong label in a field, so the order must
      // match the parameter list.
      return new DatarowSensorInfoSensorSearchBinding((LinearLayout) rootView, btnDelete, btnEdit,
          cardView, lblAssetId, lblCategory, lblDescription, lblLocation, lblSensorCaption,
          lblSensorId, lblSensorReadingType, lblSensorType, rdoIsDefault);
    }
    // id names the first child that failed in lookup order; for example, a missing card_view is
    // reported even if later labels are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
