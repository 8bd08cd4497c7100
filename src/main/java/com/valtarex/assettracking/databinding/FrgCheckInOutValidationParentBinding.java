/*
 * Holds the LinearLayout root of frg_check_in_out_validation_parent together with its TabLayout,
 * ViewPager2 and three LinearLayouts; instances come only from inflate or bind. bind resolves the
 * five children by id in declaration order. It either passes them to the private constructor or
 * throws a NullPointerException naming the first absent id. inflate only creates the view tree and
 * delegates to bind. TabLayout comes from the Material Components library and ViewPager2 from
 * AndroidX.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valtarex.assettracking.R;
import com.google.android.material.tabs.TabLayout;

public final class FrgCheckInOutValidationParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FrgCheckInOutValidationParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutSort, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutNext = layoutNext;
    this.layoutSort = layoutSort;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCheckInOutValidationParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCheckInOutValidationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: LayoutInflater would otherwise return parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.frg_check_in_out_validation_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCheckInOutValidationParentBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, and a break leaves it at the failed id. For a layout
    // lacking both layoutSort and viewPager, the checks stop at layoutSort and only that name is
    // reported.
    missingId: {
      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all five views were found. The cast requires the root to be a LinearLayout,
      // or a ClassCastException is thrown.
      return new FrgCheckInOutValidationParentBinding((LinearLayout) rootView, layoutCancel,
          layoutNext, layoutSort, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
