/*
 * Binds the row view inflated from item_checkout_service to two text views, tvName and tvValue.
 * inflate creates the view and passes it to bind, which requires both ids and fails with the
 * missing name otherwise. The instance keeps only references and does not change after it is
 * built.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Typed references to the views with ids in item_checkout_service (written the way the view-binding generator writes them).
 */
public final class ItemCheckoutServiceBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so changing the layout's top element type means
   * changing this field too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemCheckoutServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the inflated root has no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this row's root; it is added to parent
    // just below if asked.
    View root = inflater.inflate(R.layout.item_checkout_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemCheckoutServiceBinding((LinearLayout) rootView, tvName, tvValue);
    }
    // Builds the message from the resource name of the id that failed and throws
    // NullPointerException; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
