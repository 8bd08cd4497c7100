/*
 * Holds typed references to the thirteen views of the activity_sku_inventory layout, rooted at a
 * LinearLayout. Inflation through either inflate overload leads to bind, which looks each view up
 * by id in a fixed order. Only when all are found does it call the private constructor, so every
 * public field is non-null. If one is missing, the lookups stop and a NullPointerException names
 * that id's resource name.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.views.CustomButton;

public final class ActivitySkuInventoryBinding implements ViewBinding {
  /**
   * Read only by getRoot; kept private so the root is reached through the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven of the fields are CustomButton. bind assigns each lookup straight to that type, so a
   * layout declaring a different class under one of these ids fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final CustomButton btnAddSite;

  @NonNull
  public final CustomButton btnEdit;

  @NonNull
  public final CustomButton btnNew;

  @NonNull
  public final CustomButton btnRefresh;

  @NonNull
  public final CustomButton btnScanBarcode;

  @NonNull
  public final CustomButton btnSearch;

  @NonNull
  public final CustomButton btnSearchBarcode;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView gridItems;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final Spinner spSite;

  @NonNull
  public final EditText txtBarcode;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked against
   * null.
   */
  private ActivitySkuInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnAddSite, @NonNull CustomButton btnEdit, @NonNull CustomButton btnNew,
      @NonNull CustomButton btnRefresh, @NonNull CustomButton btnScanBarcode,
      @NonNull CustomButton btnSearch, @NonNull CustomButton btnSearchBarcode,
      @NonNull TextView emptyView, @NonNull ListView gridItems,
      @NonNull LinearLayout layoutBarcode, @NonNull TextView lblTitle, @NonNull Spinner spSite,
      @NonNull EditText txtBarcode) {
    this.rootView = rootView;
    this.btnAddSite = btnAddSite;
    this.btnEdit = btnEdit;
    this.btnNew = btnNew;
    this.btnRefresh = btnRefresh;
    this.btnScanBarcode = btnScanBarcode;
    this.btnSearch = btnSearch;
    this.btnSearchBarcode = btnSearchBarcode;
    this.emptyView = emptyView;
    this.gridItems = gridItems;
    this.layoutBarcode = layoutBarcode;
    this.lblTitle = lblTitle;
    this.spSite = spSite;
    this.txtBarcode = txtBarcode;
  }

  /**
   * Returns the LinearLayout handed to bind, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and parentless; the caller adds the root to a container itself.
   */
  @NonNull
  public static ActivitySkuInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build the root's layout params from
   * it. addView then attaches the root only when attachToParent is true, and that path requires
   * parent to be non-null.
   */
  @NonNull
  public static ActivitySkuInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sku_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched for among the views below rootView, which must itself be the layout's
   * LinearLayout root.
   */
  @NonNull
  public static ActivitySkuInventoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddSite;
      CustomButton btnAddSite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSite == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      CustomButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNew;
      CustomButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      CustomButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      CustomButton btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      CustomButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchBarcode;
      CustomButton btnSearchBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBarcode == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gridItems;
      ListView gridItems = ViewBindings.findChildViewById(rootView, id);
      if (gridItems == null) {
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

      id = R.id.spSite;
      Spinner spSite = ViewBindings.findChildViewById(rootView, id);
      if (spSite == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivitySkuInventoryBinding((LinearLayout) rootView, btnAddSite, btnEdit, btnNew,
          btnRefresh, btnScanBarcode, btnSearch, btnSearchBarcode, emptyView, gridItems,
          layoutBarcode, lblTitle, spSite, txtBarcode);
    }
    // Only the first gap is reported. If emptyView were missing, the eight ids before it would
    // already be found, and the message would end in ":id/emptyView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
