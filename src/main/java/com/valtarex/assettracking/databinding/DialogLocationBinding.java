/*
 * Binds the views of the dialog_location layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * both end in bind, or passes an already inflated view straight to bind. bind looks up each
 * required child by id in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first id that is absent.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnRootLocation;

  @NonNull
  public final RecyclerView locations;

  /**
   * bind passes the same bound root for both this field and rootView_, so the two fields refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchView searchLocation;

  @NonNull
  public final TextView txtTitle;

  private DialogLocationBinding(@NonNull LinearLayout rootView_, @NonNull Button btnClear,
      @NonNull Button btnRootLocation, @NonNull RecyclerView locations,
      @NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull SearchView searchLocation, @NonNull TextView txtTitle) {
    this.rootView_ = rootView_;
    this.btnClear = btnClear;
    this.btnRootLocation = btnRootLocation;
    this.locations = locations;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.searchLocation = searchLocation;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent to size its layout params against, and
    // it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params and attaching is
    // done once, by addView below.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnRootLocation;
      Button btnRootLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRootLocation == null) {
        break missingId;
      }

      id = R.id.locations;
      RecyclerView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      // The bound view itself must be a LinearLayout, or this cast throws ClassCastException
      // before the remaining lookups run.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_location;
      SearchView searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogLocationBinding((LinearLayout) rootView, btnClear, btnRootLocation,
          locations, rootView_, scrollView, searchLocation, txtTitle);
    }
    // Turns the numeric id of the first missing view into its resource name in package:type/entry
    // form, so the message reads as, for example, a name ending in id/locations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
