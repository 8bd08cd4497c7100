/*
 * Binds the frg_disposal_validation_parent layout: a LinearLayout containing an EditText, three
 * LinearLayouts, a TabLayout, a TextView and a ViewPager2, exposed as final public fields. Both
 * inflate methods end in bind, which runs seven lookups in a fixed order and builds the binding
 * only when all succeed. Linking the TabLayout to the ViewPager2, or giving the pager an adapter,
 * is left to the caller; this class only holds the references.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valtarex.assettracking.R;
import com.google.android.material.tabs.TabLayout;

public final class FrgDisposalValidationParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAssetDisposalReason;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called from bind alone. The three LinearLayout parameters are interchangeable by
   * type, so their order must match the call in bind.
   */
  private FrgDisposalValidationParentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutSort,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAssetDisposalReason,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.layoutClear = layoutClear;
    this.layoutSave = layoutSave;
    this.layoutSort = layoutSort;
    this.tabLayout = tabLayout;
    this.tvAssetDisposalReason = tvAssetDisposalReason;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDisposalValidationParentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDisposalValidationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater resolve the root's layout attributes
    // against the parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.frg_disposal_validation_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDisposalValidationParentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      // TabLayout and ViewPager2 are found independently; bind does not check that they relate to
      // each other.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAssetDisposalReason;
      TextView tvAssetDisposalReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDisposalReason == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed, with the root cast to LinearLayout.
      return new FrgDisposalValidationParentBinding((LinearLayout) rootView, etDescription,
          layoutClear, layoutSave, layoutSort, tabLayout, tvAssetDisposalReason, viewPager);
    }
    // For example, a tree with every view except viewPager reaches this line with id equal to
    // R.id.viewPager, giving a message that ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
