/*
 * Holds typed references to the root LinearLayout and the thirteen child views of the
 * btm_dlg_attach_sensor layout, so callers reach each widget through a field instead of looking it
 * up again. Both inflate overloads build the view tree and pass its root to bind, and bind can
 * also wrap a tree that was inflated elsewhere. bind resolves every child id before it calls the
 * private constructor. An instance therefore exists only when all thirteen views were found; a
 * missing one ends in a NullPointerException that names its id.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class BtmDlgAttachSensorBinding implements ViewBinding {
  /**
   * The view handed to bind, kept so getRoot can return it as the LinearLayout it was cast to
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSensorCaption;

  @NonNull
  public final EditText etSensorId;

  @NonNull
  public final EditText etTrackAssetOperationBy;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivScanSensorId;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RelativeLayout layoutSensorType;

  @NonNull
  public final LinearLayout layoutTrackAssetOperationBy;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSensorType;

  @NonNull
  public final TextView tvUsageTracking;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Only bind calls this, and it passes views it has already checked against null, so every field
   * ends up holding a found view.
   */
  private BtmDlgAttachSensorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSensorCaption, @NonNull EditText etSensorId,
      @NonNull EditText etTrackAssetOperationBy, @NonNull ImageView ivChevron,
      @NonNull ImageView ivScanSensorId, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutSave, @NonNull RelativeLayout layoutSensorType,
      @NonNull LinearLayout layoutTrackAssetOperationBy, @NonNull RecyclerView rv,
      @NonNull TextView tvSensorType, @NonNull TextView tvUsageTracking,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.etSensorCaption = etSensorCaption;
    this.etSensorId = etSensorId;
    this.etTrackAssetOperationBy = etTrackAssetOperationBy;
    this.ivChevron = ivChevron;
    this.ivScanSensorId = ivScanSensorId;
    this.layoutBack = layoutBack;
    this.layoutSave = layoutSave;
    this.layoutSensorType = layoutSensorType;
    this.layoutTrackAssetOperationBy = layoutTrackAssetOperationBy;
    this.rv = rv;
    this.tvSensorType = tvSensorType;
    this.tvUsageTracking = tvUsageTracking;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgAttachSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the layout's root gets no layout parameters from a
    // parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgAttachSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent only supplies layout parameters here,
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.btm_dlg_attach_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgAttachSensorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. For
    // example, if both sensor text fields are found but etTrackAssetOperationBy is not, id holds
    // R.id.etTrackAssetOperationBy and none of the later lookups run.
    missingId: {
      id = R.id.etSensorCaption;
      // findChildViewById searches the children below rootView, not rootView itself. The result is
      // cast to the declared type, so a view with this id but of another class raises a
      // ClassCastException rather than a break.
      EditText etSensorCaption = ViewBindings.findChildViewById(rootView, id);
      if (etSensorCaption == null) {
        break missingId;
      }

      id = R.id.etSensorId;
      EditText etSensorId = ViewBindings.findChildViewById(rootView, id);
      if (etSensorId == null) {
        break missingId;
      }

      id = R.id.etTrackAssetOperationBy;
      EditText etTrackAssetOperationBy = ViewBindings.findChildViewById(rootView, id);
      if (etTrackAssetOperationBy == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivScanSensorId;
      ImageView ivScanSensorId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSensorId == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutSensorType;
      RelativeLayout layoutSensorType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorType == null) {
        break missingId;
      }

      id = R.id.layoutTrackAssetOperationBy;
      LinearLayout layoutTrackAssetOperationBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackAssetOperationBy == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSensorType;
      TextView tvSensorType = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorType == null) {
        break missingId;
      }

      id = R.id.tvUsageTracking;
      TextView tvUsageTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTracking == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when all thirteen
      // children were found.
      return new BtmDlgAttachSensorBinding((LinearLayout) rootView, etSensorCaption, etSensorId,
          etTrackAssetOperationBy, ivChevron, ivScanSensorId, layoutBack, layoutSave,
          layoutSensorType, layoutTrackAssetOperationBy, rv, tvSensorType, tvUsageTracking,
          wikiIcon);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message ends in id/ followed by the entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
