/*
 * Binds a parameter row that pairs a name label with two value inputs, a Spinner and an EditText,
 * under a LinearLayout root. inflate builds the row and calls bind, which looks up the three
 * children in order and wraps them with the root. Both inputs are required by bind, so a row
 * layout that lacks either one cannot be bound and throws a NullPointerException naming the absent
 * id.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowSensorParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblParameterName;

  @NonNull
  public final Spinner spValue;

  @NonNull
  public final EditText txtValue;

  private DatarowSensorParameterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblParameterName, @NonNull Spinner spValue, @NonNull EditText txtValue) {
    this.rootView = rootView;
    this.lblParameterName = lblParameterName;
    this.spValue = spValue;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowSensorParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without a parent and left detached, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowSensorParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.datarow_sensor_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowSensorParameterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lblParameterName;
      TextView lblParameterName = ViewBindings.findChildViewById(rootView, id);
      if (lblParameterName == null) {
        break missingId;
      }

      // spValue is checked before txtValue, so when both inputs are missing the message names
      // spValue.
      id = R.id.spValue;
      Spinner spValue = ViewBindings.findChildViewById(rootView, id);
      if (spValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      EditText txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException instead.
      return new DatarowSensorParameterBinding((LinearLayout) rootView, lblParameterName, spValue,
          txtValue);
    }
    // getResourceName turns the failed int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
