/*
 * Binds the tree_view layout, a LinearLayout root holding one TreeViewList from the pl.polidea
 * treeview library under the id mainTreeView. bind checks only that child and throws a
 * NullPointerException naming it when it is absent.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

import pl.polidea.treeview.TreeViewList;

public final class TreeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TreeViewList mainTreeView;

  private TreeViewBinding(@NonNull LinearLayout rootView, @NonNull TreeViewList mainTreeView) {
    this.rootView = rootView;
    this.mainTreeView = mainTreeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not parent, because attachment is done separately by
    // addView when requested.
    View root = inflater.inflate(R.layout.tree_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.mainTreeView;
      // The result is assigned as a TreeViewList, so a view with this id of another class fails
      // with ClassCastException.
      TreeViewList mainTreeView = ViewBindings.findChildViewById(rootView, id);
      if (mainTreeView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new TreeViewBinding((LinearLayout) rootView, mainTreeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
