/*
 * Wraps the cardview_project_recycler layout, one card per project with a name text, an image
 * button, a next button and an inner row layout. Both inflate overloads go through bind, and bind
 * can also take a view that is already inflated. bind resolves five required children in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id. All references are final once the binding is built.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class CardviewProjectRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnNext;

  /**
   * Typed as a plain Button, although its id suggests an image; callers treat it only as a Button.
   */
  @NonNull
  public final Button btnProjectImage;

  @NonNull
  public final CardView cardViewDeviceSetup;

  /**
   * An inner LinearLayout separate from the root; both share the LinearLayout type, but rowView is
   * a descendant found by id.
   */
  @NonNull
  public final LinearLayout rowView;

  @NonNull
  public final TextView txtProjectName;

  private CardviewProjectRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnNext, @NonNull Button btnProjectImage,
      @NonNull CardView cardViewDeviceSetup, @NonNull LinearLayout rowView,
      @NonNull TextView txtProjectName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnProjectImage = btnProjectImage;
    this.cardViewDeviceSetup = cardViewDeviceSetup;
    this.rowView = rowView;
    this.txtProjectName = txtProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewProjectRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewProjectRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, so the root is never attached twice.
    View root = inflater.inflate(R.layout.cardview_project_recycler, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewProjectRecyclerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The checks stop at the first absent view. For example, a layout without R.id.rowView passes
    // three lookups and then reports rowView, even if txt_projectName is also missing.
    missingId: {
      id = R.id.btn_next;
      AppCompatImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnProjectImage;
      Button btnProjectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectImage == null) {
        break missingId;
      }

      // This id constant is shared with CardviewDeviceSetupRecyclerBinding; the lookup is limited
      // to this rootView's descendants.
      id = R.id.card_view_device_setup;
      CardView cardViewDeviceSetup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeviceSetup == null) {
        break missingId;
      }

      id = R.id.rowView;
      LinearLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.txt_projectName;
      TextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, distinct from rowView, or the cast throws
      // ClassCastException.
      return new CardviewProjectRecyclerBinding((LinearLayout) rootView, btnNext, btnProjectImage,
          cardViewDeviceSetup, rowView, txtProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
