/*
 * Holds direct references to the five id'd child views of one item_sku_assignee_group_id tree, so
 * callers never repeat view lookups. Either inflate overload builds the tree and hands it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It resolves every child once, in
 * a fixed order, and then builds the instance through the private constructor. The instance keeps
 * no other state; its references are the views of the tree they came from.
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

public final class ItemSkuAssigneeGroupIdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutGroupId;

  @NonNull
  public final TextView tvAssetGroupId;

  @NonNull
  public final TextView tvTotalAssets;

  private ItemSkuAssigneeGroupIdBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView ivDelete, @NonNull LinearLayout layoutGroupId,
      @NonNull TextView tvAssetGroupId, @NonNull TextView tvTotalAssets) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDelete = ivDelete;
    this.layoutGroupId = layoutGroupId;
    this.tvAssetGroupId = tvAssetGroupId;
    this.tvTotalAssets = tvTotalAssets;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuAssigneeGroupIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to build layout params from,
    // and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuAssigneeGroupIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // never left to the inflater; it is done by addView below, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_sku_assignee_group_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuAssigneeGroupIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup stores its id and breaks out of the labelled block, so only the first missing
    // view in this order is reported. Reaching the return means all five were found.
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

      LinearLayout layoutGroupId = ViewBindings.findChildViewById(rootView, R.id.layoutGroupId);
      if (layoutGroupId == null) {
        id = R.id.layoutGroupId;
        break missingId;
      }

      TextView tvAssetGroupId = ViewBindings.findChildViewById(rootView, R.id.tvAssetGroupId);
      if (tvAssetGroupId == null) {
        id = R.id.tvAssetGroupId;
        break missingId;
      }

      TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, R.id.tvTotalAssets);
      if (tvTotalAssets == null) {
        id = R.id.tvTotalAssets;
        break missingId;
      }

      return new ItemSkuAssigneeGroupIdBinding((CardView) rootView, divider, ivDelete, layoutGroupId,
          tvAssetGroupId, tvTotalAssets);
    }
    // Turns the numeric id into its resource name, of the form package:id/divider, so the
    // exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
