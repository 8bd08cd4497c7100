/*
 * Binds the inquiry image row, whose root is a ConstraintLayout rather than the LinearLayout used
 * by the other row bindings. It exposes an image, three text columns and a count label. inflate
 * creates the view tree and passes its root to bind. bind finds the five children by ID in
 * declaration order and throws a NullPointerException naming the first one it cannot find.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowInquiryImageViewBinding implements ViewBinding {
  /**
   * Root of the row, typed as ConstraintLayout; bind casts the given view to it, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  @NonNull
  public final TextView lblCount;

  private DatarowInquiryImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgImage, @NonNull TextView lblColumn1, @NonNull TextView lblColumn2,
      @NonNull TextView lblColumn3, @NonNull TextView lblCount) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
    this.lblCount = lblCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowInquiryImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowInquiryImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can create matching layout params;
    // adding to the parent is done below only when requested, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.datarow_inquiry_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowInquiryImageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the missing view. If
    // lblCount alone is missing, the first four lookups succeed and the message names lblCount.
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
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

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast, not looked up.
      return new DatarowInquiryImageViewBinding((ConstraintLayout) rootView, imgImage, lblColumn1,
          lblColumn2, lblColumn3, lblCount);
    }
    // Reached only through a break; the missing numeric ID becomes its package:id/entry resource
    // name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
