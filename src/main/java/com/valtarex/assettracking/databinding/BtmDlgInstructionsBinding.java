/*
 * Wraps the btm_dlg_instructions layout in a holder with typed fields for its root LinearLayout
 * and eight child views. The inflate overloads create the tree and pass its root to bind, or a
 * caller can pass an existing tree to bind directly. bind looks up the eight ids in a fixed order
 * and builds the holder only when each lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private BtmDlgInstructionsBinding(@NonNull LinearLayout rootView, @NonNull View btnDivider,
      @NonNull ImageView ivAdd, @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutBack,
      @NonNull FrameLayout layoutEmpty, @NonNull RecyclerView rv, @NonNull TextView tvAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.ivAdd = ivAdd;
    this.layoutAdd = layoutAdd;
    this.layoutBack = layoutBack;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the layout's root attributes get no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView call below. A true attachToParent needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.btm_dlg_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failing view. If
    // btnDivider is absent, id stays R.id.btnDivider and the other seven ids are never searched.
    missingId: {
      id = R.id.btnDivider;
      // Searches only the children below rootView; a view of the wrong class with a matching id
      // fails the cast in later typed lookups instead of breaking.
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      FrameLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after every
      // child was found.
      return new BtmDlgInstructionsBinding((LinearLayout) rootView, btnDivider, ivAdd, layoutAdd,
          layoutBack, layoutEmpty, rv, tvAdd, tvTitle);
    }
    // Reached only through a break; converts the numeric id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
