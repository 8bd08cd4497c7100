/*
 * Gives typed access to the views of the disposal-invalid row layout. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind, which looks up each required
 * child by ID and stores it in a final field. A failed lookup stops construction with an exception
 * naming the missing ID, so a returned binding has every field set. The root must be a
 * LinearLayout; it is kept as rootView and is also exposed as layoutNewAsset.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowDisposalInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView imageView;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutNewAsset;

  private DatarowDisposalInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout base, @NonNull TextView category, @NonNull TextView count,
      @NonNull LinearLayout countLayout, @NonNull TextView description,
      @NonNull LinearLayout detailsLayout, @NonNull TextView errorMessage,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutNewAsset) {
    this.rootView = rootView;
    this.base = base;
    this.category = category;
    this.count = count;
    this.countLayout = countLayout;
    this.description = description;
    this.detailsLayout = detailsLayout;
    this.errorMessage = errorMessage;
    this.imageView = imageView;
    this.layoutNewAsset = layoutNewAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowDisposalInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowDisposalInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it; attaching is done separately below. When attachToParent is true the
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.datarow_disposal_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowDisposalInvalidBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. Because id is reassigned
    // before each lookup, it always holds the ID last tried, so the message names the first view
    // that was not found; lookups stop at the first miss.
    missingId: {
      id = R.id.base;
      ConstraintLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out; a root that is not a LinearLayout throws
      // ClassCastException at this cast instead.
      LinearLayout layoutNewAsset = (LinearLayout) rootView;

      return new DatarowDisposalInvalidBinding((LinearLayout) rootView, base, category, count,
          countLayout, description, detailsLayout, errorMessage, imageView, layoutNewAsset);
    }
    // Reached only through a break; converts the failing numeric ID into its resource name, which
    // has the form package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
