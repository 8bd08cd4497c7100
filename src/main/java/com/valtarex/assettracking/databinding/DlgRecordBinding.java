/*
 * Binds dlg_record's EqualizerView, FloatingActionButton and description TextView to typed fields.
 * The inflate overloads build that layout and hand its root to bind. bind resolves the three ids
 * in order and returns an instance only when each exists, and otherwise throws naming the first id
 * that is missing.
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
import com.valtarex.helper.EqualizerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DlgRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EqualizerView equalizer;

  @NonNull
  public final FloatingActionButton fabRecord;

  @NonNull
  public final TextView tvDescription;

  private DlgRecordBinding(@NonNull LinearLayout rootView, @NonNull EqualizerView equalizer,
      @NonNull FloatingActionButton fabRecord, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.equalizer = equalizer;
    this.fabRecord = fabRecord;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate; the check below adds the root to the parent, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.equalizer;
      // Each result is cast to its declared type on assignment, so a view of a different class
      // under this id throws ClassCastException instead of breaking out.
      EqualizerView equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.fabRecord;
      FloatingActionButton fabRecord = ViewBindings.findChildViewById(rootView, id);
      if (fabRecord == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // Checked last. With only tvDescription missing, id ends as its id and the message names it.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached with all three children found; the LinearLayout cast of the root is the last step
      // that can throw.
      return new DlgRecordBinding((LinearLayout) rootView, equalizer, fabRecord, tvDescription);
    }
    // Runs only after a break, with id holding the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
