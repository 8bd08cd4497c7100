/*
 * Inflates the btm_dlg_assign_task layout, or binds an existing view, and exposes its LinearLayout
 * root plus two LinearLayout children and one RecyclerView. Both inflate overloads feed bind,
 * which throws if any of these three views is missing.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgAssignTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so bind is the only way in, and it supplies all three children already checked for
   * null.
   */
  private BtmDlgAssignTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutSave, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutSave = layoutSave;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgAssignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgAssignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. A non-null parent only shapes the layout parameters,
    // and attaching is done by addView when attachToParent is true, which therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.btm_dlg_assign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgAssignTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup. If layoutSave and rv
    // were both absent, layoutSave would be reported because it is checked first.
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new BtmDlgAssignTaskBinding((LinearLayout) rootView, layoutBack, layoutSave, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
