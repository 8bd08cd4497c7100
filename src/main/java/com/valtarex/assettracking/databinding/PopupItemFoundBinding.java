/*
 * Binds the popup_item_found layout, whose LinearLayout root holds a Button, an ImageView, five
 * TextViews and a ProgressBar, each exposed as a final public field. inflate creates the view tree
 * and hands it to bind. bind resolves the eight children in declaration order and either returns a
 * holder with every field set or throws, so no field is left null. getRoot gives the caller the
 * tree to show or attach.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupItemFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFound;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView lblItemDescription;

  @NonNull
  public final TextView lblItemID;

  @NonNull
  public final TextView lblProgressValue;

  @NonNull
  public final TextView lblSize;

  @NonNull
  public final TextView lblTagID;

  @NonNull
  public final ProgressBar pgProgress;

  private PopupItemFoundBinding(@NonNull LinearLayout rootView, @NonNull Button btnFound,
      @NonNull ImageView imgItem, @NonNull TextView lblItemDescription,
      @NonNull TextView lblItemID, @NonNull TextView lblProgressValue, @NonNull TextView lblSize,
      @NonNull TextView lblTagID, @NonNull ProgressBar pgProgress) {
    this.rootView = rootView;
    this.btnFound = btnFound;
    this.imgItem = imgItem;
    this.lblItemDescription = lblItemDescription;
    this.lblItemID = lblItemID;
    this.lblProgressValue = lblProgressValue;
    this.lblSize = lblSize;
    this.lblTagID = lblTagID;
    this.pgProgress = pgProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make inflate return parent
    // instead of the new root, and bind would then search the wrong view. addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.popup_item_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemFoundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one.
      // For example, with btnFound present and imgItem and lblSize both absent, id holds
      // R.id.imgItem at the break.
      id = R.id.btnFound;
      Button btnFound = ViewBindings.findChildViewById(rootView, id);
      if (btnFound == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.lblItemDescription;
      TextView lblItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblItemDescription == null) {
        break missingId;
      }

      id = R.id.lblItemID;
      TextView lblItemID = ViewBindings.findChildViewById(rootView, id);
      if (lblItemID == null) {
        break missingId;
      }

      id = R.id.lblProgressValue;
      TextView lblProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (lblProgressValue == null) {
        break missingId;
      }

      id = R.id.lblSize;
      TextView lblSize = ViewBindings.findChildViewById(rootView, id);
      if (lblSize == null) {
        break missingId;
      }

      id = R.id.lblTagID;
      TextView lblTagID = ViewBindings.findChildViewById(rootView, id);
      if (lblTagID == null) {
        break missingId;
      }

      id = R.id.pgProgress;
      ProgressBar pgProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgProgress == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The private constructor makes bind
      // the only way to get an instance.
      return new PopupItemFoundBinding((LinearLayout) rootView, btnFound, imgItem,
          lblItemDescription, lblItemID, lblProgressValue, lblSize, lblTagID, pgProgress);
    }
    // getResourceName turns the int id into package:type/entry form, so the message reads like
    // "Missing required view with ID: com.valtarex.assettracking:id/imgItem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
