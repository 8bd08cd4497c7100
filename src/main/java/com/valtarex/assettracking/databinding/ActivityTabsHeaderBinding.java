/*
 * Binds the activity_tabs_header layout to typed fields so callers can reach its views without
 * their own lookups. inflate builds the view tree from that layout and passes it to bind, or a
 * caller can pass an existing tree to bind directly. bind finds six views beneath the root, uses
 * the CoordinatorLayout root itself as the seventh, and hands all of them to the private
 * constructor. If any lookup returns null, bind stops and throws a NullPointerException naming
 * that ID, so an instance is never built with an unset field.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valtarex.assettracking.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTabsHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this view, and htabMaincontent refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageView htabHeader;

  /**
   * This field is not found by ID: bind fills it by casting the root, so it is the same view as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final TabLayout htabTabs;

  @NonNull
  public final Toolbar htabToolbar;

  @NonNull
  public final ViewPager htabViewpager;

  private ActivityTabsHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout htabAppbar, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull ImageView htabHeader, @NonNull CoordinatorLayout htabMaincontent,
      @NonNull TabLayout htabTabs, @NonNull Toolbar htabToolbar, @NonNull ViewPager htabViewpager) {
    this.rootView = rootView;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.htabHeader = htabHeader;
    this.htabMaincontent = htabMaincontent;
    this.htabTabs = htabTabs;
    this.htabToolbar = htabToolbar;
    this.htabViewpager = htabViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true keeps inflate returning the layout's own
    // root rather than the parent. The root is then attached by hand just below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tabs_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it. Reaching
    // the return means every lookup succeeded, and because the lookups run in this order, only the
    // first missing view is reported.
    missingId: {
      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.htab_header;
      ImageView htabHeader = ViewBindings.findChildViewById(rootView, id);
      if (htabHeader == null) {
        break missingId;
      }

      // The root fills this role, so there is no lookup here and id is not updated. A root that is
      // not a CoordinatorLayout fails with ClassCastException, not the missing-view error.
      CoordinatorLayout htabMaincontent = (CoordinatorLayout) rootView;

      id = R.id.htab_tabs;
      TabLayout htabTabs = ViewBindings.findChildViewById(rootView, id);
      if (htabTabs == null) {
        break missingId;
      }

      id = R.id.htab_toolbar;
      Toolbar htabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabToolbar == null) {
        break missingId;
      }

      id = R.id.htab_viewpager;
      ViewPager htabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (htabViewpager == null) {
        break missingId;
      }

      return new ActivityTabsHeaderBinding((CoordinatorLayout) rootView, htabAppbar,
          htabCollapseToolbar, htabHeader, htabMaincontent, htabTabs, htabToolbar, htabViewpager);
    }
    // This turns the numeric ID left in id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
