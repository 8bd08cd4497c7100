/*
 * Inflates frg_asset_sensors, or binds an existing root, and keeps typed references to its
 * LinearLayout root and ten required children: three LinearLayouts, a RecyclerView and six
 * TextViews. Both inflate overloads end in bind, which looks each child up by ID in alphabetical
 * order and throws at the first one missing, so an instance always carries non-null views.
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

/**
 * Fields are final and public; the holder keeps no state beyond these view references.
 */
public final class FrgAssetSensorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutRefresh;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView rvSensors;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRefId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Six TextView parameters sit next to each other, so a reordering mistake would compile and
   * silently swap fields; bind passes them in declaration order.
   */
  private FrgAssetSensorsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAdd,
      @NonNull LinearLayout layoutRefresh, @NonNull LinearLayout linearLayout9,
      @NonNull RecyclerView rvSensors, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvEmpty, @NonNull TextView tvLocation,
      @NonNull TextView tvRefId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.layoutRefresh = layoutRefresh;
    this.linearLayout9 = linearLayout9;
    this.rvSensors = rvSensors;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvEmpty = tvEmpty;
    this.tvLocation = tvLocation;
    this.tvRefId = tvRefId;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAssetSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAssetSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment is done separately
    // below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frg_asset_sensors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAssetSensorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so a break leaves id at the view that was not found and skips the
    // remaining lookups.
    missingId: {
      id = R.id.layoutAdd;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.rvSensors;
      RecyclerView rvSensors = ViewBindings.findChildViewById(rootView, id);
      if (rvSensors == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRefId;
      TextView tvRefId = ViewBindings.findChildViewById(rootView, id);
      if (tvRefId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FrgAssetSensorsBinding((LinearLayout) rootView, layoutAdd, layoutRefresh,
          linearLayout9, rvSensors, tvCategory, tvDescription, tvEmpty, tvLocation, tvRefId,
          tvStatus);
    }
    // Example: if the first seven views are found but tvLocation and tvStatus are absent, id is
    // R.id.tvLocation and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
