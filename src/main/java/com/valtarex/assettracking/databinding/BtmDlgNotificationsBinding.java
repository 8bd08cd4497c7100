/*
 * Binds the notification-sheet layout's four views with ids into final typed fields. The static
 * inflate methods build the layout and then call bind, which looks up each id under the root and
 * throws on the first one that is missing. Because of this, a binding object exists only when
 * every referenced view is present.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Typed view references for btm_dlg_notifications (the notification history sheet), whose root is a
 * LinearLayout.
 */
public final class BtmDlgNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private BtmDlgNotificationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutRefresh, @NonNull RecyclerView rvNotifications, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutRefresh = layoutRefresh;
    this.rvNotifications = rvNotifications;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout, the form used when a dialog or sheet sets its own content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand afterwards, so one path serves both cases. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.btm_dlg_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgNotificationsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    // Each failed lookup leaves the labelled block early and skips the constructor call.
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new BtmDlgNotificationsBinding((LinearLayout) rootView, layoutBack, layoutRefresh, rvNotifications, tvEmpty);
    }
    // getResourceName gives the full "package:id/name", so the message shows exactly which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
