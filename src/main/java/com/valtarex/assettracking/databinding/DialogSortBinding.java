/*
 * Binds the dialog_sort layout: two containers and four spinners. The spinners come in pairs,
 * spLevel1 and spOrder1, and spLevel2 and spOrder2. inflate builds the tree and passes it to bind.
 * bind returns a binding only if all six ids are found under the root, and otherwise throws,
 * naming the first one missing.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final Spinner spLevel1;

  @NonNull
  public final Spinner spLevel2;

  @NonNull
  public final Spinner spOrder1;

  @NonNull
  public final Spinner spOrder2;

  /**
   * Reached only from bind, after all six lookups returned non-null views.
   */
  private DialogSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutSort, @NonNull Spinner spLevel1, @NonNull Spinner spLevel2,
      @NonNull Spinner spOrder1, @NonNull Spinner spOrder2) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutSort = layoutSort;
    this.spLevel1 = spLevel1;
    this.spLevel2 = spLevel2;
    this.spOrder1 = spOrder1;
    this.spOrder2 = spOrder2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Attaching,
    // if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any null result leaves this block early and ends in the throw below. If spLevel2 and
    // spOrder1 were both absent, spLevel2 is checked first and is the one reported.
    missingId: {
      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.spLevel1;
      Spinner spLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (spLevel1 == null) {
        break missingId;
      }

      id = R.id.spLevel2;
      Spinner spLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (spLevel2 == null) {
        break missingId;
      }

      id = R.id.spOrder1;
      Spinner spOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (spOrder1 == null) {
        break missingId;
      }

      id = R.id.spOrder2;
      Spinner spOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (spOrder2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogSortBinding((LinearLayout) rootView, layoutCancel, layoutSort, spLevel1,
          spLevel2, spOrder1, spOrder2);
    }
    // id still holds the value from the lookup that failed when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
