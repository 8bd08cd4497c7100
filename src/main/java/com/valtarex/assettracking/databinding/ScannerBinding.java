/*
 * Binds the scanner layout: a LinearLayout root with two ImageViews and a SwitchMaterial below it.
 * inflate creates the tree and calls bind, which looks up the three ids in order and builds the
 * holder only when all of them resolve. Otherwise it throws naming the first absent id, so the
 * public fields are never null on a returned holder.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivRfid;

  /**
   * SwitchMaterial comes from the Material Components library, so the view with this id must be
   * that class or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final SwitchMaterial scannerTypeSwitch;

  private ScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarcode,
      @NonNull ImageView ivRfid, @NonNull SwitchMaterial scannerTypeSwitch) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.ivRfid = ivRfid;
    this.scannerTypeSwitch = scannerTypeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the scanner root itself. addView attaches it
    // afterward when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivRfid;
      ImageView ivRfid = ViewBindings.findChildViewById(rootView, id);
      if (ivRfid == null) {
        break missingId;
      }

      id = R.id.scannerTypeSwitch;
      SwitchMaterial scannerTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scannerTypeSwitch == null) {
        break missingId;
      }

      // Reached only when both ImageViews and the switch resolve. The private constructor means
      // bind is the only path to an instance.
      return new ScannerBinding((LinearLayout) rootView, ivBarcode, ivRfid, scannerTypeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing ivRfid is reported as "Missing required view with ID:
    // com.valtarex.assettracking:id/ivRfid".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
