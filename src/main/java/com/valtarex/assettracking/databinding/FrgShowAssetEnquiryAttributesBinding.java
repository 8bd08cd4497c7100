/*
 * Holds typed references to the views of the asset enquiry attributes layout, so callers need no
 * ID lookups of their own. A caller gets an instance from inflate, which inflates the layout and
 * hands its root to bind, or calls bind directly on a root that is already inflated. bind resolves
 * each required child by ID and throws if any is absent. Only then does it build the immutable
 * instance. The layout root also fills the scrollView field, so getRoot() and scrollView return
 * the same NestedScrollView.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgShowAssetEnquiryAttributesBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind fills it from the same object as scrollView, so the two fields
   * always hold one instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etCustom1;

  @NonNull
  public final EditText etCustom2;

  @NonNull
  public final EditText etCustom3;

  @NonNull
  public final EditText etMacAddress;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etSerialNo;

  /**
   * The three ImageViews are plain ImageViews, and bind requires each one to be present just like
   * the EditTexts.
   */
  @NonNull
  public final ImageView ivScanMacAddress;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanSerialNo;

  @NonNull
  public final RecyclerView rvAttributes;

  /**
   * This is not a child lookup: bind assigns the layout root itself to this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private FrgShowAssetEnquiryAttributesBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etBrand, @NonNull EditText etColor, @NonNull EditText etCustom1,
      @NonNull EditText etCustom2, @NonNull EditText etCustom3, @NonNull EditText etMacAddress,
      @NonNull EditText etModel, @NonNull EditText etSerialNo, @NonNull ImageView ivScanMacAddress,
      @NonNull ImageView ivScanModel, @NonNull ImageView ivScanSerialNo,
      @NonNull RecyclerView rvAttributes, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.etBrand = etBrand;
    this.etColor = etColor;
    this.etCustom1 = etCustom1;
    this.etCustom2 = etCustom2;
    this.etCustom3 = etCustom3;
    this.etMacAddress = etMacAddress;
    this.etModel = etModel;
    this.etSerialNo = etSerialNo;
    this.ivScanMacAddress = ivScanMacAddress;
    this.ivScanModel = ivScanModel;
    this.ivScanSerialNo = ivScanSerialNo;
    this.rvAttributes = rvAttributes;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowAssetEnquiryAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowAssetEnquiryAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root itself rather than
    // the parent, and attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frg_show_asset_enquiry_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgShowAssetEnquiryAttributesBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that was
    // not found. For example, if etBrand is found but etColor is absent, id ends as R.id.etColor
    // and the exception names that resource.
    missingId: {
      id = R.id.etBrand;
      // findChildViewById is generic, so a view that has this ID but a different class fails here
      // with a ClassCastException instead of returning null.
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etColor;
      EditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etCustom1;
      EditText etCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (etCustom1 == null) {
        break missingId;
      }

      id = R.id.etCustom2;
      EditText etCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (etCustom2 == null) {
        break missingId;
      }

      id = R.id.etCustom3;
      EditText etCustom3 = ViewBindings.findChildViewById(rootView, id);
      if (etCustom3 == null) {
        break missingId;
      }

      id = R.id.etMacAddress;
      EditText etMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMacAddress == null) {
        break missingId;
      }

      id = R.id.etModel;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.etSerialNo;
      EditText etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
        break missingId;
      }

      id = R.id.ivScanMacAddress;
      ImageView ivScanMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMacAddress == null) {
        break missingId;
      }

      id = R.id.ivScanModel;
      ImageView ivScanModel = ViewBindings.findChildViewById(rootView, id);
      if (ivScanModel == null) {
        break missingId;
      }

      id = R.id.ivScanSerialNo;
      ImageView ivScanSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerialNo == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      // The cast runs only after all twelve child lookups succeed. A root that is not a
      // NestedScrollView throws a ClassCastException here rather than the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FrgShowAssetEnquiryAttributesBinding((NestedScrollView) rootView, etBrand, etColor,
          etCustom1, etCustom2, etCustom3, etMacAddress, etModel, etSerialNo, ivScanMacAddress,
          ivScanModel, ivScanSerialNo, rvAttributes, scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
