/*
 * Binds the activity_transfer_in_temp layout, a LinearLayout root holding thirty-one required
 * descendant views, to public final fields. inflate builds the tree from that layout and passes it
 * to bind. bind looks up each view by ID in a fixed order and stops at the first one absent,
 * throwing a NullPointerException with that ID's resource name. Otherwise it hands every view and
 * the cast root to the private constructor. Three of the lookups use platform IDs instead of app
 * IDs, which ties the layout to the TabHost structure, and the object only keeps references
 * without doing any work on the views.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valtarex.components.LocationTreeComponent;
import com.valtarex.components.Scanner;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityTransferInTempBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout. It is never one of the looked-up
   * fields, because the lookups search only below it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this ID must be a MaterialCheckBox or a subclass of it; a plain CheckBox would
   * fail the cast in bind.
   */
  @NonNull
  public final MaterialCheckBox chkReceipt;

  /**
   * gdFound and gdPending are GridViews, while lstFound and lstPending are ListViews. All four are
   * required, so dropping either pair from the layout makes bind throw.
   */
  @NonNull
  public final GridView gdFound;

  @NonNull
  public final GridView gdPending;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBarcodeScanner;

  /**
   * Each LinearLayout field from layoutBarcode to layoutViewPending is checked by bind, so
   * removing any of their IDs from the layout breaks binding.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutTransferOutId;

  @NonNull
  public final LinearLayout layoutTransferToLocation;

  @NonNull
  public final LinearLayout layoutViewPending;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ListView lstFound;

  @NonNull
  public final ListView lstPending;

  /**
   * This view has its own ID and is looked up like any other child, so it is a descendant distinct
   * from rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The view under this ID must be the Scanner class from the components package, or a subclass of
   * it.
   */
  @NonNull
  public final Scanner scanner;

  @NonNull
  public final LinearLayout tabFound;

  @NonNull
  public final LinearLayout tabPending;

  /**
   * tabcontent, tabhost and tabs use android.R.id values. TabHost.setup looks inside the host for
   * a TabWidget with android.R.id.tabs and a FrameLayout with android.R.id.tabcontent, so these
   * IDs cannot be renamed to app IDs.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView tvTransferOutId;

  @NonNull
  public final TextView tvTransferToLocation;

  @NonNull
  public final EditText txtBarcode;

  /**
   * Despite the txt prefix, this field is a LocationTreeComponent, not an EditText, so code must
   * use that component's own API.
   */
  @NonNull
  public final LocationTreeComponent txtToLocation;

  @NonNull
  public final EditText txtTransferOutId;

  /**
   * viewStep1 and viewStep2 are both required; bind treats them like every other child.
   */
  @NonNull
  public final LinearLayout viewStep1;

  @NonNull
  public final LinearLayout viewStep2;

  /**
   * The constructor is private and reached only from bind, which has already rejected every null.
   * The assignments therefore carry no checks of their own.
   */
  private ActivityTransferInTempBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkReceipt, @NonNull GridView gdFound, @NonNull GridView gdPending,
      @NonNull ImageView ivBack, @NonNull ImageView ivBarcodeScanner,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutClear, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutSort,
      @NonNull LinearLayout layoutTransferOutId,
      @NonNull LinearLayout layoutTransferToLocation,
      @NonNull LinearLayout layoutViewPending, @NonNull TextView lblTitle,
      @NonNull ListView lstFound, @NonNull ListView lstPending, @NonNull LinearLayout mainLayout,
      @NonNull Scanner scanner, @NonNull LinearLayout tabFound, @NonNull LinearLayout tabPending,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView tvTransferOutId, @NonNull TextView tvTransferToLocation,
      @NonNull EditText txtBarcode, @NonNull LocationTreeComponent txtToLocation,
      @NonNull EditText txtTransferOutId, @NonNull LinearLayout viewStep1,
      @NonNull LinearLayout viewStep2) {
    this.rootView = rootView;
    this.chkReceipt = chkReceipt;
    this.gdFound = gdFound;
    this.gdPending = gdPending;
    this.ivBack = ivBack;
    this.ivBarcodeScanner = ivBarcodeScanner;
    this.layoutBarcode = layoutBarcode;
    this.layoutCancel = layoutCancel;
    this.layoutClear = layoutClear;
    this.layoutNext = layoutNext;
    this.layoutSave = layoutSave;
    this.layoutSort = layoutSort;
    this.layoutTransferOutId = layoutTransferOutId;
    this.layoutTransferToLocation = layoutTransferToLocation;
    this.layoutViewPending = layoutViewPending;
    this.lblTitle = lblTitle;
    this.lstFound = lstFound;
    this.lstPending = lstPending;
    this.mainLayout = mainLayout;
    this.scanner = scanner;
    this.tabFound = tabFound;
    this.tabPending = tabPending;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.tvTransferOutId = tvTransferOutId;
    this.tvTransferToLocation = tvTransferToLocation;
    this.txtBarcode = txtBarcode;
    this.txtToLocation = txtToLocation;
    this.txtTransferOutId = txtTransferOutId;
    this.viewStep1 = viewStep1;
    this.viewStep2 = viewStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferInTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferInTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent. The root is
    // attached by hand below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_in_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferInTempBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Any null result breaks out of this labelled block to the error path. The return at its end
    // runs only once all thirty-one lookups have passed.
    missingId: {
      // The generic result is cast to the variable's type on assignment. A view of the wrong class
      // under this ID therefore throws ClassCastException here, not the missing-view error, and
      // the same holds for every lookup below.
      id = R.id.chkReceipt;
      MaterialCheckBox chkReceipt = ViewBindings.findChildViewById(rootView, id);
      if (chkReceipt == null) {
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

      id = R.id.ivBarcodeScanner;
      ImageView ivBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeScanner == null) {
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

      id = R.id.layoutTransferOutId;
      LinearLayout layoutTransferOutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferOutId == null) {
        break missingId;
      }

      id = R.id.layoutTransferToLocation;
      LinearLayout layoutTransferToLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferToLocation == null) {
        break missingId;
      }

      id = R.id.layoutViewPending;
      LinearLayout layoutViewPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPending == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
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

      // The next three lookups use platform IDs. The failure message still resolves, because
      // getResourceName also handles android resources, giving names in the android:id form.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The host is found like any descendant, so the tab host, its widget and its content frame
      // must all sit beneath the root.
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

      id = R.id.tvTransferOutId;
      TextView tvTransferOutId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferOutId == null) {
        break missingId;
      }

      id = R.id.tvTransferToLocation;
      TextView tvTransferToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToLocation == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      // The variable's type forces the view under txtToLocation to be a LocationTreeComponent,
      // whatever its ID suggests.
      id = R.id.txtToLocation;
      LocationTreeComponent txtToLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtToLocation == null) {
        break missingId;
      }

      id = R.id.txtTransferOutId;
      EditText txtTransferOutId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferOutId == null) {
        break missingId;
      }

      id = R.id.viewStep1;
      LinearLayout viewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1 == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, the constructor receives thirty-one found views
      // plus the cast root.
      id = R.id.viewStep2;
      LinearLayout viewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that holds all the IDs but is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityTransferInTempBinding((LinearLayout) rootView, chkReceipt, gdFound,
          gdPending, ivBack, ivBarcodeScanner, layoutBarcode, layoutCancel, layoutClear, layoutNext,
          layoutSave, layoutSort, layoutTransferOutId, layoutTransferToLocation, layoutViewPending,
          lblTitle, lstFound, lstPending, mainLayout, scanner, tabFound, tabPending, tabcontent,
          tabhost, tabs, tvTransferOutId, tvTransferToLocation, txtBarcode, txtToLocation,
          txtTransferOutId, viewStep1, viewStep2);
    }
    // This line is reached only via break, so id holds the first ID whose lookup returned null.
    // For example, if the layout lacked tvTransferOutId, every earlier lookup passes and the
    // message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
