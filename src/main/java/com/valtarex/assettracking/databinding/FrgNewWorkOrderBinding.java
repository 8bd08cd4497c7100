/*
 * Binds the views of the frg_new_work_order layout, including a Scanner component, three EditText
 * fields and three ImageView fields, to typed fields. inflate builds the hierarchy and passes its
 * root to bind. bind looks up fifteen required children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. Only a full set reaches the private
 * constructor, and getRoot then returns the root cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.Scanner;

public final class FrgNewWorkOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etSerialNo;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanSerialNo;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNext;

  /**
   * Declared as com.valtarex.components.Scanner, so the view under R.id.scanner must be that class
   * or a subclass. Otherwise its assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvNonPm;

  @NonNull
  public final TextView tvPm;

  /**
   * Only bind calls this, after checking every argument for null; the NonNull annotations depend
   * on that check.
   */
  private FrgNewWorkOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etAssetId,
      @NonNull EditText etSerialNo, @NonNull EditText etTagId, @NonNull ImageView ivScanAssetId,
      @NonNull ImageView ivScanSerialNo, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutNext,
      @NonNull Scanner scanner, @NonNull TextView tvBack, @NonNull TextView tvContentMessage,
      @NonNull TextView tvNonPm, @NonNull TextView tvPm) {
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etSerialNo = etSerialNo;
    this.etTagId = etTagId;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanSerialNo = ivScanSerialNo;
    this.ivScanTagId = ivScanTagId;
    this.layoutBack = layoutBack;
    this.layoutClear = layoutClear;
    this.layoutContent = layoutContent;
    this.layoutNext = layoutNext;
    this.scanner = scanner;
    this.tvBack = tvBack;
    this.tvContentMessage = tvContentMessage;
    this.tvNonPm = tvNonPm;
    this.tvPm = tvPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static FrgNewWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNewWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // without adding it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.frg_new_work_order, parent, false);
    // When attachToParent is true, addView is called on parent, so a non-null parent is required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must hold all fifteen ids below as descendants and be a LinearLayout itself; the cast
   * runs only after every lookup succeeds.
   */
  @NonNull
  public static FrgNewWorkOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.etAssetId;
      // findChildViewById searches below rootView and yields null when no descendant has the id.
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etSerialNo;
      EditText etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
        break missingId;
      }

      id = R.id.etTagId;
      EditText etTagId = ViewBindings.findChildViewById(rootView, id);
      if (etTagId == null) {
        break missingId;
      }

      id = R.id.ivScanAssetId;
      ImageView ivScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetId == null) {
        break missingId;
      }

      id = R.id.ivScanSerialNo;
      ImageView ivScanSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerialNo == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.scanner;
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvContentMessage;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tvNonPm;
      TextView tvNonPm = ViewBindings.findChildViewById(rootView, id);
      if (tvNonPm == null) {
        break missingId;
      }

      id = R.id.tvPm;
      TextView tvPm = ViewBindings.findChildViewById(rootView, id);
      if (tvPm == null) {
        break missingId;
      }

      // Argument order must match the constructor, since several parameters share a type and a
      // swap would compile unnoticed.
      return new FrgNewWorkOrderBinding((LinearLayout) rootView, etAssetId, etSerialNo, etTagId,
          ivScanAssetId, ivScanSerialNo, ivScanTagId, layoutBack, layoutClear, layoutContent,
          layoutNext, scanner, tvBack, tvContentMessage, tvNonPm, tvPm);
    }
    // Example: if only tvPm is missing, all fourteen earlier lookups pass, id ends as R.id.tvPm,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
