/*
 * Wraps an inflated sensor_search_sensor_list layout, holding typed references to its title label,
 * a nested LinearLayout and the sensor RecyclerView. Either inflate overload loads the layout and
 * hands its root to bind. bind looks up each required child by id and builds the holder only when
 * all three are present, so a returned binding has every field set.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class SensorSearchSensorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView lstSensors;

  private SensorSearchSensorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblTitle, @NonNull LinearLayout linearLayout4,
      @NonNull RecyclerView lstSensors) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.linearLayout4 = linearLayout4;
    this.lstSensors = lstSensors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorSearchSensorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorSearchSensorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; parent only supplies layout parameters. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sensor_search_sensor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorSearchSensorListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in order and stop at the first missing view; for example, if lstSensors is
    // absent, id is left at R.id.lstSensors and the error names that resource.
    missingId: {
      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.lstSensors;
      RecyclerView lstSensors = ViewBindings.findChildViewById(rootView, id);
      if (lstSensors == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new SensorSearchSensorListBinding((LinearLayout) rootView, lblTitle, linearLayout4,
          lstSensors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
