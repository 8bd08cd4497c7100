/*
 * Holds the text field and label of an item_sensor_config_input row, made by inflate or bind. bind
 * finds etInput and then tvName by id inside the given root and throws for the first one it does
 * not find. getRoot returns the row's LinearLayout.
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

/**
 * Holds typed references to the views of the item_sensor_config_input layout: a sensor config
 * title and its typed value.
 */
public final class ItemSensorConfigInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvName;

  private ItemSensorConfigInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorConfigInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to make fitting layout parameters. The row is added to parent
    // here only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sensor_config_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorConfigInputBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the exception below can name it, for example the resource name
    // of R.id.tvName when only that view is absent.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSensorConfigInputBinding((LinearLayout) rootView, etInput, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
