/*
 * Binds one item_sku_assignee_supplier tree to five typed child references. Its flow matches the
 * group-id item: inflate creates the views, and bind resolves each child by id and fails fast on
 * the first one it cannot find. The only other member returns the CardView root. Nothing is cached
 * beyond the final fields set once in the constructor. The divider and ivDelete ids are the same
 * R.id constants other bindings look up, so each one only has to be unique within this layout.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemSkuAssigneeSupplierBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutSupplierId;

  @NonNull
  public final TextView tvSupplierId;

  @NonNull
  public final TextView tvSupplierName;

  private ItemSkuAssigneeSupplierBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView ivDelete, @NonNull LinearLayout layoutSupplierId,
      @NonNull TextView tvSupplierId, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDelete = ivDelete;
    this.layoutSupplierId = layoutSupplierId;
    this.tvSupplierId = tvSupplierId;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuAssigneeSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent to size against or attach to, so the returned root
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuAssigneeSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as letting the
    // inflater attach. It keeps one path into bind whether or not the view was attached. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_sku_assignee_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuAssigneeSupplierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both tvSupplierId and
    // tvSupplierName were absent, only tvSupplierId would appear in the exception.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      // findChildViewById is generic, so the LinearLayout type is checked by the implicit cast on
      // assignment; a view of another class under this id throws ClassCastException rather than
      // returning null.
      LinearLayout layoutSupplierId = ViewBindings.findChildViewById(rootView, R.id.layoutSupplierId);
      if (layoutSupplierId == null) {
        id = R.id.layoutSupplierId;
        break missingId;
      }

      TextView tvSupplierId = ViewBindings.findChildViewById(rootView, R.id.tvSupplierId);
      if (tvSupplierId == null) {
        id = R.id.tvSupplierId;
        break missingId;
      }

      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, R.id.tvSupplierName);
      if (tvSupplierName == null) {
        id = R.id.tvSupplierName;
        break missingId;
      }

      return new ItemSkuAssigneeSupplierBinding((CardView) rootView, divider, ivDelete,
          layoutSupplierId, tvSupplierId, tvSupplierName);
    }
    // Reached only through a break, so id is always set here; the exception carries the resource
    // name, such as package:id/tvSupplierId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
