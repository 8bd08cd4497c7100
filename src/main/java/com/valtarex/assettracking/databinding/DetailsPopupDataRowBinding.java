/*
 * Binds the three-column row used in the details popup and exposes the root LinearLayout plus
 * three TextViews. inflate builds the layout and hands it to bind. bind checks the three labels in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DetailsPopupDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final LinearLayout deleteItemsLay;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  private DetailsPopupDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteItemsLay, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2, @NonNull TextView lblColumn3) {
    this.rootView = rootView;
    this.deleteItemsLay = deleteItemsLay;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPopupDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPopupDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned root is the row itself; parent supplies only
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.details_popup_data_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPopupDataRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout; no id check is made for it.
      LinearLayout deleteItemsLay = (LinearLayout) rootView;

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

      // Only reached once lblColumn1, lblColumn2 and lblColumn3 were all found.
      return new DetailsPopupDataRowBinding((LinearLayout) rootView, deleteItemsLay, lblColumn1,
          lblColumn2, lblColumn3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view; a view of the wrong class
    // fails earlier with ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
