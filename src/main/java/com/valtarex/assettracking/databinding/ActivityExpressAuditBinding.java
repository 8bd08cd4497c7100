/*
 * Gives typed access to the views of the activity_express_audit layout, one final field per view,
 * so callers never search the tree themselves. Callers either use an inflate method, which always
 * ends in bind, or pass an already inflated root straight to bind. bind looks up forty views
 * beneath the root in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its id. Only when every lookup succeeds does it call the private
 * constructor. The binding keeps no state beyond these references, and getRoot returns the
 * LinearLayout that was passed to bind.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.valtarex.views.CustomLabel;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * non-null. Once a binding is returned, all forty views stay present for its lifetime.
 */
public final class ActivityExpressAuditBinding implements ViewBinding {
  /**
   * This is the same object the lookups searched beneath, cast to LinearLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Description;

  @NonNull
  public final Button btnViewScannedTag;

  @NonNull
  public final View dividerExport;

  @NonNull
  public final View dividerScanBle;

  @NonNull
  public final View dividerSort;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etScanTagId;

  @NonNull
  public final GridView gdCorrect;

  @NonNull
  public final GridView gdMisplaced;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutExport;

  @NonNull
  public final FrameLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutNothingScanned;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutScanBle;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final CustomLabel lblCheckAll;

  @NonNull
  public final TextView lblScannedTitle;

  @NonNull
  public final TextView lblScannedValue;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotalSelected;

  @NonNull
  public final ListView lstCorrect;

  @NonNull
  public final ListView lstMisplaced;

  @NonNull
  public final ListView lstUnknown;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Scanner scanner;

  @NonNull
  public final LinearLayout tabCorrect;

  @NonNull
  public final LinearLayout tabMisplaced;

  @NonNull
  public final LinearLayout tabUnknown;

  /**
   * tabcontent, tabhost and tabs are bound through framework ids from android.R rather than app
   * ids. tabs and tabcontent are the ids TabHost.setup() looks for to find its tab strip and
   * content frame.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout viewFound;

  @NonNull
  public final LinearLayout viewScanned;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * The constructor only assigns references and checks nothing, relying on bind having rejected
   * every null. Its parameter order must match the argument list in bind exactly: dividerExport,
   * dividerScanBle and dividerSort are all plain Views, so swapping them would still compile but
   * bind the wrong views.
   */
  private ActivityExpressAuditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Description, @NonNull Button btnViewScannedTag,
      @NonNull View dividerExport, @NonNull View dividerScanBle, @NonNull View dividerSort,
      @NonNull EditText etDescription, @NonNull EditText etScanTagId, @NonNull GridView gdCorrect,
      @NonNull GridView gdMisplaced, @NonNull ImageView ivBack, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutExport, @NonNull FrameLayout layoutLocation,
      @NonNull LinearLayout layoutNothingScanned, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutScanBle, @NonNull LinearLayout layoutSort,
      @NonNull LinearLayout layoutUpdate, @NonNull CustomLabel lblCheckAll,
      @NonNull TextView lblScannedTitle, @NonNull TextView lblScannedValue,
      @NonNull TextView lblTitle, @NonNull TextView lblTotalSelected, @NonNull ListView lstCorrect,
      @NonNull ListView lstMisplaced, @NonNull ListView lstUnknown,
      @NonNull LinearLayout mainLayout, @NonNull Scanner scanner, @NonNull LinearLayout tabCorrect,
      @NonNull LinearLayout tabMisplaced, @NonNull LinearLayout tabUnknown,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView tvLocation, @NonNull LinearLayout viewFound,
      @NonNull LinearLayout viewScanned, @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.Description = Description;
    this.btnViewScannedTag = btnViewScannedTag;
    this.dividerExport = dividerExport;
    this.dividerScanBle = dividerScanBle;
    this.dividerSort = dividerSort;
    this.etDescription = etDescription;
    this.etScanTagId = etScanTagId;
    this.gdCorrect = gdCorrect;
    this.gdMisplaced = gdMisplaced;
    this.ivBack = ivBack;
    this.ivScanTagId = ivScanTagId;
    this.layoutBarcode = layoutBarcode;
    this.layoutClear = layoutClear;
    this.layoutExport = layoutExport;
    this.layoutLocation = layoutLocation;
    this.layoutNothingScanned = layoutNothingScanned;
    this.layoutSave = layoutSave;
    this.layoutScanBle = layoutScanBle;
    this.layoutSort = layoutSort;
    this.layoutUpdate = layoutUpdate;
    this.lblCheckAll = lblCheckAll;
    this.lblScannedTitle = lblScannedTitle;
    this.lblScannedValue = lblScannedValue;
    this.lblTitle = lblTitle;
    this.lblTotalSelected = lblTotalSelected;
    this.lstCorrect = lstCorrect;
    this.lstMisplaced = lstMisplaced;
    this.lstUnknown = lstUnknown;
    this.mainLayout = mainLayout;
    this.scanner = scanner;
    this.tabCorrect = tabCorrect;
    this.tabMisplaced = tabMisplaced;
    this.tabUnknown = tabUnknown;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.tvLocation = tvLocation;
    this.viewFound = viewFound;
    this.viewScanned = viewScanned;
    this.wikiIcon = wikiIcon;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so the root can be used as its real
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater builds no LayoutParams
   * for the root, which is what an activity content view expects.
   */
  @NonNull
  public static ActivityExpressAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityExpressAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams, and attaching
    // is always refused here and done by hand below. This keeps the returned View as the layout
    // root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_express_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root reaches bind whether or not it was attached. If attachToParent is true and a
    // view is missing, the root has already been added to parent before the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but that cast happens only at construction, after all forty
   * lookups have passed. A missing view is therefore reported before a wrong root type would be.
   */
  @NonNull
  public static ActivityExpressAuditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, the code after the block still
    // knows which lookup failed.
    int id;
    // The labelled block is the single failure exit: each null result breaks out and skips the
    // return, so only a full run reaches the constructor.
    missingId: {
      id = R.id.Description;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. Lookups run in field order, so if both lblTitle and wikiIcon were absent, only
      // lblTitle would be named.
      LinearLayout Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.btnViewScannedTag;
      // The lookup's generic return type is inferred from the variable. A view with the right id
      // but an unrelated class fails here with ClassCastException rather than returning null.
      Button btnViewScannedTag = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScannedTag == null) {
        break missingId;
      }

