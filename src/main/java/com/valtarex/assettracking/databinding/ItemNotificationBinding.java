/*
 * Binds the row view inflated from item_notification to an icon and four text views: tvBody,
 * tvDate, tvTitle and tvWoNo. inflate creates the view and calls bind, which finds each id under
 * the root in a fixed order and throws if any is absent. The binding keeps only final references
 * and holds no state beyond them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Typed references to the views with ids in item_notification (written the way the view-binding generator writes them).
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout with another top element fails there
   * before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWoNo;

  /**
   * Private; bind has already checked every argument, which makes the NonNull fields hold.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvBody, @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvWoNo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvWoNo = tvWoNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the view must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block goes to the throw below; the return at its end needs all five
    // views.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWoNo;
      TextView tvWoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWoNo == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayout) rootView, ivIcon, tvBody, tvDate, tvTitle, tvWoNo);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
