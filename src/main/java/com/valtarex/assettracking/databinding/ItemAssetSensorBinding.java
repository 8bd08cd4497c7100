/*
 * Binds the item_asset_sensor layout, rooted in a CardView, to typed references for its ten
 * required child views: an icon, three LinearLayouts, a MaterialRadioButton and five text views.
 * The inflate overloads and direct callers all go through bind. bind resolves each child by id in
 * a fixed sequence and only constructs the binding once all ten are present. The first absent view
 * ends binding with a NullPointerException naming its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemAssetSensorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutUsageTracking;

  /**
   * This field is typed as MaterialRadioButton, so the view with this id must be that class or a
   * subclass. Otherwise bind fails with a ClassCastException at its lookup rather than with the
   * missing-view exception.
   */
  @NonNull
  public final MaterialRadioButton radioBtn;

  @NonNull
  public final TextView tvSensorCaption;

  @NonNull
  public final TextView tvSensorId;

  @NonNull
  public final TextView tvSensorType;

  @NonNull
  public final TextView tvTrackBy;

  @NonNull
  public final TextView tvUsageTracking;

  private ItemAssetSensorBinding(@NonNull CardView rootView, @NonNull ImageView ivInfo,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutUsageTracking, @NonNull MaterialRadioButton radioBtn,
      @NonNull TextView tvSensorCaption, @NonNull TextView tvSensorId,
      @NonNull TextView tvSensorType, @NonNull TextView tvTrackBy,
      @NonNull TextView tvUsageTracking) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutUsageTracking = layoutUsageTracking;
    this.radioBtn = radioBtn;
    this.tvSensorCaption = tvSensorCaption;
    this.tvSensorId = tvSensorId;
    this.tvSensorType = tvSensorType;
    this.tvTrackBy = tvTrackBy;
    this.tvUsageTracking = tvUsageTracking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it during inflation. The flag is honoured afterwards by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_asset_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetSensorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so when several views are
    // absent only the earliest in this sequence is reported. For example, with both layoutEdit and
    // tvTrackBy missing, the exception names layoutEdit because the break happens before tvTrackBy
    // is looked up.
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutUsageTracking;
      LinearLayout layoutUsageTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageTracking == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      MaterialRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tvSensorCaption;
      TextView tvSensorCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorCaption == null) {
        break missingId;
      }

      id = R.id.tvSensorId;
      TextView tvSensorId = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorId == null) {
        break missingId;
      }

      id = R.id.tvSensorType;
      TextView tvSensorType = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorType == null) {
        break missingId;
      }

      id = R.id.tvTrackBy;
      TextView tvTrackBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackBy == null) {
        break missingId;
      }

      id = R.id.tvUsageTracking;
      TextView tvUsageTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTracking == null) {
        break missingId;
      }

      // All ten children were found by this point; the root is cast to CardView only now, so a
      // root of another type fails here.
      return new ItemAssetSensorBinding((CardView) rootView, ivInfo, layoutDelete, layoutEdit,
          layoutUsageTracking, radioBtn, tvSensorCaption, tvSensorId, tvSensorType, tvTrackBy,
          tvUsageTracking);
    }
    // id still holds the id that triggered the break, so the resource name resolves to the missing
    // view rather than to the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
