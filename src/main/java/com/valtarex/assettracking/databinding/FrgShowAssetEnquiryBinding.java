/*
 * Binds the top-level asset enquiry layout, whose LinearLayout root holds a Scanner view, a
 * TabLayout, a ViewPager2, an error TextView and three LinearLayouts. inflate builds the view tree
 * detached, adds it to a parent if asked, and passes the root to bind. bind looks up all seven
 * children by ID and, if one is absent, throws a NullPointerException naming the first one
 * missing. The resulting object is immutable and exposes each child as a public final field.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valtarex.assettracking.R;
import com.valtarex.components.Scanner;
import com.google.android.material.tabs.TabLayout;

public final class FrgShowAssetEnquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSensor;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Scanner is a custom view class, so the view with this ID in the XML must be that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and bind is its only caller, so every field is non-null once an instance exists.
   */
  private FrgShowAssetEnquiryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutSensor,
      @NonNull LinearLayout linearLayout9, @NonNull Scanner scanner,
      @NonNull TabLayout tabLayout, @NonNull TextView tvError, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutSave = layoutSave;
    this.layoutSensor = layoutSensor;
    this.linearLayout9 = linearLayout9;
    this.scanner = scanner;
    this.tabLayout = tabLayout;
    this.tvError = tvError;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowAssetEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowAssetEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.frg_show_asset_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgShowAssetEnquiryBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and the first null one jumps past the return to the throw below.
    missingId: {
      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutSensor;
      LinearLayout layoutSensor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensor == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.scanner;
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root of the wrong type would throw a ClassCastException.
      return new FrgShowAssetEnquiryBinding((LinearLayout) rootView, layoutSave, layoutSensor,
          linearLayout9, scanner, tabLayout, tvError, viewPager);
    }
    // id still holds whichever lookup broke out. For example, it holds R.id.tabLayout when the
    // first four children were found and the fifth was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
