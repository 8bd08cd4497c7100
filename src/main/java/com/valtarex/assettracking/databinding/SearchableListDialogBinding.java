/*
 * Binds the searchable_list_dialog layout: a LinearLayout root containing a SearchView and a
 * ListView. inflate builds the tree and calls bind, which returns a holder only when both children
 * are found under the root, and otherwise throws with the missing id's resource name.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class SearchableListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is android.widget.SearchView, so the view with id assetMaster must be that framework
   * class or a subclass; another search widget type fails the assignment in bind.
   */
  @NonNull
  public final SearchView assetMaster;

  @NonNull
  public final ListView listItems;

  private SearchableListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView assetMaster, @NonNull ListView listItems) {
    this.rootView = rootView;
    this.assetMaster = assetMaster;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this dialog's own root because attachToRoot is false. addView attaches it
    // afterward when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.searchable_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableListDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.assetMaster;
      SearchView assetMaster = ViewBindings.findChildViewById(rootView, id);
      if (assetMaster == null) {
        break missingId;
      }

      id = R.id.listItems;
      ListView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      return new SearchableListDialogBinding((LinearLayout) rootView, assetMaster, listItems);
    }
    // Reached when either lookup fails. id still holds whichever of the two ids failed first, so
    // assetMaster is reported even if listItems is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
