/*
 * Gives typed access to the views of the datarow_spinner row layout, a button and a text label
 * under a LinearLayout root. Both inflate overloads end in bind, and a row view inflated elsewhere
 * can be passed to bind directly. bind looks each required child up by ID and throws if one is
 * missing, so every field of a returned instance is non-null.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final TextView lblColumn1;

  private DatarowSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull TextView lblColumn1) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.lblColumn1 = lblColumn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without attaching the
    // row. Attaching is done below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.datarow_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      return new DatarowSpinnerBinding((LinearLayout) rootView, btnCheck, lblColumn1);
    }
    // id still holds the ID of the lookup that failed. If btnCheck is found but lblColumn1 is not,
    // the message names lblColumn1's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
