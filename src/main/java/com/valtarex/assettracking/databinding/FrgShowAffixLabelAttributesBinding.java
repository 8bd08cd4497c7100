/*
 * Binds the frg_show_affix_label_attributes layout, whose root is a NestedScrollView, to typed
 * fields: an image view, three label TextViews, a RecyclerView and four EditTexts. inflate creates
 * the tree without attaching it, adds it to the parent if asked, and passes it to bind. bind
 * resolves each child by id and builds the instance through the private constructor. The
 * scrollView field is the root itself, so it and getRoot return one and the same object.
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

public final class FrgShowAffixLabelAttributesBinding implements ViewBinding {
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
   * Same object as rootView; bind sets it from the root by a cast, not by an id lookup.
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

  private FrgShowAffixLabelAttributesBinding(@NonNull NestedScrollView rootView,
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
  public static FrgShowAffixLabelAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowAffixLabelAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed here, so the call returns the layout
    // root; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.frg_show_affix_label_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only after all nine child lookups succeed; the first null sends control past the
   * labeled block, where the id last stored names the missing view in the thrown
   * NullPointerException.
   */
  @NonNull
  public static FrgShowAffixLabelAttributesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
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

      // No lookup or null check here: the root is the scroll view, so it is taken by cast and id
      // keeps the value from the rvAttributes lookup. If the root is some other type, this cast
      // throws a ClassCastException before the remaining lookups run.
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

      return new FrgShowAffixLabelAttributesBinding((NestedScrollView) rootView, ivScanMacAddress,
          lblField1Name, lblField2Name, lblField3Name, rvAttributes, scrollView, txtField1,
          txtField2, txtField3, txtMacAddress);
    }
    // Reached only through a break; for example, if txtField2 is absent, id is R.id.txtField2 and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
