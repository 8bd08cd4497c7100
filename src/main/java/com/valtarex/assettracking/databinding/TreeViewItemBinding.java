/*
 * Binds tree_view_item, a LinearLayout row holding a CheckBox and two TextViews for an item's
 * description and level. Each inflate overload hands the inflated root to bind, which looks up the
 * three children by id. The first missing id is reported in a NullPointerException, so a returned
 * binding has every field set.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class TreeViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox treeViewItemCheckbox;

  @NonNull
  public final TextView treeViewItemDescription;

  @NonNull
  public final TextView treeViewItemLevel;

  private TreeViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox treeViewItemCheckbox, @NonNull TextView treeViewItemDescription,
      @NonNull TextView treeViewItemLevel) {
    this.rootView = rootView;
    this.treeViewItemCheckbox = treeViewItemCheckbox;
    this.treeViewItemDescription = treeViewItemDescription;
    this.treeViewItemLevel = treeViewItemLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tree_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeViewItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // With the checkbox present but tree_view_item_description absent, the block breaks at the
    // second lookup and the error names that description id; the level view is not searched.
    missingId: {
      id = R.id.tree_view_item_checkbox;
      CheckBox treeViewItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (treeViewItemCheckbox == null) {
        break missingId;
      }

      id = R.id.tree_view_item_description;
      TextView treeViewItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (treeViewItemDescription == null) {
        break missingId;
      }

      id = R.id.tree_view_item_level;
      TextView treeViewItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (treeViewItemLevel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The fields are final, so the binding keeps pointing
      // to these same views for its lifetime.
      return new TreeViewItemBinding((LinearLayout) rootView, treeViewItemCheckbox,
          treeViewItemDescription, treeViewItemLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
