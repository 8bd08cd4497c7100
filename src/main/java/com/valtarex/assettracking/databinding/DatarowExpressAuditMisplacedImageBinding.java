/*
 * Binds the image row of the express audit's misplaced list, exposing holder layouts, an image, a
 * CustomLabel, one text column and three RelativeLayouts. inflate builds the view tree and passes
 * the root to bind. bind fills each field by ID lookup, except deleteItemsLay, which is the root
 * itself. Lookups run in field order, and the first missing view aborts with an exception naming
 * its ID.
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

public final class DatarowExpressAuditMisplacedImageBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; deleteItemsLay refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainHolderLayoutsChilds1;

  @NonNull
  public final LinearLayout MainbttnHolders;

  /**
   * Not looked up: bind assigns the root view here, so changing the layout's root type breaks this
   * field as well as rootView.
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

  private DatarowExpressAuditMisplacedImageBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static DatarowExpressAuditMisplacedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowExpressAuditMisplacedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params while attaching
    // is left to the check below. attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.datarow_express_audit_misplaced_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowExpressAuditMisplacedImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failed lookups one exit. Because id is reassigned before every
    // lookup, after a break it names the missing view; for example, if imgView is absent, the two
    // holder layouts were found and the message names imgView.
    missingId: {
      id = R.id.MainHolderLayoutsChilds1;
      LinearLayout MainHolderLayoutsChilds1 = ViewBindings.findChildViewById(rootView, id);
      if (MainHolderLayoutsChilds1 == null) {
        break missingId;
      }

      id = R.id.MainbttnHolders;
      LinearLayout MainbttnHolders = ViewBindings.findChildViewById(rootView, id);
      if (MainbttnHolders == null) {
        break missingId;
      }

      // Sits between lookups without changing id; this cast cannot break out of the block but
      // throws ClassCastException if the root is not a LinearLayout.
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

      // All seven lookups succeeded; the root is cast once more for rootView, so it fills both
      // rootView and deleteItemsLay.
      return new DatarowExpressAuditMisplacedImageBinding((LinearLayout) rootView,
          MainHolderLayoutsChilds1, MainbttnHolders, deleteItemsLay, imgView, lblCheck1, lblColumn1,
          relativeLayoutx, relativeLayoutx2, relativeLine2);
    }
    // Only reached through a break; the numeric ID is resolved to its package:id/entry resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
