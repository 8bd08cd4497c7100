/*
 * Binds the item_sku_search_assignee row, whose RelativeLayout root is exposed twice, as getRoot
 * and as the layout field. Only one child, tvName, is looked up by id. inflate creates the tree
 * and passes it to bind, which throws NullPointerException if tvName is absent.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemSkuSearchAssigneeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root into it instead of looking up an id, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvName;

  private ItemSkuSearchAssigneeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuSearchAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuSearchAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below by addView, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sku_search_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuSearchAssigneeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    // Only tvName can fail to be found, so a throw here always names that id.
    missingId: {
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // layout and the first argument are both the cast root, so the constructor receives one view
      // in two slots.
      return new ItemSkuSearchAssigneeBinding((RelativeLayout) rootView, layout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
