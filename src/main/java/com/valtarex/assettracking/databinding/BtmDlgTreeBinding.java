/*
 * Wraps the btm_dlg_tree layout and holds typed references to its title, search field, back row,
 * root button, progress bar and item list, so callers need no repeated view lookups. Both inflate
 * overloads build the view hierarchy and then hand it to bind; a caller that already has the
 * inflated view can call bind directly. bind checks each required child in a fixed order. It
 * either builds the binding or throws a NullPointerException that names the first id it could not
 * find. Every field is final and is set once in the private constructor.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class BtmDlgTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  private BtmDlgTreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRoot,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItems,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRoot = btnRoot;
    this.etSearch = etSearch;
    this.layoutBack = layoutBack;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, the view to pass to a dialog or container; every call
    // returns the same instance.
    return rootView;
  }

  @NonNull
  public static BtmDlgTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still lets it build layout
    // params of the parent's type; attaching is done below, so the root is added at most once.
    View root = inflater.inflate(R.layout.btm_dlg_tree, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgTreeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. Checking
    // stops at the first absent child: if etSearch and tvTitle are both missing, only etSearch is
    // reported.
    missingId: {
      id = R.id.btnRoot;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches or rootView is not a ViewGroup.
      Button btnRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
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

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new BtmDlgTreeBinding((LinearLayout) rootView, btnRoot, etSearch, layoutBack,
          progressBar, rvItems, tvTitle);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
