/*
 * Turns the frg_transfer_in layout, rooted at a LinearLayout, into typed, final references to
 * nineteen child views, including two EditTexts, two RecyclerViews, a Scanner view and a TabHost
 * with its tabs. inflate builds the tree and calls bind. bind resolves each child by id in
 * declaration order and either builds the binding with all of them or throws, naming the first
 * missing id. The tab widget and tab content are found by the platform ids android.R.id.tabs and
 * android.R.id.tabcontent, which TabHost.setup expects; every other view uses an app id.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.Scanner;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FrgTransferInBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material checkbox; bind looks it up first, so its absence is reported before any other
   * view's.
   */
  @NonNull
  public final MaterialCheckBox chkReceipt;

  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final ImageView ivAssetIdScanner;

  @NonNull
  public final ImageView ivTagIdScanner;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvFound;

  @NonNull
  public final RecyclerView rvPending;

  /**
   * Typed as the Scanner view class; bind only locates it and sets nothing on it.
   */
  @NonNull
  public final Scanner scanner;

  @NonNull
  public final LinearLayout tabFound;

  /**
   * Stored as found: this class does not call setup on it, so connecting tabs and tabcontent is
   * left to the code using the binding.
   */
  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final LinearLayout tabPending;

  /**
   * Located by the platform id android.R.id.tabcontent rather than an app id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  /**
   * Called only from bind, once all nineteen lookups have returned views.
   */
  private FrgTransferInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkReceipt, @NonNull EditText etAssetId, @NonNull EditText etTagId,
      @NonNull ImageView ivAssetIdScanner, @NonNull ImageView ivTagIdScanner,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutClear, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutSort, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rvFound, @NonNull RecyclerView rvPending, @NonNull Scanner scanner,
      @NonNull LinearLayout tabFound, @NonNull TabHost tabHost, @NonNull LinearLayout tabPending,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.chkReceipt = chkReceipt;
    this.etAssetId = etAssetId;
    this.etTagId = etTagId;
    this.ivAssetIdScanner = ivAssetIdScanner;
    this.ivTagIdScanner = ivTagIdScanner;
    this.layoutBarcode = layoutBarcode;
    this.layoutCancel = layoutCancel;
    this.layoutClear = layoutClear;
    this.layoutSave = layoutSave;
    this.layoutSort = layoutSort;
    this.mainLayout = mainLayout;
    this.rvFound = rvFound;
    this.rvPending = rvPending;
    this.scanner = scanner;
    this.tabFound = tabFound;
    this.tabHost = tabHost;
    this.tabPending = tabPending;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build suitable layout params. Attaching, if asked for, is
    // the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.frg_transfer_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTransferInBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set. A tree lacking
    // only mainLayout passes ten lookups, breaks at the eleventh and reports mainLayout, leaving
    // rvFound through tabs unchecked.
    missingId: {
      id = R.id.chkReceipt;
      MaterialCheckBox chkReceipt = ViewBindings.findChildViewById(rootView, id);
      if (chkReceipt == null) {
        break missingId;
      }

      id = R.id.etAssetId;
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etTagId;
      EditText etTagId = ViewBindings.findChildViewById(rootView, id);
      if (etTagId == null) {
        break missingId;
      }

      id = R.id.ivAssetIdScanner;
      ImageView ivAssetIdScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetIdScanner == null) {
        break missingId;
      }

      id = R.id.ivTagIdScanner;
      ImageView ivTagIdScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIdScanner == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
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

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvFound;
      RecyclerView rvFound = ViewBindings.findChildViewById(rootView, id);
      if (rvFound == null) {
        break missingId;
      }

      id = R.id.rvPending;
      RecyclerView rvPending = ViewBindings.findChildViewById(rootView, id);
      if (rvPending == null) {
        break missingId;
      }

      id = R.id.scanner;
      // findChildViewById is generic, so the view is cast to Scanner at this assignment. A view
      // with this id but of another class fails with ClassCastException instead of the
      // missing-view error.
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tabFound;
      LinearLayout tabFound = ViewBindings.findChildViewById(rootView, id);
      if (tabFound == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.tabPending;
      LinearLayout tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

      // Platform ids resolve to android-package names, so a missing content frame is reported as
      // android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails here only after every
      // child was found.
      return new FrgTransferInBinding((LinearLayout) rootView, chkReceipt, etAssetId, etTagId,
          ivAssetIdScanner, ivTagIdScanner, layoutBarcode, layoutCancel, layoutClear, layoutSave,
          layoutSort, mainLayout, rvFound, rvPending, scanner, tabFound, tabHost, tabPending,
          tabcontent, tabs);
    }
    // getResourceName gives the package:type/entry form of the id, used as the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
