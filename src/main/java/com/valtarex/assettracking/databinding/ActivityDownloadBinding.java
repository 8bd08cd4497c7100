/*
 * Binds the download screen's layout, R.layout.activity_download, to typed fields. It has back,
 * create and refresh areas, title, subtitle and message labels, a ListView named lstDownload, a
 * RelativeLayout named viewAssetMain, and a WikiIcon. inflate creates the tree and bind resolves
 * ten ids one after another, giving up at the first that cannot be found. getRoot returns the
 * LinearLayout root. Callers receive either a binding with every field filled or a
 * NullPointerException naming the view that was missing.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutCreate;

  @NonNull
  public final LinearLayout layoutRefresh;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ListView lstDownload;

  @NonNull
  public final RelativeLayout viewAssetMain;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Private, so the ten views can only arrive here through bind's lookups; the fields are final
   * and stay fixed to these view objects.
   */
  private ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutCreate,
      @NonNull LinearLayout layoutRefresh, @NonNull TextView lblMessage,
      @NonNull TextView lblSubTitle, @NonNull TextView lblTitle, @NonNull ListView lstDownload,
      @NonNull RelativeLayout viewAssetMain, @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBack = layoutBack;
    this.layoutCreate = layoutCreate;
    this.layoutRefresh = layoutRefresh;
    this.lblMessage = lblMessage;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.lstDownload = lstDownload;
    this.viewAssetMain = viewAssetMain;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the usual form when the root becomes an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take layout params sized for parent
    // without being added yet; the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ten lookups run in field order, each updating id first. If a layout lacks both layoutRefresh
    // and lstDownload, layoutRefresh is reported, since its check comes earlier and the block is
    // left at that point.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutCreate;
      LinearLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblSubTitle;
      TextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lstDownload;
      // The generic return type is inferred from the variable, so a view with this id of another
      // class fails with a ClassCastException on assignment rather than reaching the break.
      ListView lstDownload = ViewBindings.findChildViewById(rootView, id);
      if (lstDownload == null) {
        break missingId;
      }

      id = R.id.viewAssetMain;
      RelativeLayout viewAssetMain = ViewBindings.findChildViewById(rootView, id);
      if (viewAssetMain == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of activity_download; any other root class
      // throws a ClassCastException here.
      return new ActivityDownloadBinding((LinearLayout) rootView, ivBack, layoutBack, layoutCreate,
          layoutRefresh, lblMessage, lblSubTitle, lblTitle, lstDownload, viewAssetMain, wikiIcon);
    }
    // Only reached through a break, with id naming the lookup that returned null. For a layout
    // without lstDownload the message ends with the resource name of R.id.lstDownload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
