/*
 * Binds the btm_dlg_spare_parts layout to typed references, including a ViewPager2 with a
 * DotsIndicator, previous and next ImageViews, a title TextView and two LinearLayouts. inflate
 * inflates the layout and passes the root to bind. bind resolves every required view before
 * calling the private constructor. A missing view ends binding with a NullPointerException naming
 * its id, and no object is created.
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
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class BtmDlgSparePartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A DotsIndicator from the viewpagerdotsindicator library. bind finds it by R.id.dotsIndicator
   * like the platform views, so the layout must declare that class under that id.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, once all seven lookups have returned a view. It stores each argument
   * unchanged.
   */
  private BtmDlgSparePartsBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout linearLayout8,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutBack = layoutBack;
    this.linearLayout8 = linearLayout8;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgSparePartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgSparePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // and still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.btm_dlg_spare_parts, parent, false);
    // Attached by hand, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgSparePartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break carries out the id of the failed view. Example:
    // with dotsIndicator, ivNext and ivPrevious present but layoutBack absent, id ends as
    // R.id.layoutBack.
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no check broke out. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new BtmDlgSparePartsBinding((LinearLayout) rootView, dotsIndicator, ivNext, ivPrevious,
          layoutBack, linearLayout8, tvTitle, viewPager);
    }
    // Turns the id left by the break into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
