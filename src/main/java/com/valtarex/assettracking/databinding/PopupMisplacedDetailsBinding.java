/*
 * Binds the popup_misplaced_details layout: two Buttons, a CheckBox, an ImageView and six
 * TextViews under a LinearLayout root. Either inflate overload builds the views from that layout
 * and returns bind's result, and bind can also wrap a tree the caller has already inflated. bind
 * walks ten ids in declaration order and stops at the first one with no matching descendant,
 * reporting its resource name in a NullPointerException. A returned holder therefore has all ten
 * fields set.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupMisplacedDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Typed CheckBox; if the view with id chkChange is some other widget, the assignment in bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CheckBox chkChange;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView lblCategory;

  @NonNull
  public final TextView lblCurrentLocation;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblFoundLocation;

  @NonNull
  public final TextView lblSystemID;

  @NonNull
  public final TextView lblTagID;

  private PopupMisplacedDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox chkChange, @NonNull ImageView imgImage,
      @NonNull TextView lblCategory, @NonNull TextView lblCurrentLocation,
      @NonNull TextView lblDescription, @NonNull TextView lblFoundLocation,
      @NonNull TextView lblSystemID, @NonNull TextView lblTagID) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chkChange = chkChange;
    this.imgImage = imgImage;
    this.lblCategory = lblCategory;
    this.lblCurrentLocation = lblCurrentLocation;
    this.lblDescription = lblDescription;
    this.lblFoundLocation = lblFoundLocation;
    this.lblSystemID = lblSystemID;
    this.lblTagID = lblTagID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMisplacedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false); the popup stays detached until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMisplacedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since true would return parent and bind would
    // look for the ten children under the wrong view. addView then attaches the root, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_misplaced_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMisplacedDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters only for the error. For example, with btnCancel and btnSave found but
      // chkChange and lblTagID both absent, id is R.id.chkChange at the break, and lblTagID is
      // never looked up.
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

      id = R.id.chkChange;
      CheckBox chkChange = ViewBindings.findChildViewById(rootView, id);
      if (chkChange == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.lblCategory;
      TextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lblCurrentLocation;
      TextView lblCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentLocation == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblFoundLocation;
      TextView lblFoundLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblFoundLocation == null) {
        break missingId;
      }

      id = R.id.lblSystemID;
      TextView lblSystemID = ViewBindings.findChildViewById(rootView, id);
      if (lblSystemID == null) {
        break missingId;
      }

      id = R.id.lblTagID;
      TextView lblTagID = ViewBindings.findChildViewById(rootView, id);
      if (lblTagID == null) {
        break missingId;
      }

      // Reached only when all ten views resolved. The private constructor leaves bind as the only
      // way to an instance, and the cast demands a LinearLayout root.
      return new PopupMisplacedDetailsBinding((LinearLayout) rootView, btnCancel, btnSave, chkChange,
          imgImage, lblCategory, lblCurrentLocation, lblDescription, lblFoundLocation, lblSystemID,
          lblTagID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing lblSystemID is reported as "Missing
    // required view with ID: com.valtarex.assettracking:id/lblSystemID".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
