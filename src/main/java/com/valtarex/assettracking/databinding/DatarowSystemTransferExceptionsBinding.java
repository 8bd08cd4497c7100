/*
 * Gives typed access to the datarow_system_transfer_exceptions row: two text labels inside a
 * LinearLayout root that is also exposed as deleteItemsLay. The inflate overloads build the view
 * and hand it to bind. bind checks that both labels exist before constructing the binding, and a
 * missing label raises a NullPointerException naming its resource.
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

public final class DatarowSystemTransferExceptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, not a separate child; bind assigns it from the root rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout deleteItemsLay;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  private DatarowSystemTransferExceptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteItemsLay, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2) {
    this.rootView = rootView;
    this.deleteItemsLay = deleteItemsLay;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowSystemTransferExceptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowSystemTransferExceptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_system_transfer_exceptions, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowSystemTransferExceptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The child lookups below search beneath the root, so they cannot match the root's own ID;
      // this view is therefore taken from the root by cast, which throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout deleteItemsLay = (LinearLayout) rootView;

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblColumn2;
      TextView lblColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn2 == null) {
        break missingId;
      }

      return new DatarowSystemTransferExceptionsBinding((LinearLayout) rootView, deleteItemsLay,
          lblColumn1, lblColumn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
