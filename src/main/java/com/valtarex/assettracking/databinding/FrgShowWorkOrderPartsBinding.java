/*
 * Wraps an inflated frg_show_work_order_parts view tree, whose top view is a NestedScrollView, and
 * exposes its required child views as typed final fields. The inflate overloads create the tree
 * and pass its top view to bind. bind checks each required id in a fixed order, then either
 * constructs the binding or throws with the first missing id. The top view also fills PartsUsed,
 * so that field and getRoot() are the same object.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgShowWorkOrderPartsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled by casting the root view rather than by an id lookup, so it is the same
   * NestedScrollView that getRoot() returns.
   */
  @NonNull
  public final NestedScrollView PartsUsed;

  @NonNull
  public final EditText etScan;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutSite;

  @NonNull
  public final LinearLayout layoutSiteFull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvScanLabel;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSpareInventory;

  @NonNull
  public final TextView tvTag;

  /**
   * Argument order must match the call in bind; the TextView parameters are interchangeable by
   * type, so a swap would compile and misassign fields.
   */
  private FrgShowWorkOrderPartsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView PartsUsed, @NonNull EditText etScan, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutSite,
      @NonNull LinearLayout layoutSiteFull, @NonNull RecyclerView rv, @NonNull TextView tvAsset,
      @NonNull TextView tvScanLabel, @NonNull TextView tvSite, @NonNull TextView tvSku,
      @NonNull TextView tvSpareInventory, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.PartsUsed = PartsUsed;
    this.etScan = etScan;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.layoutSite = layoutSite;
    this.layoutSiteFull = layoutSiteFull;
    this.rv = rv;
    this.tvAsset = tvAsset;
    this.tvScanLabel = tvScanLabel;
    this.tvSite = tvSite;
    this.tvSku = tvSku;
    this.tvSpareInventory = tvSpareInventory;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static FrgShowWorkOrderPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowWorkOrderPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the returned view is the layout's own top view, not the parent;
    // bind depends on receiving that top view.
    View root = inflater.inflate(R.layout.frg_show_work_order_parts, parent, false);
    // Attaching is done manually after inflation; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgShowWorkOrderPartsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException before any missing id can be reported.
      NestedScrollView PartsUsed = (NestedScrollView) rootView;

      // id is assigned before each lookup so a failed check breaks out with the failing id. Checks
      // run in field order; with rv and tvSku both absent, the message names rv.
      id = R.id.etScan;
      EditText etScan = ViewBindings.findChildViewById(rootView, id);
      if (etScan == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutSite;
      RelativeLayout layoutSite = ViewBindings.findChildViewById(rootView, id);
      if (layoutSite == null) {
        break missingId;
      }

      id = R.id.layoutSiteFull;
      LinearLayout layoutSiteFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiteFull == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvScanLabel;
      TextView tvScanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLabel == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvSpareInventory;
      TextView tvSpareInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvSpareInventory == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so each field passed to the constructor
      // is non-null.
      return new FrgShowWorkOrderPartsBinding((NestedScrollView) rootView, PartsUsed, etScan,
          ivScan, ivSearch, layoutSite, layoutSiteFull, rv, tvAsset, tvScanLabel, tvSite, tvSku,
          tvSpareInventory, tvTag);
    }
    // getResourceName yields the full name in package:id/entry form, so a missing tvTag produces a
    // message ending in ":id/tvTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
