/*
 * Wraps the inflated activity_verify_presence layout so callers reach its views through typed
 * fields instead of repeated id lookups. Both inflate overloads parse the layout resource and pass
 * the root to bind. bind looks up each required child by id in a fixed order and throws on the
 * first one that is absent. Only when every lookup succeeds does bind call the private
 * constructor. The resulting instance holds final references into that one inflated tree, so it
 * stays tied to that tree for its life. The root must be a LinearLayout, and three children use
 * framework ids rather than app ids.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.LocationTreeComponent;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;

/**
 * Instances are immutable holders: the constructor sets each field once and nothing reassigns it
 * afterwards.
 */
public final class ActivityVerifyPresenceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out only through getRoot, whose
   * return type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final View dividerExport;

  @NonNull
  public final View dividerFilter;

  @NonNull
  public final View dividerScanBle;

  @NonNull
  public final View dividerSort;

  @NonNull
  public final GridView gdFound;

  @NonNull
  public final GridView gdPending;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutExport;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutFiltered;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutScanBle;

  @NonNull
  public final LinearLayout layoutSelection;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TextView lblFilterdBy;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ListView lstExcess;

  @NonNull
  public final ListView lstFound;

  @NonNull
  public final ListView lstPending;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdPreLoad;

  @NonNull
  public final RadioButton rdSync;

  /**
   * The declared field type is what bind requires of the view under this id. findChildViewById is
   * generic, so a view of another class under the id fails with ClassCastException at the
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final Scanner scanner;

  @NonNull
  public final LinearLayout tabFound;

  @NonNull
  public final LinearLayout tabPending;

  @NonNull
  public final LinearLayout tabUnknown;

  /**
   * These three views carry framework ids rather than app ids. They are the ids TabHost.setup()
   * looks for when it wires up its tab strip and content frame.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final EditText txtBarcode;

  @NonNull
  public final EditText txtCurrentLocation;

  @NonNull
  public final LocationTreeComponent txtLocation;

  @NonNull
  public final LinearLayout viewStep1;

  @NonNull
  public final LinearLayout viewStep2;

  @NonNull
  public final WikiIcon wikiIcon;

  private ActivityVerifyPresenceBinding(@NonNull LinearLayout rootView, @NonNull Button btnHome,
      @NonNull View dividerExport, @NonNull View dividerFilter, @NonNull View dividerScanBle,
      @NonNull View dividerSort, @NonNull GridView gdFound, @NonNull GridView gdPending,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutExport, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutFiltered, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutScanBle, @NonNull LinearLayout layoutSelection,
      @NonNull LinearLayout layoutSort, @NonNull TextView lblFilterdBy, @NonNull TextView lblTitle,
      @NonNull ListView lstExcess, @NonNull ListView lstFound, @NonNull ListView lstPending,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rdPreLoad, @NonNull RadioButton rdSync,
      @NonNull Scanner scanner, @NonNull LinearLayout tabFound, @NonNull LinearLayout tabPending,
      @NonNull LinearLayout tabUnknown, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull EditText txtBarcode, @NonNull EditText txtCurrentLocation,
      @NonNull LocationTreeComponent txtLocation, @NonNull LinearLayout viewStep1,
      @NonNull LinearLayout viewStep2, @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.dividerExport = dividerExport;
    this.dividerFilter = dividerFilter;
    this.dividerScanBle = dividerScanBle;
    this.dividerSort = dividerSort;
    this.gdFound = gdFound;
    this.gdPending = gdPending;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivScanTagId = ivScanTagId;
    this.layoutBarcode = layoutBarcode;
    this.layoutClear = layoutClear;
    this.layoutExport = layoutExport;
    this.layoutFilter = layoutFilter;
    this.layoutFiltered = layoutFiltered;
    this.layoutNext = layoutNext;
    this.layoutScanBle = layoutScanBle;
    this.layoutSelection = layoutSelection;
    this.layoutSort = layoutSort;
    this.lblFilterdBy = lblFilterdBy;
    this.lblTitle = lblTitle;
    this.lstExcess = lstExcess;
    this.lstFound = lstFound;
    this.lstPending = lstPending;
    this.radioGroup = radioGroup;
    this.rdPreLoad = rdPreLoad;
    this.rdSync = rdSync;
    this.scanner = scanner;
    this.tabFound = tabFound;
    this.tabPending = tabPending;
    this.tabUnknown = tabUnknown;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.txtBarcode = txtBarcode;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtLocation = txtLocation;
    this.viewStep1 = viewStep1;
    this.viewStep2 = viewStep2;
    this.wikiIcon = wikiIcon;
  }

  /**
   * Returns the same root that bind received, so attaching it to an activity or a parent shows
   * exactly the views these fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root. Whoever later adds the
   * view, for example setContentView, supplies them instead.
   */
  @NonNull
  public static ActivityVerifyPresenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type, while leaving the actual add to the explicit addView call below.
    View root = inflater.inflate(R.layout.activity_verify_presence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached; attaching changes nothing in the
    // lookup.
    return bind(root);
  }

  /**
   * bind can also wrap a view inflated elsewhere, as long as its root is a LinearLayout and all
   * forty listed children are present beneath it.
   */
  @NonNull
  public static ActivityVerifyPresenceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Checks run in field order and stop at the first absence. If both btnHome and wikiIcon were
    // missing, only btnHome would be named in the error.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // failed rather than an earlier one.
      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.dividerExport;
      View dividerExport = ViewBindings.findChildViewById(rootView, id);
      if (dividerExport == null) {
        break missingId;
      }

      id = R.id.dividerFilter;
      View dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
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

      id = R.id.gdFound;
      GridView gdFound = ViewBindings.findChildViewById(rootView, id);
      if (gdFound == null) {
        break missingId;
      }

      id = R.id.gdPending;
      GridView gdPending = ViewBindings.findChildViewById(rootView, id);
      if (gdPending == null) {
        break missingId;
      }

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

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutFiltered;
      LinearLayout layoutFiltered = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltered == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutScanBle;
      LinearLayout layoutScanBle = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanBle == null) {
        break missingId;
      }

      id = R.id.layoutSelection;
      LinearLayout layoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelection == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.lblFilterdBy;
      TextView lblFilterdBy = ViewBindings.findChildViewById(rootView, id);
      if (lblFilterdBy == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lstExcess;
      ListView lstExcess = ViewBindings.findChildViewById(rootView, id);
      if (lstExcess == null) {
        break missingId;
      }

      id = R.id.lstFound;
      ListView lstFound = ViewBindings.findChildViewById(rootView, id);
      if (lstFound == null) {
        break missingId;
      }

      id = R.id.lstPending;
      ListView lstPending = ViewBindings.findChildViewById(rootView, id);
      if (lstPending == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdPreLoad;
      RadioButton rdPreLoad = ViewBindings.findChildViewById(rootView, id);
      if (rdPreLoad == null) {
        break missingId;
      }

      id = R.id.rdSync;
      RadioButton rdSync = ViewBindings.findChildViewById(rootView, id);
      if (rdSync == null) {
        break missingId;
      }

      id = R.id.scanner;
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tabFound;
      LinearLayout tabFound = ViewBindings.findChildViewById(rootView, id);
      if (tabFound == null) {
        break missingId;
      }

      id = R.id.tabPending;
      LinearLayout tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

      id = R.id.tabUnknown;
      LinearLayout tabUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tabUnknown == null) {
        break missingId;
      }

      // Framework ids come from android.R rather than the app's R. A missing view here is
      // therefore reported under the android package in the error message.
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

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txtCurrentLocation;
      EditText txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      LocationTreeComponent txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.viewStep1;
      LinearLayout viewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1 == null) {
        break missingId;
      }

      id = R.id.viewStep2;
      LinearLayout viewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2 == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast assumes the layout's root element
      // is a LinearLayout; any other root type throws ClassCastException here instead of the
      // NullPointerException below.
      return new ActivityVerifyPresenceBinding((LinearLayout) rootView, btnHome, dividerExport,
          dividerFilter, dividerScanBle, dividerSort, gdFound, gdPending, ivBack, ivFilter,
          ivScanTagId, layoutBarcode, layoutClear, layoutExport, layoutFilter, layoutFiltered,
          layoutNext, layoutScanBle, layoutSelection, layoutSort, lblFilterdBy, lblTitle, lstExcess,
          lstFound, lstPending, radioGroup, rdPreLoad, rdSync, scanner, tabFound, tabPending,
          tabUnknown, tabcontent, tabhost, tabs, txtBarcode, txtCurrentLocation, txtLocation,
          viewStep1, viewStep2, wikiIcon);
    }
    // getResourceName returns package:type/entry. A missing btnHome yields a name ending in
    // com.valtarex.assettracking:id/btnHome, and a missing tabs view yields android:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller either gets every view or this exception
    // naming the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
