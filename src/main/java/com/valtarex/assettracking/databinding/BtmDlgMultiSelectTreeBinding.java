/*
 * Holds typed references to the root LinearLayout and six child views of the
 * btm_dlg_multi_select_tree layout. The inflate overloads create the tree and delegate to bind,
 * which also accepts a tree built elsewhere. bind resolves all six ids in order before
 * constructing the holder, so a returned instance has every field set. The first id that cannot be
 * found is reported in a NullPointerException.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgMultiSelectTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind once all six lookups have succeeded.
   */
  private BtmDlgMultiSelectTreeBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutSave,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutBack = layoutBack;
    this.layoutSave = layoutSave;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgMultiSelectTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attaching, so the root's layout attributes get no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgMultiSelectTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.btm_dlg_multi_select_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgMultiSelectTreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so a break leaves it on the failing view. If
    // etSearch, layoutBack and layoutSave resolve but progressBar does not, id is
    // R.id.progressBar, and rvItems and tvTitle are never searched.
    missingId: {
      id = R.id.etSearch;
      // Searches the descendants of rootView only; a matching id on a view of another class throws
      // a ClassCastException rather than breaking.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new BtmDlgMultiSelectTreeBinding((LinearLayout) rootView, etSearch, layoutBack,
          layoutSave, progressBar, rvItems, tvTitle);
    }
    // Reached only through a break; names the missing view by its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
