/*
 * Binds the activity_asset_dispose layout to thirty-three typed, non-null references under a
 * LinearLayout root: buttons, check box, entry fields, spinner, lists, grids, labels, layouts and
 * the parts of a TabHost. inflate builds the tree and hands its root to bind. bind checks each
 * required view in a fixed order and creates the binding only when all are present; otherwise it
 * reports the first id that failed. Once bind returns, every public final field can be used
 * without null checks; nothing here sets text, adapters or listeners.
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
import com.valtarex.views.CustomButton;

public final class ActivityAssetDisposeBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOptions;

  @NonNull
  public final Button btnReaderState;

  /**
   * Declared as CustomButton, so the layout must use that class for this id; any other view class
   * fails the cast when bind assigns the lookup result, and the same holds for btnScanBarcode.
   */
  @NonNull
  public final CustomButton btnScanAssetId;

  @NonNull
  public final CustomButton btnScanBarcode;

  @NonNull
  public final Button btnViewScannedTag;

  @NonNull
  public final CheckBox chkReceipt;

  /**
   * Typed as plain View, so any view class in the layout satisfies this field and dividerSort.
   */
  @NonNull
  public final View dividerClear;

  @NonNull
  public final View dividerSort;

  @NonNull
  public final GridView gdInValid;

  @NonNull
  public final GridView gdValid;

  @NonNull
  public final ImageView ivBack;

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

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final LinearLayout tabInValid;

  @NonNull
  public final LinearLayout tabValid;

  /**
   * tabcontent, tabhost and tabs are bound to platform ids rather than app ids: the ids
   * TabHost.setup uses to find its TabWidget and content FrameLayout.
   */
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
  public final EditText txtDisposalDescription;

  @NonNull
  public final LinearLayout viewFound;

  @NonNull
  public final LinearLayout viewScanned;

  /**
   * Takes the root plus each found view in field order; only bind calls it, once every lookup has
   * succeeded.
   */
  private ActivityAssetDisposeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOptions,
      @NonNull Button btnReaderState, @NonNull CustomButton btnScanAssetId,
      @NonNull CustomButton btnScanBarcode, @NonNull Button btnViewScannedTag,
      @NonNull CheckBox chkReceipt, @NonNull View dividerClear, @NonNull View dividerSort,
      @NonNull GridView gdInValid, @NonNull GridView gdValid, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutSort, @NonNull TextView lblScannedTitle,
      @NonNull TextView lblScannedValue, @NonNull TextView lblTitle, @NonNull ListView lstInValid,
      @NonNull ListView lstValid, @NonNull LinearLayout mainLayout, @NonNull Spinner spReason,
      @NonNull LinearLayout tabInValid, @NonNull LinearLayout tabValid,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull EditText txtAssetId, @NonNull EditText txtBarcode,
      @NonNull EditText txtDisposalDescription, @NonNull LinearLayout viewFound,
      @NonNull LinearLayout viewScanned) {
    // Stores the views as found, with no copies, so the fields refer to the very views inside the
    // root's tree.
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.btnReaderState = btnReaderState;
    this.btnScanAssetId = btnScanAssetId;
    this.btnScanBarcode = btnScanBarcode;
    this.btnViewScannedTag = btnViewScannedTag;
    this.chkReceipt = chkReceipt;
    this.dividerClear = dividerClear;
    this.dividerSort = dividerSort;
    this.gdInValid = gdInValid;
    this.gdValid = gdValid;
    this.ivBack = ivBack;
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
    this.spReason = spReason;
    this.tabInValid = tabInValid;
    this.tabValid = tabValid;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.txtAssetId = txtAssetId;
    this.txtBarcode = txtBarcode;
    this.txtDisposalDescription = txtDisposalDescription;
    this.viewFound = viewFound;
    this.viewScanned = viewScanned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View, which the interface permits, so callers need no
    // cast to use layout methods.
    return rootView;
  }

  @NonNull
  public static ActivityAssetDisposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; adding is left to the step below so it happens only when asked, and parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_asset_dispose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAssetDisposeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    // The labeled block lets every failed lookup leave through one break to the shared error code,
    // while success returns from inside it; the order of lookups decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.btnOptions;
      Button btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnReaderState;
      Button btnReaderState = ViewBindings.findChildViewById(rootView, id);
      if (btnReaderState == null) {
        break missingId;
      }

      id = R.id.btnScanAssetId;
      // findChildViewById is generic, so its result is cast to CustomButton at this assignment; a
      // mismatched class throws here rather than returning null.
      CustomButton btnScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAssetId == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      CustomButton btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.btnViewScannedTag;
      Button btnViewScannedTag = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScannedTag == null) {
        break missingId;
      }

      id = R.id.chkReceipt;
      CheckBox chkReceipt = ViewBindings.findChildViewById(rootView, id);
      if (chkReceipt == null) {
        break missingId;
      }

      id = R.id.dividerClear;
      // Plain View target, so this lookup and dividerSort's fail only when the id is absent, never
      // because of the element's class.
      View dividerClear = ViewBindings.findChildViewById(rootView, id);
      if (dividerClear == null) {
        break missingId;
      }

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

      // Switches from the app's R to android.R; the layout must declare these three views with
      // @android:id names, or the lookups return null and bind throws.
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

      id = R.id.txtDisposalDescription;
      EditText txtDisposalDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDisposalDescription == null) {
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

      // Reached only when all thirty-three lookups succeeded; the cast needs the layout root to be
      // a LinearLayout, or it throws ClassCastException.
      return new ActivityAssetDisposeBinding((LinearLayout) rootView, btnOptions, btnReaderState,
          btnScanAssetId, btnScanBarcode, btnViewScannedTag, chkReceipt, dividerClear, dividerSort,
          gdInValid, gdValid, ivBack, layoutBarcode, layoutClear, layoutNext, layoutSave, layoutSort,
          lblScannedTitle, lblScannedValue, lblTitle, lstInValid, lstValid, mainLayout, spReason,
          tabInValid, tabValid, tabcontent, tabhost, tabs, txtAssetId, txtBarcode,
          txtDisposalDescription, viewFound, viewScanned);
    }
    // id is left at the first failing lookup: if only btnReaderState is absent, btnOptions passes,
    // id is R.id.btnReaderState, and getResourceName yields a name in package:type/entry form
    // ending in id/btnReaderState.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the readable resource name, so a mismatch between
    // layout and binding shows the view's name, not a bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
