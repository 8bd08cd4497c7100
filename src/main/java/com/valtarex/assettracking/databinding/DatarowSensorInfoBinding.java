/*
 * Binds the sensor-info row: three image buttons, four labels, a radio button and a nested
 * usage-tracking container under a LinearLayout root. inflate creates the row and hands it to
 * bind. bind checks the nine children in declaration order and either returns a binding holding
 * all of them or throws, naming the first absent id. Every field is final and set once in the
 * private constructor, so a binding always refers to the view tree it was built from; a newly
 * inflated row needs a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowSensorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnInfo;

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

  /**
   * This is a child container found by its own id, distinct from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout usageTrackingLayout;

  private DatarowSensorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit, @NonNull ImageButton btnInfo,
      @NonNull TextView lblSensorCaption, @NonNull TextView lblSensorId,
      @NonNull TextView lblSensorReadingType, @NonNull TextView lblSensorType,
      @NonNull RadioButton rdoIsDefault, @NonNull LinearLayout usageTrackingLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnInfo = btnInfo;
    this.lblSensorCaption = lblSensorCaption;
    this.lblSensorId = lblSensorId;
    this.lblSensorReadingType = lblSensorReadingType;
    this.lblSensorType = lblSensorType;
    this.rdoIsDefault = rdoIsDefault;
    this.usageTrackingLayout = usageTrackingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowSensorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no parent layout params and stays detached; callers
    // add it themselves if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowSensorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call below; a true value with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.datarow_sensor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowSensorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing only the first one is
      // reported, for example btnDelete ahead of btnEdit.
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

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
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

      // This is the last of the nine lookups; control reaches the constructor only when all of
      // them resolve.
      id = R.id.usageTrackingLayout;
      LinearLayout usageTrackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageTrackingLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view message.
      return new DatarowSensorInfoBinding((LinearLayout) rootView, btnDelete, btnEdit, btnInfo,
          lblSensorCaption, lblSensorId, lblSensorReadingType, lblSensorType, rdoIsDefault,
          usageTrackingLayout);
    }
    // getResourceName renders the failed id in package:type/name form, so a missing lblSensorType
    // is reported by its resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
