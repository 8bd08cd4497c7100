/*
 * Gives typed access to the views of the dialog_settings layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up ten views by id in a fixed order and
 * then either returns a binding holding all of them or throws, naming the first id it could not
 * find. The fields are final and set only by the private constructor, so a binding keeps referring
 * to the same views for its whole life.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutPowerLevel;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblBattery;

  @NonNull
  public final TextView lblMax;

  @NonNull
  public final TextView lblMin;

  @NonNull
  public final TextView lblPowerLevel;

  @NonNull
  public final SeekBar sbPower;

  @NonNull
  public final ToggleButton tgBtnScanMode;

  /**
   * Only bind calls this, after all ten lookups succeeded, so every argument is non-null.
   */
  private DialogSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBattery, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutPowerLevel, @NonNull LinearLayout layoutSave,
      @NonNull TextView lblBattery, @NonNull TextView lblMax, @NonNull TextView lblMin,
      @NonNull TextView lblPowerLevel, @NonNull SeekBar sbPower,
      @NonNull ToggleButton tgBtnScanMode) {
    this.rootView = rootView;
    this.layoutBattery = layoutBattery;
    this.layoutCancel = layoutCancel;
    this.layoutPowerLevel = layoutPowerLevel;
    this.layoutSave = layoutSave;
    this.lblBattery = lblBattery;
    this.lblMax = lblMax;
    this.lblMin = lblMin;
    this.lblPowerLevel = lblPowerLevel;
    this.sbPower = sbPower;
    this.tgBtnScanMode = tgBtnScanMode;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout root, and bind would then search and cast the wrong view. The parent is still
    // passed so it can supply layout params.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this labelled block, and the return inside is
    // reached only when all ten views were found. If lblMin and sbPower were both absent, the
    // break at lblMin fires first, so lblMin is the id named.
    missingId: {
      id = R.id.layoutBattery;
      LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutPowerLevel;
      LinearLayout layoutPowerLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerLevel == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.lblBattery;
      TextView lblBattery = ViewBindings.findChildViewById(rootView, id);
      if (lblBattery == null) {
        break missingId;
      }

      id = R.id.lblMax;
      TextView lblMax = ViewBindings.findChildViewById(rootView, id);
      if (lblMax == null) {
        break missingId;
      }

      id = R.id.lblMin;
      TextView lblMin = ViewBindings.findChildViewById(rootView, id);
      if (lblMin == null) {
        break missingId;
      }

      id = R.id.lblPowerLevel;
      TextView lblPowerLevel = ViewBindings.findChildViewById(rootView, id);
      if (lblPowerLevel == null) {
        break missingId;
      }

      id = R.id.sbPower;
      SeekBar sbPower = ViewBindings.findChildViewById(rootView, id);
      if (sbPower == null) {
        break missingId;
      }

      id = R.id.tgBtnScanMode;
      ToggleButton tgBtnScanMode = ViewBindings.findChildViewById(rootView, id);
      if (tgBtnScanMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new DialogSettingsBinding((LinearLayout) rootView, layoutBattery, layoutCancel,
          layoutPowerLevel, layoutSave, lblBattery, lblMax, lblMin, lblPowerLevel, sbPower,
          tgBtnScanMode);
    }
    // id still holds the failed lookup's value, which getResourceName expands into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