      id = R.id.dividerExport;
      View dividerExport = ViewBindings.findChildViewById(rootView, id);
      if (dividerExport == null) {
        break missingId;
      }

      id = R.id.dividerScanBle;
      View dividerScanBle = ViewBindings.findChildViewById(rootView, id);
      if (dividerScanBle == null) {
        break missingId;
      }

      id = R.id.dividerSort;
      View dividerSort = ViewBindings.findChildViewById(rootView, id);
      if (dividerSort == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etScanTagId;
      EditText etScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (etScanTagId == null) {
        break missingId;
      }

      id = R.id.gdCorrect;
      GridView gdCorrect = ViewBindings.findChildViewById(rootView, id);
      if (gdCorrect == null) {
        break missingId;
      }

      id = R.id.gdMisplaced;
      GridView gdMisplaced = ViewBindings.findChildViewById(rootView, id);
      if (gdMisplaced == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutExport;
      LinearLayout layoutExport = ViewBindings.findChildViewById(rootView, id);
      if (layoutExport == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      FrameLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutNothingScanned;
      LinearLayout layoutNothingScanned = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingScanned == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutScanBle;
      LinearLayout layoutScanBle = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanBle == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.lblCheckAll;
      CustomLabel lblCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckAll == null) {
        break missingId;
      }

      id = R.id.lblScannedTitle;
      TextView lblScannedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblScannedTitle == null) {
        break missingId;
      }

      id = R.id.lblScannedValue;
      TextView lblScannedValue = ViewBindings.findChildViewById(rootView, id);
      if (lblScannedValue == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblTotalSelected;
      TextView lblTotalSelected = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalSelected == null) {
        break missingId;
      }

      id = R.id.lstCorrect;
      ListView lstCorrect = ViewBindings.findChildViewById(rootView, id);
      if (lstCorrect == null) {
        break missingId;
      }

      id = R.id.lstMisplaced;
      ListView lstMisplaced = ViewBindings.findChildViewById(rootView, id);
      if (lstMisplaced == null) {
        break missingId;
      }

      id = R.id.lstUnknown;
      ListView lstUnknown = ViewBindings.findChildViewById(rootView, id);
      if (lstUnknown == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scanner;
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tabCorrect;
      LinearLayout tabCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tabCorrect == null) {
        break missingId;
      }

      id = R.id.tabMisplaced;
      LinearLayout tabMisplaced = ViewBindings.findChildViewById(rootView, id);
      if (tabMisplaced == null) {
        break missingId;
      }

      id = R.id.tabUnknown;
      LinearLayout tabUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tabUnknown == null) {
        break missingId;
      }

      // Because these three ids belong to android.R, a failure here names a framework resource,
      // such as "android:id/tabcontent", not one in the app package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewFound;
      LinearLayout viewFound = ViewBindings.findChildViewById(rootView, id);
      if (viewFound == null) {
        break missingId;
      }

      id = R.id.viewScanned;
      LinearLayout viewScanned = ViewBindings.findChildViewById(rootView, id);
      if (viewScanned == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityExpressAuditBinding((LinearLayout) rootView, Description, btnViewScannedTag,
          dividerExport, dividerScanBle, dividerSort, etDescription, etScanTagId, gdCorrect,
          gdMisplaced, ivBack, ivScanTagId, layoutBarcode, layoutClear, layoutExport, layoutLocation,
          layoutNothingScanned, layoutSave, layoutScanBle, layoutSort, layoutUpdate, lblCheckAll,
          lblScannedTitle, lblScannedValue, lblTitle, lblTotalSelected, lstCorrect, lstMisplaced,
          lstUnknown, mainLayout, scanner, tabCorrect, tabMisplaced, tabUnknown, tabcontent, tabhost,
          tabs, tvLocation, viewFound, viewScanned, wikiIcon);
    }
    // Reached only through a break, so id names the view that was not found. getResourceName gives
    // the qualified form, for example "com.valtarex.assettracking:id/lblTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. A caller that wants to handle
    // a missing view must catch NullPointerException. getResourceName itself throws
    // Resources.NotFoundException if id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
