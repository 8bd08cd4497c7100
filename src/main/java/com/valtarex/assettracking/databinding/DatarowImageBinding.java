/*
 * Binds the generic image row layout, giving typed fields for two holder layouts, an image, three
 * text columns and three RelativeLayouts. inflate creates the view tree and passes its root to
 * bind, which finds each child by ID in declaration order. deleteItemsLay is the root itself
 * rather than a child. A missing view stops bind with a NullPointerException carrying that view's
 * resource name, so a returned binding has every field set.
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

public final class DatarowImageBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; bind also places this same view in deleteItemsLay.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainHolderLayoutsChilds1;

  @NonNull
  public final LinearLayout MainbttnHolders;

  /**
   * Holds the root view, not a child found by ID, so it changes whenever the layout's root
   * changes.
   */
  @NonNull
  public final LinearLayout deleteItemsLay;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  @NonNull
  public final RelativeLayout relativeLayoutx;

  @NonNull
  public final RelativeLayout relativeLayoutx2;

  @NonNull
  public final RelativeLayout relativeLine2;

  private DatarowImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainHolderLayoutsChilds1, @NonNull LinearLayout MainbttnHolders,
      @NonNull LinearLayout deleteItemsLay, @NonNull ImageView imgView,
      @NonNull TextView lblColumn1, @NonNull TextView lblColumn2, @NonNull TextView lblColumn3,
      @NonNull RelativeLayout relativeLayoutx, @NonNull RelativeLayout relativeLayoutx2,
      @NonNull RelativeLayout relativeLine2) {
    this.rootView = rootView;
    this.MainHolderLayoutsChilds1 = MainHolderLayoutsChilds1;
    this.MainbttnHolders = MainbttnHolders;
    this.deleteItemsLay = deleteItemsLay;
    this.imgView = imgView;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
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
  public static DatarowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false yields layout params suited to the parent without
    // attaching; attaching happens below when requested. A null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.datarow_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowImageBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one shared exit for failed lookups. id always holds the ID being looked up,
    // so after a break it identifies the missing view; for example, if lblColumn2 is absent,
    // imgView and lblColumn1 were found and the message names lblColumn2.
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

      // Needs no lookup and cannot break out; leaves id unchanged, but throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout deleteItemsLay = (LinearLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblColumn2;
      TextView lblColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn2 == null) {
        break missingId;
      }

      id = R.id.lblColumn3;
      TextView lblColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn3 == null) {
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

      // Reached only when all eight lookups succeed; the root is cast again for rootView, so
      // rootView and deleteItemsLay are the same object.
      return new DatarowImageBinding((LinearLayout) rootView, MainHolderLayoutsChilds1,
          MainbttnHolders, deleteItemsLay, imgView, lblColumn1, lblColumn2, lblColumn3,
          relativeLayoutx, relativeLayoutx2, relativeLine2);
    }
    // Only reached through a break: resolves the missing ID to its resource name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
