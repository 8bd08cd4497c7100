/*
 * Holds typed references to the views of the dlg_time layout: a plain View, three LinearLayouts,
 * two RecyclerViews and a TextView, under a LinearLayout root. Both inflate overloads build the
 * tree and hand its root to bind, which finds each child by id and alone calls the private
 * constructor. The first child not found ends binding with a NullPointerException naming its
 * resource.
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

public final class DlgTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final RecyclerView rvMinute;

  @NonNull
  public final TextView tvTitle;

  private DlgTimeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout linearLayout9, @NonNull RecyclerView rvHour,
      @NonNull RecyclerView rvMinute, @NonNull TextView tvTitle) {
    // Fields are final and set once; the non-null promise depends on bind having found each view
    // before calling here.
    this.rootView = rootView;
    this.divider = divider;
    this.layoutCancel = layoutCancel;
    this.layoutSave = layoutSave;
    this.linearLayout9 = linearLayout9;
    this.rvHour = rvHour;
    this.rvMinute = rvMinute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not parent; attaching follows
    // by hand only when asked.
    View root = inflater.inflate(R.layout.dlg_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Checks run in field order and stop at the first gap, so a missing divider is reported even
    // if rvHour is also gone.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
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

      id = R.id.rvHour;
      RecyclerView rvHour = ViewBindings.findChildViewById(rootView, id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.rvMinute;
      // A view under this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, before the null check.
      RecyclerView rvMinute = ViewBindings.findChildViewById(rootView, id);
      if (rvMinute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root must itself be a LinearLayout for
      // the cast to pass.
      return new DlgTimeBinding((LinearLayout) rootView, divider, layoutCancel, layoutSave,
          linearLayout9, rvHour, rvMinute, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
