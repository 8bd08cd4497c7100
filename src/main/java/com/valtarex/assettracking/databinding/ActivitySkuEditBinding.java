/*
 * Holds typed references to the fourteen views that the activity_sku_edit layout must contain,
 * under a LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind.
 * bind finds each view by id in declaration order and builds the binding only when none is
 * missing; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id. The fields are final, so each inflated tree needs its own binding.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.views.CustomButton;

public final class ActivitySkuEditBinding implements ViewBinding {
  /**
   * Only getRoot reads this; it is private so callers reach the tree through the ViewBinding
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnDelete;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final CustomButton btnScanSKU;

  @NonNull
  public final CustomButton btnSearch;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutUoM;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RadioButton rdSearch;

  @NonNull
  public final RadioButton rdSelect;

  @NonNull
  public final Spinner spSKU;

  @NonNull
  public final Spinner spSKUType;

  @NonNull
  public final Spinner spUoM;

  @NonNull
  public final EditText txtDescription;

  /**
   * txtSKU must be an AutoCompleteTextView in the layout, and the four buttons must be
   * CustomButton, because bind assigns each lookup straight to the declared type, which throws
   * ClassCastException on a mismatch.
   */
  @NonNull
  public final AutoCompleteTextView txtSKU;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivitySkuEditBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnDelete,
      @NonNull CustomButton btnSave, @NonNull CustomButton btnScanSKU,
      @NonNull CustomButton btnSearch, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutUoM, @NonNull TextView lblTitle, @NonNull RadioButton rdSearch,
      @NonNull RadioButton rdSelect, @NonNull Spinner spSKU, @NonNull Spinner spSKUType,
      @NonNull Spinner spUoM, @NonNull EditText txtDescription,
      @NonNull AutoCompleteTextView txtSKU) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnScanSKU = btnScanSKU;
    this.btnSearch = btnSearch;
    this.layoutDetails = layoutDetails;
    this.layoutUoM = layoutUoM;
    this.lblTitle = lblTitle;
    this.rdSearch = rdSearch;
    this.rdSelect = rdSelect;
    this.spSKU = spSKU;
    this.spSKUType = spSKUType;
    this.spUoM = spUoM;
    this.txtDescription = txtDescription;
    this.txtSKU = txtSKU;
  }

  /**
   * Gives back the same LinearLayout passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivitySkuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params during inflation, since attachToRoot is false.
   * The root is then added with addView when attachToParent is true; that path needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySkuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sku_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView; rootView is the LinearLayout root that getRoot
   * will later return.
   */
  @NonNull
  public static ActivitySkuEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDelete;
      CustomButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScanSKU;
      CustomButton btnScanSKU = ViewBindings.findChildViewById(rootView, id);
      if (btnScanSKU == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      CustomButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutUoM;
      LinearLayout layoutUoM = ViewBindings.findChildViewById(rootView, id);
      if (layoutUoM == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rdSearch;
      RadioButton rdSearch = ViewBindings.findChildViewById(rootView, id);
      if (rdSearch == null) {
        break missingId;
      }

      id = R.id.rdSelect;
      RadioButton rdSelect = ViewBindings.findChildViewById(rootView, id);
      if (rdSelect == null) {
        break missingId;
      }

      id = R.id.spSKU;
      Spinner spSKU = ViewBindings.findChildViewById(rootView, id);
      if (spSKU == null) {
        break missingId;
      }

      id = R.id.spSKUType;
      Spinner spSKUType = ViewBindings.findChildViewById(rootView, id);
      if (spSKUType == null) {
        break missingId;
      }

      id = R.id.spUoM;
      Spinner spUoM = ViewBindings.findChildViewById(rootView, id);
      if (spUoM == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtSKU;
      AutoCompleteTextView txtSKU = ViewBindings.findChildViewById(rootView, id);
      if (txtSKU == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast fails if the root is not a
      // LinearLayout.
      return new ActivitySkuEditBinding((LinearLayout) rootView, btnDelete, btnSave, btnScanSKU,
          btnSearch, layoutDetails, layoutUoM, lblTitle, rdSearch, rdSelect, spSKU, spSKUType,
          spUoM, txtDescription, txtSKU);
    }
    // The lookups stop at the first gap. With btnDelete present but btnSave absent, id still holds
    // R.id.btnSave, so the message ends in ":id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
