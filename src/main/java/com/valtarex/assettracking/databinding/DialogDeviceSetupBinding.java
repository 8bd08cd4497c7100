/*
 * Binds R.layout.dialog_device_setup to typed fields for two Buttons, three TextViews and the
 * ports RecyclerView. Its CoordinatorLayout root is exposed through getRoot and again as
 * dialogDeviceSetupCoordinatorLayout. inflate builds the tree and calls bind, which looks up each
 * child in a fixed order and throws naming the first id not found.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogDeviceSetupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Same reference as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout dialogDeviceSetupCoordinatorLayout;

  @NonNull
  public final TextView lblTitle2;

  @NonNull
  public final TextView lblTitle3;

  @NonNull
  public final RecyclerView ports;

  @NonNull
  public final TextView txtReaderId;

  private DialogDeviceSetupBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CoordinatorLayout dialogDeviceSetupCoordinatorLayout,
      @NonNull TextView lblTitle2, @NonNull TextView lblTitle3, @NonNull RecyclerView ports,
      @NonNull TextView txtReaderId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.dialogDeviceSetupCoordinatorLayout = dialogDeviceSetupCoordinatorLayout;
    this.lblTitle2 = lblTitle2;
    this.lblTitle3 = lblTitle3;
    this.ports = ports;
    this.txtReaderId = txtReaderId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; true would return parent and
    // bind would cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_device_setup, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceSetupBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // This cast sits between lookups. With both buttons found and a root that is not a
      // CoordinatorLayout, bind throws ClassCastException before checking lblTitle2, lblTitle3,
      // ports or txt_reader_id. A missing button is reported first.
      CoordinatorLayout dialogDeviceSetupCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.lblTitle2;
      TextView lblTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle2 == null) {
        break missingId;
      }

      id = R.id.lblTitle3;
      TextView lblTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle3 == null) {
        break missingId;
      }

      id = R.id.ports;
      RecyclerView ports = ViewBindings.findChildViewById(rootView, id);
      if (ports == null) {
        break missingId;
      }

      // The layout id is txt_reader_id while the field is txtReaderId; renaming the id in the
      // layout means changing this lookup too.
      id = R.id.txt_reader_id;
      TextView txtReaderId = ViewBindings.findChildViewById(rootView, id);
      if (txtReaderId == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as dialogDeviceSetupCoordinatorLayout.
      return new DialogDeviceSetupBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
          dialogDeviceSetupCoordinatorLayout, lblTitle2, lblTitle3, ports, txtReaderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying the resource name is what callers see for any absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
