/*
 * Gives typed access to the views of the activity_gateway_setup layout, whose root is a
 * CoordinatorLayout. inflate always ends in bind, which looks up eight child views in order. bind
 * throws a NullPointerException naming the first absent id; otherwise it builds the binding. The
 * root is held twice, as the private rootView returned by getRoot and as the public
 * DeviceSetupCoordinator, and both are the same object.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class ActivityGatewaySetupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself rather than searching for it,
   * because child lookups never match the root view.
   */
  @NonNull
  public final CoordinatorLayout DeviceSetupCoordinator;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDeviceSetupSearch;

  @NonNull
  public final Button btnScanBarcode;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final Button refreshReaderList;

  @NonNull
  public final EditText txtBarcode;

  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * btnClear, btnDeviceSetupSearch, btnScanBarcode and refreshReaderList are all Buttons.
   * Reordering these parameters or the arguments in bind would compile but attach the wrong
   * buttons to the fields.
   */
  private ActivityGatewaySetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout DeviceSetupCoordinator, @NonNull Button btnClear,
      @NonNull Button btnDeviceSetupSearch, @NonNull Button btnScanBarcode,
      @NonNull LinearLayout layoutBarcode, @NonNull TextView lblTitle,
      @NonNull Button refreshReaderList, @NonNull EditText txtBarcode,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.DeviceSetupCoordinator = DeviceSetupCoordinator;
    this.btnClear = btnClear;
    this.btnDeviceSetupSearch = btnDeviceSetupSearch;
    this.btnScanBarcode = btnScanBarcode;
    this.layoutBarcode = layoutBarcode;
    this.lblTitle = lblTitle;
    this.refreshReaderList = refreshReaderList;
    this.txtBarcode = txtBarcode;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewaySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind receives the layout root and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gateway_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewaySetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even if child views are also missing.
      CoordinatorLayout DeviceSetupCoordinator = (CoordinatorLayout) rootView;

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDeviceSetupSearch;
      Button btnDeviceSetupSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSetupSearch == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      Button btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.refreshReaderList;
      Button refreshReaderList = ViewBindings.findChildViewById(rootView, id);
      if (refreshReaderList == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor; this cannot fail once the cast at the
      // start of the block has passed.
      return new ActivityGatewaySetupBinding((CoordinatorLayout) rootView,
          DeviceSetupCoordinator, btnClear, btnDeviceSetupSearch, btnScanBarcode, layoutBarcode,
          lblTitle, refreshReaderList, txtBarcode, wikiIcon);
    }
    // Only one id is ever reported, the first missing one in the order above. For example, with
    // both txtBarcode and wikiIcon absent, the message names txtBarcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
