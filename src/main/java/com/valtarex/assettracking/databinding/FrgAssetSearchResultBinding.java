/*
 * Inflates frg_asset_search_result, or binds an existing root, and holds typed references to its
 * LinearLayout root and nine required children, among them a RecyclerView and several TextViews
 * and nested layouts. Both inflate overloads route through bind, which checks each ID in
 * alphabetical order and throws on the first missing one, so a returned instance always has every
 * field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgAssetSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvTotalFound;

  /**
   * Four parameters are LinearLayouts and three are TextViews, so swapped arguments would compile;
   * keep the order in bind matching this signature.
   */
  private FrgAssetSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutSort, @NonNull LinearLayout linearLayout9,
      @NonNull RecyclerView rv, @NonNull TextView tvImage, @NonNull TextView tvList,
      @NonNull TextView tvTotalFound) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.layoutCancel = layoutCancel;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.linearLayout9 = linearLayout9;
    this.rv = rv;
    this.tvImage = tvImage;
    this.tvList = tvList;
    this.tvTotalFound = tvTotalFound;
  }

  /**
   * Overrides the View return type of ViewBinding with LinearLayout, so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAssetSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAssetSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below; attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.frg_asset_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAssetSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it identifies the first absent view.
    missingId: {
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // R.id.rv is also looked up in FrgAffixLabelsBinding; the search is limited to rootView's
      // subtree, so each binding finds the view in its own layout.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvList;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvTotalFound;
      TextView tvTotalFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFound == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FrgAssetSearchResultBinding((LinearLayout) rootView, ivFilter, layoutCancel,
          layoutFilter, layoutSort, linearLayout9, rv, tvImage, tvList, tvTotalFound);
    }
    // Example: if ivFilter and layoutCancel are found but layoutFilter is missing, id is
    // R.id.layoutFilter and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
