/*
 * Binds the popup_list_add_new layout, whose LinearLayout root contains four TextViews, a
 * CheckBox, two nested LinearLayouts and a ListView. inflate produces the view tree, and bind
 * locates each of the eight children under the root by id. bind either returns a holder with every
 * field set or throws on the first absent view. The holder only keeps references to views; it sets
 * no listeners and holds no other state.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupListAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final CheckBox chKAll;

  @NonNull
  public final TextView desc;

  /**
   * groupDetailsLayout and layoutSelectAll are typed LinearLayout, so the views with those ids
   * must be LinearLayouts or subclasses. A different view type fails with ClassCastException when
   * bind assigns the lookup result, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout groupDetailsLayout;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final ListView lstDetails;

  private PopupListAddNewBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull CheckBox chKAll, @NonNull TextView desc,
      @NonNull LinearLayout groupDetailsLayout, @NonNull LinearLayout layoutSelectAll,
      @NonNull TextView lblTitle, @NonNull TextView location, @NonNull ListView lstDetails) {
    this.rootView = rootView;
    this.category = category;
    this.chKAll = chKAll;
    this.desc = desc;
    this.groupDetailsLayout = groupDetailsLayout;
    this.layoutSelectAll = layoutSelectAll;
    this.lblTitle = lblTitle;
    this.location = location;
    this.lstDetails = lstDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result belongs to no view hierarchy until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so inflate returns the new root rather than
    // parent. When attachToParent is true, addView attaches it afterward, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.popup_list_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListAddNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The search covers only views below rootView. A view with id category elsewhere in the
      // window is not seen unless it sits under this root.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.chKAll;
      CheckBox chKAll = ViewBindings.findChildViewById(rootView, id);
      if (chKAll == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.groupDetailsLayout;
      LinearLayout groupDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lstDetails;
      ListView lstDetails = ViewBindings.findChildViewById(rootView, id);
      if (lstDetails == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eight children resolve; any other root
      // type throws ClassCastException at this point.
      return new PopupListAddNewBinding((LinearLayout) rootView, category, chKAll, desc,
          groupDetailsLayout, layoutSelectAll, lblTitle, location, lstDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound holder. The
    // message carries the full resource name, such as "Missing required view with ID:
    // com.valtarex.assettracking:id/desc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
