/*
 * Binds the drawing screen's layout, R.layout.activity_draw, whose root is a RelativeLayout. It
 * holds a DrawView canvas and a set of LinearLayout button areas for cancel, save, undo, redo and
 * tools, with undo and redo each paired with an icon and a label. inflate creates the tree and
 * bind looks up all eleven views by id, stopping at the first absent one. getRoot returns the
 * RelativeLayout. Callers use the fields to reach the canvas and its controls after the single
 * bind call.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.salario.drawview.views.DrawView;

public final class ActivityDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutRedo;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final LinearLayout layoutUndo;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvUndo;

  /**
   * Only bind calls this, passing views it has already checked for null, so none of the eleven
   * fields can be null.
   */
  private ActivityDrawBinding(@NonNull RelativeLayout rootView, @NonNull DrawView drawView,
      @NonNull ImageView ivRedo, @NonNull ImageView ivUndo, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutRedo,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutTools,
      @NonNull LinearLayout layoutUndo, @NonNull TextView tvRedo, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.layoutButtons = layoutButtons;
    this.layoutCancel = layoutCancel;
    this.layoutRedo = layoutRedo;
    this.layoutSave = layoutSave;
    this.layoutTools = layoutTools;
    this.layoutUndo = layoutUndo;
    this.tvRedo = tvRedo;
    this.tvUndo = tvUndo;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, matching this layout's root, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root detached, so the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is appended to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Eleven lookups in a fixed order, each setting id before searching. If both drawView and
    // tvUndo are missing, drawView is reported because its check runs first and ends the block.
    missingId: {
      id = R.id.drawView;
      // DrawView comes from an external library package. The cast to it is inferred from this
      // variable, so a view with this id of another class fails with a ClassCastException instead
      // of the missing-view message.
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutRedo;
      LinearLayout layoutRedo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedo == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutTools;
      LinearLayout layoutTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutTools == null) {
        break missingId;
      }

      id = R.id.layoutUndo;
      LinearLayout layoutUndo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndo == null) {
        break missingId;
      }

      id = R.id.tvRedo;
      TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      // The root cast assumes activity_draw's top element is a RelativeLayout. Any other root
      // class throws a ClassCastException here, after all eleven lookups have already passed.
      return new ActivityDrawBinding((RelativeLayout) rootView, drawView, ivRedo, ivUndo,
          layoutButtons, layoutCancel, layoutRedo, layoutSave, layoutTools, layoutUndo, tvRedo,
          tvUndo);
    }
    // Reached only after a break, so id holds the lookup that failed. getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown rather than returning null, so callers of bind or inflate
    // never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
