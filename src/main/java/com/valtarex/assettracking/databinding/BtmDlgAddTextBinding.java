/*
 * Inflates the btm_dlg_add_text layout, or wraps a view that is already inflated, and exposes its
 * root and nine required child views as typed final fields. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every instance has all of its fields
 * resolved. The root must be a LinearLayout and must contain each looked-up ID somewhere below it.
 * Otherwise bind throws rather than returning a partial binding.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgAddTextBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartSpeech;

  @NonNull
  public final View dividerClear;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private BtmDlgAddTextBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartSpeech,
      @NonNull View dividerClear, @NonNull EditText etDescription, @NonNull ImageView ivSave,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutSave, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartSpeech = btnStartSpeech;
    this.dividerClear = dividerClear;
    this.etDescription = etDescription;
    this.ivSave = ivSave;
    this.layoutBack = layoutBack;
    this.layoutClear = layoutClear;
    this.layoutSave = layoutSave;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent is
    // still used to build the root's layout parameters. Attaching happens only through addView
    // below.
    View root = inflater.inflate(R.layout.btm_dlg_add_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgAddTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. Control then reaches
    // the throw with id still holding the ID that was not found.
    missingId: {
      // Lookups run in field order. If both ivSave and tvTitle were absent, ivSave would be
      // reported because it is checked first.
      id = R.id.btnStartSpeech;
      Button btnStartSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSpeech == null) {
        break missingId;
      }

      id = R.id.dividerClear;
      View dividerClear = ViewBindings.findChildViewById(rootView, id);
      if (dividerClear == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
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

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException here even when every child was found.
      return new BtmDlgAddTextBinding((LinearLayout) rootView, btnStartSpeech, dividerClear,
          etDescription, ivSave, layoutBack, layoutClear, layoutSave, tvSave, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
