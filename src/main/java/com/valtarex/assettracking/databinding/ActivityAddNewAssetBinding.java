/*
 * Binds the activity_add_new_asset layout to typed references to its seventeen named child views,
 * held next to the root LinearLayout. inflate builds the view tree without attaching it, adds it
 * to the parent only when asked, then passes it to bind. bind looks up every id in a fixed order
 * and throws at the first one that is absent, so a binding object exists only when all seventeen
 * children were found. The private constructor only stores what bind found.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valtarex.assettracking.R;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAddNewAssetBinding implements ViewBinding {
  /**
   * The inflated layout itself. getRoot returns it, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final RelativeLayout layoutRegistered;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * The pager, the tab layout and its two tab items are all required, like every other field here.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TabItem tabItemAttributes;

  @NonNull
  public final TabItem tabItemDetails;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvShowRegistered;

  @NonNull
  public final TextView tvTotalFailed;

  @NonNull
  public final TextView tvTotalRegistered;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityAddNewAssetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutCopy, @NonNull LinearLayout layoutNew,
      @NonNull RelativeLayout layoutRegistered, @NonNull LinearLayout layoutSave,
      @NonNull TextView lblTitle, @NonNull LinearLayout linearLayout8, @NonNull ViewPager pager,
      @NonNull Scanner scanner, @NonNull TabItem tabItemAttributes, @NonNull TabItem tabItemDetails,
      @NonNull TabLayout tabLayout, @NonNull TextView tvError, @NonNull TextView tvShowRegistered,
      @NonNull TextView tvTotalFailed, @NonNull TextView tvTotalRegistered,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCopy = layoutCopy;
    this.layoutNew = layoutNew;
    this.layoutRegistered = layoutRegistered;
    this.layoutSave = layoutSave;
    this.lblTitle = lblTitle;
    this.linearLayout8 = linearLayout8;
    this.pager = pager;
    this.scanner = scanner;
    this.tabItemAttributes = tabItemAttributes;
    this.tabItemDetails = tabItemDetails;
    this.tabLayout = tabLayout;
    this.tvError = tvError;
    this.tvShowRegistered = tvShowRegistered;
    this.tvTotalFailed = tvTotalFailed;
    this.tvTotalRegistered = tvTotalRegistered;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityAddNewAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent shape the layout params, but it returns the inflated root
    // rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_add_new_asset, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewAssetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw, with id still
    // holding the failing id.
    missingId: {
      // Example: if only tvError is missing, the lookups from ivBack through tabLayout pass, id is
      // R.id.tvError when the break runs, and the exception names that id.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutRegistered;
      RelativeLayout layoutRegistered = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegistered == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scanner;
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      // The tab item ids use underscores, unlike the field names tabItemAttributes and
      // tabItemDetails.
      id = R.id.tabItem_Attributes;
      TabItem tabItemAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tabItemAttributes == null) {
        break missingId;
      }

      id = R.id.tabItem_Details;
      TabItem tabItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabItemDetails == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvShowRegistered;
      TextView tvShowRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRegistered == null) {
        break missingId;
      }

      id = R.id.tvTotalFailed;
      TextView tvTotalFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailed == null) {
        break missingId;
      }

      id = R.id.tvTotalRegistered;
      TextView tvTotalRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRegistered == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout. Any other root class fails
      // here with ClassCastException instead of reaching the null check.
      return new ActivityAddNewAssetBinding((LinearLayout) rootView, ivBack,
          layoutCopy, layoutNew, layoutRegistered, layoutSave, lblTitle, linearLayout8, pager,
          scanner, tabItemAttributes, tabItemDetails, tabLayout, tvError, tvShowRegistered,
          tvTotalFailed, tvTotalRegistered, wikiIcon);
    }
    // getResourceName yields the package:type/name form, such as
    // "com.valtarex.assettracking:id/pager", which is readable where the raw int is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the return above and this throw are the only two ways out
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
