/*
 * Holds typed references to the five text-entry fields of one popup layout and to its root.
 * inflate creates the views and calls bind. bind requires each field in turn and throws a
 * NullPointerException naming the first id that is absent. When all five are present, bind returns
 * an instance that only stores them.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupAuditImageBinding implements ViewBinding {
  /**
   * The popup root; bind casts it to LinearLayout without searching for it, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtAssetId;

  @NonNull
  public final EditText txtCategory;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final EditText txtLocation;

  @NonNull
  public final EditText txtTagId;

  private PopupAuditImageBinding(@NonNull LinearLayout rootView, @NonNull EditText txtAssetId,
      @NonNull EditText txtCategory, @NonNull EditText txtDescription,
      @NonNull EditText txtLocation, @NonNull EditText txtTagId) {
    this.rootView = rootView;
    this.txtAssetId = txtAssetId;
    this.txtCategory = txtCategory;
    this.txtDescription = txtDescription;
    this.txtLocation = txtLocation;
    this.txtTagId = txtTagId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static PopupAuditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAuditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the inflater only borrows layout parameters from the
    // parent; adding the view is handled by the check below, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.popup_audit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks txtAssetId, txtCategory, txtDescription, txtLocation and txtTagId in that order.
   */
  @NonNull
  public static PopupAuditImageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id records the lookup in progress. If txtLocation were absent, three lookups pass and the
    // break leaves id at R.id.txtLocation.
    missingId: {
      id = R.id.txtAssetId;
      EditText txtAssetId = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetId == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      EditText txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      EditText txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtTagId;
      EditText txtTagId = ViewBindings.findChildViewById(rootView, id);
      if (txtTagId == null) {
        break missingId;
      }

      // All five fields were found, so the constructor receives no nulls.
      return new PopupAuditImageBinding((LinearLayout) rootView, txtAssetId, txtCategory,
          txtDescription, txtLocation, txtTagId);
    }
    // The full resource name of the missing id goes into the message; only that first failure is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
