/*
 * Holds typed references to an image view and five labels in one detail popup, together with its
 * root. inflate builds the view tree and calls bind. bind looks up the six children in order and
 * throws a NullPointerException naming the first id that is missing. Otherwise it constructs the
 * instance, which keeps only these references.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupDetailsBinding implements ViewBinding {
  /**
   * The root, cast by bind rather than found by id; a root of another type throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView lblCategory;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblSystemID;

  @NonNull
  public final TextView lblTagID;

  /**
   * Only stores references that bind has already checked for null.
   */
  private PopupDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
      @NonNull TextView lblCategory, @NonNull TextView lblDescription,
      @NonNull TextView lblLocation, @NonNull TextView lblSystemID, @NonNull TextView lblTagID) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.lblCategory = lblCategory;
    this.lblDescription = lblDescription;
    this.lblLocation = lblLocation;
    this.lblSystemID = lblSystemID;
    this.lblTagID = lblTagID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater only uses the parent for layout parameters;
    // when attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.popup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run from imgImage to lblTagID; the first null ends the method.
   */
  @NonNull
  public static PopupDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is assigned before its search. If lblLocation were absent, three lookups succeed and
    // the break carries R.id.lblLocation out.
    missingId: {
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

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      TextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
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

      // Reached only after all six lookups returned views.
      return new PopupDetailsBinding((LinearLayout) rootView, imgImage, lblCategory, lblDescription,
          lblLocation, lblSystemID, lblTagID);
    }
    // Builds the message from the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
