/*
 * Binds datarow_checkout_2, a LinearLayout row with an image, a delete icon, two column labels, a
 * count label, countLayout, a lblHasKit label and a right_pack frame. bind resolves eight children
 * by id in declaration order. It treats the root itself as layoutNewAsset, so that field and
 * getRoot return the same object. Any absent child stops binding with a NullPointerException
 * naming its id.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowCheckout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Not a separate child: it is the row's root, so changing its visibility, padding or listeners
   * changes the whole row, exactly as acting on getRoot would.
   */
  @NonNull
  public final LinearLayout layoutNewAsset;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final TextView lblHasKit;

  /**
   * Found under the id right_pack, whose underscore name differs from the camel-case field.
   */
  @NonNull
  public final FrameLayout rightPack;

  /**
   * Receives the root twice, as rootView and as layoutNewAsset; both arguments are the same
   * LinearLayout.
   */
  private DatarowCheckout2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countLayout, @NonNull ImageView imgImage, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutNewAsset, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblCount, @NonNull TextView lblHasKit,
      @NonNull FrameLayout rightPack) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.imgImage = imgImage;
    this.ivDelete = ivDelete;
    this.layoutNewAsset = layoutNewAsset;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblCount = lblCount;
    this.lblHasKit = lblHasKit;
    this.rightPack = rightPack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowCheckout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowCheckout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datarow_checkout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowCheckout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root layout itself is the layoutNewAsset view.
      LinearLayout layoutNewAsset = (LinearLayout) rootView;

      // The root assignment above leaves id untouched and cannot fail, so the checks resume here
      // with lblColumn1.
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

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.lblHasKit;
      TextView lblHasKit = ViewBindings.findChildViewById(rootView, id);
      if (lblHasKit == null) {
        break missingId;
      }

      id = R.id.right_pack;
      FrameLayout rightPack = ViewBindings.findChildViewById(rootView, id);
      if (rightPack == null) {
        break missingId;
      }

      return new DatarowCheckout2Binding((LinearLayout) rootView, countLayout, imgImage, ivDelete,
          layoutNewAsset, lblColumn1, lblColumn2, lblCount, lblHasKit, rightPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
