/*
 * Inflates the btm_dlg_assign_sku layout, or binds a view that is already inflated, and exposes
 * its LinearLayout root and nineteen required children. These cover EditText, ImageView,
 * LinearLayout, RelativeLayout, ProgressBar, two RecyclerView and eight TextView fields. Both
 * inflate overloads pass their result to bind, the sole caller of the private constructor. bind
 * checks each child in a fixed order and throws on the first one it cannot find, so every field of
 * a returned instance is non-null. Callers own the returned views and wire adapters or listeners
 * onto these fields themselves.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgAssignSkuBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. The LinearLayout type matches the cast bind applies to
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * The only RelativeLayout field. If the layout declared a different class under this ID, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutCategoryRoot;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBarSearch;

  /**
   * rv and rvSearch are separate RecyclerView instances found under two distinct IDs. Each needs
   * its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryTab;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all nineteen lookups have succeeded.
   */
  private BtmDlgAssignSkuBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutCategory, @NonNull LinearLayout layoutCategoryRoot,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutSearch,
      @NonNull ProgressBar progressBarSearch, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvAsset, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryTab, @NonNull TextView tvEmpty, @NonNull TextView tvGroupId,
      @NonNull TextView tvSave, @NonNull TextView tvSupplier, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.layoutBack = layoutBack;
    this.layoutCategory = layoutCategory;
    this.layoutCategoryRoot = layoutCategoryRoot;
    this.layoutSave = layoutSave;
    this.layoutSearch = layoutSearch;
    this.progressBarSearch = progressBarSearch;
    this.rv = rv;
    this.rvSearch = rvSearch;
    this.tvAsset = tvAsset;
    this.tvCategory = tvCategory;
    this.tvCategoryTab = tvCategoryTab;
    this.tvEmpty = tvEmpty;
    this.tvGroupId = tvGroupId;
    this.tvSave = tvSave;
    this.tvSupplier = tvSupplier;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgAssignSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no layout parameters come from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgAssignSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The parent, when given, still supplies the
    // root's layout parameters, and attaching is done manually below.
    View root = inflater.inflate(R.layout.btm_dlg_assign_sku, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, but the lookups search below the root, so the result is the
    // same either way.
    return bind(root);
  }

  @NonNull
  public static BtmDlgAssignSkuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block, bypassing the return. The code after it then
    // builds the error from the id of the failed lookup.
    missingId: {
      // Checks run in declaration order. If progressBarSearch and tvEmpty were both absent,
      // progressBarSearch would be reported and tvEmpty never checked.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      // findChildViewById is generic, so the result is cast to the declared field type on
      // assignment. An ID bound to an unexpected widget class throws here rather than failing
      // later.
      RelativeLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutCategoryRoot;
      LinearLayout layoutCategoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryRoot == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryTab;
      TextView tvCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTab == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGroupId;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      // This is the final check. Reaching the return means all nineteen children were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException despite the successful lookups.
      return new BtmDlgAssignSkuBinding((LinearLayout) rootView, etSearch, ivScan, ivSearch,
          layoutBack, layoutCategory, layoutCategoryRoot, layoutSave, layoutSearch,
          progressBarSearch, rv, rvSearch, tvAsset, tvCategory, tvCategoryTab, tvEmpty, tvGroupId,
          tvSave, tvSupplier, tvTitle);
    }
    // The full package:type/entry resource name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that no binding with an unresolved field can be
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
