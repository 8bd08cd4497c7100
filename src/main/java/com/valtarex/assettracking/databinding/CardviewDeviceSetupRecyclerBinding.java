/*
 * Wraps the cardview_device_setup_recycler layout, one card with a title, a port number text, a
 * location tree picker, a zone text and a delete button. A caller can inflate it, optionally
 * attaching it to a parent, or bind an existing view. bind resolves six required children in order
 * and either returns the binding or throws a NullPointerException naming the first missing id. All
 * references are final, so to show a different row the caller updates these views' content rather
 * than swapping the views.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.LocationTreeComponent;

public final class CardviewDeviceSetupRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDeletePhysicalLocation;

  @NonNull
  public final CardView cardViewDeviceSetup;

  /**
   * Typed as the app's LocationTreeComponent, so the layout must place that component, or a
   * subclass of it, under this id.
   */
  @NonNull
  public final LocationTreeComponent edtDeviceSetupLocation;

  /**
   * Held as a TextView, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView edtDeviceSetupLocationZone;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView txtDeviceSetupPortNumber;

  private CardviewDeviceSetupRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnDeletePhysicalLocation,
      @NonNull CardView cardViewDeviceSetup, @NonNull LocationTreeComponent edtDeviceSetupLocation,
      @NonNull TextView edtDeviceSetupLocationZone, @NonNull TextView lblTitle,
      @NonNull TextView txtDeviceSetupPortNumber) {
    this.rootView = rootView;
    this.btnDeletePhysicalLocation = btnDeletePhysicalLocation;
    this.cardViewDeviceSetup = cardViewDeviceSetup;
    this.edtDeviceSetupLocation = edtDeviceSetupLocation;
    this.edtDeviceSetupLocationZone = edtDeviceSetupLocationZone;
    this.lblTitle = lblTitle;
    this.txtDeviceSetupPortNumber = txtDeviceSetupPortNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDeviceSetupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so its layout_ attributes are not resolved and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDeviceSetupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params of the
    // parent's type while leaving insertion to the caller, which is the usual pattern for list
    // rows.
    View root = inflater.inflate(R.layout.cardview_device_setup_recycler, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDeviceSetupRecyclerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The six lookups run in field order and stop at the first null, leaving id on the missing
    // view. For example, if only the location component is absent, the first two lookups succeed
    // and the message names edt_device_setup_location.
    missingId: {
      id = R.id.btn_delete_physical_location;
      AppCompatImageButton btnDeletePhysicalLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhysicalLocation == null) {
        break missingId;
      }

      id = R.id.card_view_device_setup;
      // R.id.card_view_device_setup is also looked up by CardviewProjectRecyclerBinding; each
      // search covers only the descendants of the rootView it is given, so the two layouts do not
      // interfere.
      CardView cardViewDeviceSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeviceSetup == null) {
        break missingId;
      }

      id = R.id.edt_device_setup_location;
      LocationTreeComponent edtDeviceSetupLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceSetupLocation == null) {
        break missingId;
      }

      id = R.id.edt_device_setup_locationZone;
      TextView edtDeviceSetupLocationZone = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceSetupLocationZone == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.txt_device_setup_portNumber;
      TextView txtDeviceSetupPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceSetupPortNumber == null) {
        break missingId;
      }

      // All six children were found; the cast requires the root to be a LinearLayout.
      return new CardviewDeviceSetupRecyclerBinding((LinearLayout) rootView,
          btnDeletePhysicalLocation, cardViewDeviceSetup, edtDeviceSetupLocation,
          edtDeviceSetupLocationZone, lblTitle, txtDeviceSetupPortNumber);
    }
    // Only a break reaches this point, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
