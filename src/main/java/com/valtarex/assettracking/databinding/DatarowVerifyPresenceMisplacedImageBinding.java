/*
 * Wraps the inflated list row for the verify-presence misplaced-image layout and gives typed
 * access to its views. Callers create it through one of the inflate methods or pass an already
 * inflated view to bind. bind runs through the views in a fixed order inside a labeled block and
 * constructs the binding only if every lookup succeeds. Otherwise it breaks out with id still
 * holding the failed lookup and throws a NullPointerException naming it. After construction, all
 * fields are final and never change.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.views.CustomLabel;

/**
 * Holds the root and nine public view fields; deleteItemsLay is the root itself, and the other
 * eight are children found by bind.
 */
public final class DatarowVerifyPresenceMisplacedImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainHolderLayoutsChilds1;

  @NonNull
  public final LinearLayout MainbttnHolders;

  /**
   * Same object as rootView, because bind assigns it from the root by a cast rather than by a
   * child search.
   */
  @NonNull
  public final LinearLayout deleteItemsLay;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final CustomLabel lblCheck1;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final RelativeLayout relativeLayoutx;

  @NonNull
  public final RelativeLayout relativeLayoutx2;

  @NonNull
  public final RelativeLayout relativeLine2;

  private DatarowVerifyPresenceMisplacedImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainHolderLayoutsChilds1, @NonNull LinearLayout MainbttnHolders,
      @NonNull LinearLayout deleteItemsLay, @NonNull ImageView imgView,
      @NonNull CustomLabel lblCheck1, @NonNull TextView lblColumn1,
      @NonNull RelativeLayout relativeLayoutx, @NonNull RelativeLayout relativeLayoutx2,
      @NonNull RelativeLayout relativeLine2) {
    this.rootView = rootView;
    this.MainHolderLayoutsChilds1 = MainHolderLayoutsChilds1;
    this.MainbttnHolders = MainbttnHolders;
    this.deleteItemsLay = deleteItemsLay;
    this.imgView = imgView;
    this.lblCheck1 = lblCheck1;
    this.lblColumn1 = lblColumn1;
    this.relativeLayoutx = relativeLayoutx;
    this.relativeLayoutx2 = relativeLayoutx2;
    this.relativeLine2 = relativeLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static DatarowVerifyPresenceMisplacedImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowVerifyPresenceMisplacedImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, and parent is passed only to build
    // the root's layout params; attaching here would make inflate return the parent instead of the
    // row.
    View root = inflater.inflate(R.layout.datarow_verify_presence_misplaced_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowVerifyPresenceMisplacedImageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the failed view; when several are
    // missing, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.MainHolderLayoutsChilds1;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException here instead of breaking.
      LinearLayout MainHolderLayoutsChilds1 = ViewBindings.findChildViewById(rootView, id);
      if (MainHolderLayoutsChilds1 == null) {
        break missingId;
      }

      id = R.id.MainbttnHolders;
      LinearLayout MainbttnHolders = ViewBindings.findChildViewById(rootView, id);
      if (MainbttnHolders == null) {
        break missingId;
      }

      // This is not a lookup: the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout deleteItemsLay = (LinearLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lblCheck1;
      CustomLabel lblCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (lblCheck1 == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutx;
      RelativeLayout relativeLayoutx = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutx == null) {
        break missingId;
      }

      id = R.id.relativeLayoutx2;
      RelativeLayout relativeLayoutx2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutx2 == null) {
        break missingId;
      }

      id = R.id.relativeLine2;
      RelativeLayout relativeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLine2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView and deleteItemsLay are
      // passed in as the same object.
      return new DatarowVerifyPresenceMisplacedImageBinding((LinearLayout) rootView,
          MainHolderLayoutsChilds1, MainbttnHolders, deleteItemsLay, imgView, lblCheck1, lblColumn1,
          relativeLayoutx, relativeLayoutx2, relativeLine2);
    }
    // Reached only by a break; getResourceName turns id into a name such as
    // com.valtarex.assettracking:id/imgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
