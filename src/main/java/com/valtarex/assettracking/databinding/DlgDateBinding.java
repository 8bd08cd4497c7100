/*
 * Inflates the dlg_date layout and binds a DatePicker, four LinearLayout children and a TextView,
 * along with the root LinearLayout, into final fields. Both inflate overloads end in bind, which
 * looks up the six IDs in order. It builds the instance through the private constructor when all
 * exist, and otherwise throws with the first missing ID's resource name.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * ViewBinding implementation whose fields are fixed at construction.
 */
public final class DlgDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The DatePicker is looked up first, so when several views are missing and this is one of them,
   * it is the one reported.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; bind is responsible for guaranteeing that none is null.
   */
  private DlgDateBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout linearLayout9,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.layoutCancel = layoutCancel;
    this.layoutClear = layoutClear;
    this.layoutSave = layoutSave;
    this.linearLayout9 = linearLayout9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation. It must be non-null when attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static DlgDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root instead of parent, and that root
    // is what bind needs.
    View root = inflater.inflate(R.layout.dlg_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDateBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside the block; every break falls through to the error path
    // with id left at the failing lookup.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new DlgDateBinding((LinearLayout) rootView, datePicker, layoutCancel, layoutClear,
          layoutSave, linearLayout9, tvTitle);
    }
    // Example: if only tvTitle is missing, the first five lookups pass, the sixth breaks with id
    // equal to R.id.tvTitle, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
