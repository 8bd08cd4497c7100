/*
 * Maps the activity_quick_transfer_out layout to an object holding thirty-three required child
 * views plus the root. These include buttons, text fields, two grid views, two list views, a
 * spinner, a tab host with its platform-id parts, two LocationTreeComponent views and other app
 * components. Creation always runs through bind: the inflate overloads produce the tree and pass
 * its root there, bind resolves each child by id in a fixed order, and the private constructor
 * only receives a complete set. If any child is absent or of the wrong class, bind throws and no
 * instance exists. All fields are final and assigned only in the constructor.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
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

public final class ActivityQuickTransferOutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached through getRoot, which the ViewBinding
   * interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewScannedTag;

  @NonNull
  public final CheckBox chkReceipt;

  /**
   * Declared as plain View, so any widget under dividerSort passes the type check; every other
   * field needs its exact class or a subclass.
   */
  @NonNull
  public final View dividerSort;

  /**
   * gdInValid, gdValid, lstInValid and lstValid are all required, so the layout must contain both
   * grids and both lists.
   */
  @NonNull
  public final GridView gdInValid;

  @NonNull
  public final GridView gdValid;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TextView lblScannedTitle;

  @NonNull
  public final TextView lblScannedValue;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ListView lstInValid;

  @NonNull
  public final ListView lstValid;

  /**
   * mainLayout is a separate LinearLayout found among the root's descendants by id, not the root
   * itself, which is only available from getRoot.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Scanner scanner;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final LinearLayout tabInValid;

  @NonNull
  public final LinearLayout tabValid;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final EditText txtAssetId;

  @NonNull
  public final EditText txtBarcode;

  @NonNull
  public final LocationTreeComponent txtFromLocation;

  @NonNull
  public final LocationTreeComponent txtToLocation;

  @NonNull
  public final LinearLayout viewFound;

  @NonNull
  public final LinearLayout viewScanned;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * There are thirty-four positional parameters, and pairs of one type such as gdInValid and
   * gdValid or txtFromLocation and txtToLocation would still compile if swapped at the call in
   * bind while binding the wrong views. The order here and at that call must stay in step.
   */
  private ActivityQuickTransferOutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnViewScannedTag, @NonNull CheckBox chkReceipt, @NonNull View dividerSort,
      @NonNull GridView gdInValid, @NonNull GridView gdValid, @NonNull ImageView ivBack,
      @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutSort, @NonNull TextView lblScannedTitle,
      @NonNull TextView lblScannedValue, @NonNull TextView lblTitle, @NonNull ListView lstInValid,
      @NonNull ListView lstValid, @NonNull LinearLayout mainLayout, @NonNull Scanner scanner,
      @NonNull Spinner spReason, @NonNull LinearLayout tabInValid,
      @NonNull LinearLayout tabValid, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull EditText txtAssetId, @NonNull EditText txtBarcode,
      @NonNull LocationTreeComponent txtFromLocation,
      @NonNull LocationTreeComponent txtToLocation, @NonNull LinearLayout viewFound,
      @NonNull LinearLayout viewScanned, @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.btnViewScannedTag = btnViewScannedTag;
    this.chkReceipt = chkReceipt;
    this.dividerSort = dividerSort;
    this.gdInValid = gdInValid;
    this.gdValid = gdValid;
    this.ivBack = ivBack;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanTagId = ivScanTagId;
    this.layoutBarcode = layoutBarcode;
    this.layoutClear = layoutClear;
    this.layoutNext = layoutNext;
    this.layoutSave = layoutSave;
    this.layoutSort = layoutSort;
    this.lblScannedTitle = lblScannedTitle;
    this.lblScannedValue = lblScannedValue;
    this.lblTitle = lblTitle;
    this.lstInValid = lstInValid;
    this.lstValid = lstValid;
    this.mainLayout = mainLayout;
    this.scanner = scanner;
    this.spReason = spReason;
    this.tabInValid = tabInValid;
    this.tabValid = tabValid;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.txtAssetId = txtAssetId;
    this.txtBarcode = txtBarcode;
    this.txtFromLocation = txtFromLocation;
    this.txtToLocation = txtToLocation;
    this.viewFound = viewFound;
    this.viewScanned = viewScanned;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call: the view given to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityQuickTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater only reads the parent's layout
    // parameters; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_transfer_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a tree built from this layout; passing a child view or an unrelated tree
   * usually ends in the NullPointerException below or a ClassCastException.
   */
  @NonNull
  public static ActivityQuickTransferOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Thirty-three lookups run in the order shown. For example, if tabs is missing, the first
    // twenty-five succeed, id becomes android.R.id.tabs, the break jumps past the return, and the
    // message names android:id/tabs without checking the seven views after it.
    missingId: {
      id = R.id.btnViewScannedTag;
      // Each assignment casts the found view to the declared type, so a view with the right id but
      // the wrong class throws ClassCastException here instead of reaching the null test.
      Button btnViewScannedTag = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScannedTag == null) {
        break missingId;
      }

      id = R.id.chkReceipt;
      CheckBox chkReceipt = ViewBindings.findChildViewById(rootView, id);
      if (chkReceipt == null) {
        break missingId;
      }

      // Any view type is accepted here; only absence breaks out.
      id = R.id.dividerSort;
      View dividerSort = ViewBindings.findChildViewById(rootView, id);
      if (dividerSort == null) {
        break missingId;
      }

      id = R.id.gdInValid;
      GridView gdInValid = ViewBindings.findChildViewById(rootView, id);
      if (gdInValid == null) {
        break missingId;
      }

      id = R.id.gdValid;
      GridView gdValid = ViewBindings.findChildViewById(rootView, id);
      if (gdValid == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScanAssetId;
      ImageView ivScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetId == null) {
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

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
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

      id = R.id.lstInValid;
      ListView lstInValid = ViewBindings.findChildViewById(rootView, id);
      if (lstInValid == null) {
        break missingId;
      }

      id = R.id.lstValid;
      ListView lstValid = ViewBindings.findChildViewById(rootView, id);
      if (lstValid == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scanner;
      // Scanner, WikiIcon and LocationTreeComponent are app classes; the lookup only requires the
      // view under the id to be an instance of that class.
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.spReason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.tabInValid;
      LinearLayout tabInValid = ViewBindings.findChildViewById(rootView, id);
      if (tabInValid == null) {
        break missingId;
      }

      id = R.id.tabValid;
      LinearLayout tabValid = ViewBindings.findChildViewById(rootView, id);
      if (tabValid == null) {
        break missingId;
      }

      // This id and the next two come from android.R rather than the app's R. tabs and tabcontent
      // are the ids TabHost.setup searches for inside the host, and getResourceName reports all
      // three under the android package.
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

      id = R.id.txtAssetId;
      EditText txtAssetId = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetId == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txtFromLocation;
      // Both location views share a class, so only the id separates them. findChildViewById
      // returns the first match while walking the root's children in order, so a duplicated id
      // would bind the earlier view.
      LocationTreeComponent txtFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFromLocation == null) {
        break missingId;
      }

      id = R.id.txtToLocation;
      LocationTreeComponent txtToLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtToLocation == null) {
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

      // Reached only when all thirty-three views are non-null; the cast requires rootView itself
      // to be a LinearLayout, whatever mainLayout is.
      return new ActivityQuickTransferOutBinding((LinearLayout) rootView, btnViewScannedTag,
          chkReceipt, dividerSort, gdInValid, gdValid, ivBack, ivScanAssetId, ivScanTagId,
          layoutBarcode, layoutClear, layoutNext, layoutSave, layoutSort, lblScannedTitle,
          lblScannedValue, lblTitle, lstInValid, lstValid, mainLayout, scanner, spReason,
          tabInValid, tabValid, tabcontent, tabhost, tabs, txtAssetId, txtBarcode, txtFromLocation,
          txtToLocation, viewFound, viewScanned, wikiIcon);
    }
    // Runs only after a break, with id still holding the failed lookup; the name has the form
    // package:id/entry, e.g. ending in id/wikiIcon if wikiIcon was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
