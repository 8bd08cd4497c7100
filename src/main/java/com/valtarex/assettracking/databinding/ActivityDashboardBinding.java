/*
 * Maps the dashboard layout, R.layout.activity_dashboard, to typed fields for a screen built
 * around a WebView. There is a back icon, a title label, a text label named loadingIndicator and a
 * WikiIcon. inflate creates the views and bind collects them. The root LinearLayout is also
 * exposed as assetEnquiryMainLayout, so the two fields refer to one object. A missing required
 * view stops binding with an exception rather than a partly filled object.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetEnquiryMainLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView loadingIndicator;

  @NonNull
  public final WebView mainWebView;

  @NonNull
  public final WikiIcon wikiIcon;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetEnquiryMainLayout, @NonNull ImageView ivBack,
      @NonNull TextView lblTitle, @NonNull TextView loadingIndicator,
      @NonNull WebView mainWebView, @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.assetEnquiryMainLayout = assetEnquiryMainLayout;
    this.ivBack = ivBack;
    this.lblTitle = lblTitle;
    this.loadingIndicator = loadingIndicator;
    this.mainWebView = mainWebView;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached; the caller is expected to place getRoot()
    // itself, for example as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated layout's own root. With true,
    // the inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The root itself serves as assetEnquiryMainLayout, so this field needs no lookup or null
      // check. The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout assetEnquiryMainLayout = (LinearLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      TextView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mainWebView;
      // The element type is taken from the assignment, so a view with this id that is not a
      // WebView fails with a ClassCastException, not the missing-view message.
      WebView mainWebView = ViewBindings.findChildViewById(rootView, id);
      if (mainWebView == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((LinearLayout) rootView, assetEnquiryMainLayout, ivBack,
          lblTitle, loadingIndicator, mainWebView, wikiIcon);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // an id unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, never as a null return, so every
    // binding a caller holds has all six fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
