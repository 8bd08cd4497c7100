/*
 * Binds the activity_affix_labels layout to its root LinearLayout and ten named child views, among
 * them a TabLayout and a ViewPager2. The inflate overloads build the view tree and pass it to
 * bind. bind resolves every id in order and throws at the first one that is absent, so a returned
 * binding never holds a missing view. The private constructor sets each final field once.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAffixLabelsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This field is a ViewPager2, while the add-asset binding holds a ViewPager; each field type
   * follows the element class in its own layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Called only by bind, after all ten lookups have succeeded.
   */
  private ActivityAffixLabelsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSort, @NonNull TextView lblTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.layoutCancel = layoutCancel;
    this.layoutFilter = layoutFilter;
    this.layoutSearch = layoutSearch;
    this.layoutSort = layoutSort;
    this.lblTitle = lblTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach.
   */
  @NonNull
  public static ActivityAffixLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffixLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater returns the new root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_affix_labels, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffixLabelsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: for a layout without layoutSearch, the lookups from ivBack through layoutFilter
      // pass, and the break leaves id set to R.id.layoutSearch. Later views such as tabLayout are
      // never looked up.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Here the id is tabLayout in camel case, while the add-asset layout uses tab_layout; each
      // binding matches its own layout.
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

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout.
      return new ActivityAffixLabelsBinding((LinearLayout) rootView, ivBack, ivFilter, layoutCancel,
          layoutFilter, layoutSearch, layoutSort, lblTitle, tabLayout, viewPager, wikiIcon);
    }
    // Reached only by a break, after id was set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
