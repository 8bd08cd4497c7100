/*
 * Binds three LinearLayouts of dlg_map (back, delete and save) to typed fields. Either inflate
 * overload inflates that layout and passes the root to bind, which finds all three children under
 * the root before building an instance. If any child is absent, bind throws, naming the first
 * absent id in field order.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutSave;

  private DlgMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutSave) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutDelete = layoutDelete;
    this.layoutSave = layoutSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps inflate from attaching. When attachToParent is true, the root is added
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      // Checked last. If only layoutSave is missing, id ends as the layoutSave id and the message
      // names it.
      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      // The three children are known to be non-null here; only the LinearLayout cast of the root
      // can still throw.
      return new DlgMapBinding((LinearLayout) rootView, layoutBack, layoutDelete, layoutSave);
    }
    // Reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
