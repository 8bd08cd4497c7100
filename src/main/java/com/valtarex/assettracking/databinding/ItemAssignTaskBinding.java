/*
 * Binds the item_assign_task layout, a CardView root holding a CheckBox and a LinearLayout, to
 * typed fields. Either inflate overload, or a view supplied directly, goes through bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemAssignTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * This view is looked up by id beneath the root and is a separate object from the CardView that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private ItemAssignTaskBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. Attaching happens in the
    // following step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to CardView here, so a root of another type fails
      // with a ClassCastException.
      return new ItemAssignTaskBinding((CardView) rootView, checkBox, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
