/*
 * Holds typed references to the scanned-items sheet's back and save areas, its list and its count
 * label from btm_dlg_scanned. Views are created by inflate and then resolved by bind. The first id
 * that cannot be found aborts the binding with an exception naming it, so callers never receive a
 * partly filled binding.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Typed references to the views with ids in btm_dlg_scanned (written the way the view-binding generator writes them).
 */
public final class BtmDlgScannedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  /**
   * Reached only from bind, after all four lookups have returned views.
   */
  private BtmDlgScannedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutSave, @NonNull RecyclerView rv, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutSave = layoutSave;
    this.rv = rv;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgScannedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgScannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, then added to parent only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.btm_dlg_scanned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgScannedBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up, so the error can name it.
    int id;
    // Any missing view breaks out of this block and skips construction.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new BtmDlgScannedBinding((LinearLayout) rootView, layoutBack, layoutSave, rv, tvCount);
    }
    // The id's resource name, such as "package:id/tvCount", goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
