/*
 * Wraps the maintenance screen: a toolbar row with a back image, a title text and a WikiIcon, plus
 * a FrameLayout container. Both inflate overloads end in bind, which finds all five views under
 * the root in order. bind returns one holder with them or throws naming the first one absent.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class ActivityMaintenanceBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * WikiIcon is an app view class. The lookup casts to it, so a view with this ID of a different
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Private, so instances come only from bind once all five views are known to be non-null.
   */
  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutToolbar, @NonNull TextView tvTitle,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so layout params are applied only when the caller adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. Attachment is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the ID of the missing view.
    int id;
    // Sets id before each lookup so a break leaves it on the view that was not found. The order
    // fixes which one is reported when several are absent.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, container, ivBack,
          layoutToolbar, tvTitle, wikiIcon);
    }
    // Turns the saved ID into its resource name, such as one ending ":id/wikiIcon", and fails with
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
