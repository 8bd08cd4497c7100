/*
 * Inflates the dlg_copy_asset layout and keeps a CheckBox, an EditText and three LinearLayout
 * children in final fields, next to the root LinearLayout. bind resolves them by ID in declaration
 * order and builds the instance only when every one is found. Otherwise it throws with the
 * resource name of the first missing one.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * ViewBinding implementation; the public fields are the handles it keeps to the layout's children.
 */
public final class DlgCopyAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxScanTag;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutCopy;

  /**
   * linearLayout9 is required like the other fields: bind throws if the layout lacks that ID.
   */
  @NonNull
  public final LinearLayout linearLayout9;

  private DlgCopyAssetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxScanTag,
      @NonNull EditText etQuantity, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutCopy, @NonNull LinearLayout linearLayout9) {
    this.rootView = rootView;
    this.checkBoxScanTag = checkBoxScanTag;
    this.etQuantity = etQuantity;
    this.layoutCancel = layoutCancel;
    this.layoutCopy = layoutCopy;
    this.linearLayout9 = linearLayout9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot to a container or window.
   */
  @NonNull
  public static DlgCopyAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCopyAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root. A true attachToParent then
    // adds it to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dlg_copy_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCopyAssetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still naming the failed lookup.
    missingId: {
      id = R.id.checkBoxScanTag;
      // findChildViewById searches under rootView; a match of a class other than CheckBox fails
      // the cast at this assignment with ClassCastException.
      CheckBox checkBoxScanTag = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxScanTag == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      return new DlgCopyAssetBinding((LinearLayout) rootView, checkBoxScanTag, etQuantity,
          layoutCancel, layoutCopy, linearLayout9);
    }
    // Example: with etQuantity missing, the second check breaks while id equals R.id.etQuantity,
    // so the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
