/*
 * Holds typed references to the views of the dlg_scan layout: a LinearLayout root, three
 * ImageViews, four LinearLayouts, a TextView, a RecyclerView and an EditText. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id and is
 * the only caller of the private constructor, so every instance it returns has all ten children
 * present. A missing child stops binding with a NullPointerException that names its resource, and
 * a root that is not a LinearLayout fails the cast in bind.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivReaderState;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutClearAll;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView rvTagIds;

  @NonNull
  public final EditText txtBarcode;

  private DlgScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOptions,
      @NonNull ImageView ivReaderState, @NonNull ImageView ivScan,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutClearAll,
      @NonNull LinearLayout layoutCopy, @NonNull TextView lblCount,
      @NonNull LinearLayout linearLayout9, @NonNull RecyclerView rvTagIds,
      @NonNull EditText txtBarcode) {
    // Each field is final and set once here; nothing checks for null again, so the non-null
    // promise rests on bind having found every view first.
    this.rootView = rootView;
    this.ivOptions = ivOptions;
    this.ivReaderState = ivReaderState;
    this.ivScan = ivScan;
    this.layoutBarcode = layoutBarcode;
    this.layoutClearAll = layoutClearAll;
    this.layoutCopy = layoutCopy;
    this.lblCount = lblCount;
    this.linearLayout9 = linearLayout9;
    this.rvTagIds = rvTagIds;
    this.txtBarcode = txtBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, so the caller can place it in a window or
    // parent of its choosing.
    return rootView;
  }

  @NonNull
  public static DlgScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; a non-null parent still supplies the layout params for that root, and
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.dlg_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgScanBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in this order and stop at the first absent view, so if both ivScan and
    // txtBarcode are missing only ivScan is reported.
    missingId: {
      id = R.id.ivOptions;
      // The lookup is generic and the result takes the declared type, so a view with this id but
      // of another class raises ClassCastException here, not the NullPointerException below.
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivReaderState;
      ImageView ivReaderState = ViewBindings.findChildViewById(rootView, id);
      if (ivReaderState == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutClearAll;
      LinearLayout layoutClearAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearAll == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.rvTagIds;
      RecyclerView rvTagIds = ViewBindings.findChildViewById(rootView, id);
      if (rvTagIds == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new DlgScanBinding((LinearLayout) rootView, ivOptions, ivReaderState, ivScan,
          layoutBarcode, layoutClearAll, layoutCopy, lblCount, linearLayout9, rvTagIds, txtBarcode);
    }
    // For example, a missing barcode field is reported as
    // "com.valtarex.assettracking:id/txtBarcode".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
