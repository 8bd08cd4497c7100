/*
 * Binds the frg_add_asset_attributes layout, whose NestedScrollView root contains three label and
 * text-field pairs, a MAC address field with a scan image, and a RecyclerView. inflate builds the
 * view tree and passes it to bind. bind fetches each required child by id in a fixed order and
 * stops at the first one that is absent. The root also serves as scrollView, so getRoot() and
 * scrollView return the same object. Every field is final and is set once by the private
 * constructor.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgAddAssetAttributesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivScanMacAddress;

  @NonNull
  public final TextView lblField1Name;

  @NonNull
  public final TextView lblField2Name;

  @NonNull
  public final TextView lblField3Name;

  @NonNull
  public final RecyclerView rvAttributes;

  /**
   * This is the same object as the root; bind assigns it from rootView instead of looking it up by
   * id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText txtField1;

  @NonNull
  public final EditText txtField2;

  @NonNull
  public final EditText txtField3;

  @NonNull
  public final EditText txtMacAddress;

  private FrgAddAssetAttributesBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivScanMacAddress, @NonNull TextView lblField1Name,
      @NonNull TextView lblField2Name, @NonNull TextView lblField3Name,
      @NonNull RecyclerView rvAttributes, @NonNull NestedScrollView scrollView,
      @NonNull EditText txtField1, @NonNull EditText txtField2, @NonNull EditText txtField3,
      @NonNull EditText txtMacAddress) {
    this.rootView = rootView;
    this.ivScanMacAddress = ivScanMacAddress;
    this.lblField1Name = lblField1Name;
    this.lblField2Name = lblField2Name;
    this.lblField3Name = lblField3Name;
    this.rvAttributes = rvAttributes;
    this.scrollView = scrollView;
    this.txtField1 = txtField1;
    this.txtField2 = txtField2;
    this.txtField3 = txtField3;
    this.txtMacAddress = txtMacAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAddAssetAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAddAssetAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params. When attachToParent is true it
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.frg_add_asset_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAddAssetAttributesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so whichever view is missing, id names it when control breaks
    // out. For example, if all the labels exist but rvAttributes does not, the message names
    // rvAttributes and the later fields are never searched.
    missingId: {
      id = R.id.ivScanMacAddress;
      ImageView ivScanMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMacAddress == null) {
        break missingId;
      }

      id = R.id.lblField1Name;
      TextView lblField1Name = ViewBindings.findChildViewById(rootView, id);
      if (lblField1Name == null) {
        break missingId;
      }

      id = R.id.lblField2Name;
      TextView lblField2Name = ViewBindings.findChildViewById(rootView, id);
      if (lblField2Name == null) {
        break missingId;
      }

      id = R.id.lblField3Name;
      TextView lblField3Name = ViewBindings.findChildViewById(rootView, id);
      if (lblField3Name == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      // The root is the scroll view itself, so no lookup is needed and there is no missing-id case
      // for it. A root of any other type fails this cast.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.txtField1;
      EditText txtField1 = ViewBindings.findChildViewById(rootView, id);
      if (txtField1 == null) {
        break missingId;
      }

      id = R.id.txtField2;
      EditText txtField2 = ViewBindings.findChildViewById(rootView, id);
      if (txtField2 == null) {
        break missingId;
      }

      id = R.id.txtField3;
      EditText txtField3 = ViewBindings.findChildViewById(rootView, id);
      if (txtField3 == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      EditText txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      // Reached only when all nine looked-up views were found.
      return new FrgAddAssetAttributesBinding((NestedScrollView) rootView, ivScanMacAddress,
          lblField1Name, lblField2Name, lblField3Name, rvAttributes, scrollView, txtField1,
          txtField2, txtField3, txtMacAddress);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
