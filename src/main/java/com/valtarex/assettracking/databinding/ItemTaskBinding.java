/*
 * Binds the item_task tree, a CardView root that holds a checkbox, a RelativeLayout with id root,
 * and a required-marker text view. inflate creates the views and bind resolves them. bind throws
 * NullPointerException naming the first missing id in lookup order.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The same object as rootView, cast from it in bind without an id lookup.
   */
  @NonNull
  public final CardView cv;

  /**
   * A child RelativeLayout found by R.id.root. It is not the tree's root view, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvRequired;

  private ItemTaskBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull CardView cv, @NonNull RelativeLayout root, @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cv = cv;
    this.root = root;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches it, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a CardView throws ClassCastException
      // before root and tvRequired are looked up.
      CardView cv = (CardView) rootView;

      RelativeLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
      if (root == null) {
        id = R.id.root;
        break missingId;
      }

      TextView tvRequired = ViewBindings.findChildViewById(rootView, R.id.tvRequired);
      if (tvRequired == null) {
        id = R.id.tvRequired;
        break missingId;
      }

      // rootView is cast a second time here, so cv and the root field end up as the same CardView.
      return new ItemTaskBinding((CardView) rootView, checkBox, cv, root, tvRequired);
    }
    // Only checkBox, root or tvRequired can reach here, named in a form like
    // package:id/tvRequired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
