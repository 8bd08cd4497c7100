/*
 * Inflates the dlg_draw_tools layout and binds its seven TextView children and root LinearLayout
 * into final, non-null fields. bind finds each child by ID in a fixed order. If every lookup
 * succeeds it returns a new instance through the private constructor; otherwise it throws, naming
 * the first missing ID, so no instance ever holds a null view.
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

/**
 * ViewBinding implementation; getRoot returns the LinearLayout passed to bind.
 */
public final class DlgDrawToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven TextView fields are resolved from IDs of the same name, and none can be null on a
   * constructed instance.
   */
  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvEllipse;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPen;

  @NonNull
  public final TextView tvRectangle;

  @NonNull
  public final TextView tvText;

  private DlgDrawToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArrow,
      @NonNull TextView tvCircle, @NonNull TextView tvEllipse, @NonNull TextView tvLine,
      @NonNull TextView tvPen, @NonNull TextView tvRectangle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvCircle = tvCircle;
    this.tvEllipse = tvEllipse;
    this.tvLine = tvLine;
    this.tvPen = tvPen;
    this.tvRectangle = tvRectangle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are built for the root and the view is left
   * unattached.
   */
  @NonNull
  public static DlgDrawToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDrawToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters while attach stays false,
    // so the layout's own root comes back for binding. The addView below then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dlg_draw_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDrawToolsBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both tvArrow and tvText missing, only tvArrow is
      // reported.
      id = R.id.tvArrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvEllipse;
      TextView tvEllipse = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipse == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvPen;
      TextView tvPen = ViewBindings.findChildViewById(rootView, id);
      if (tvPen == null) {
        break missingId;
      }

      id = R.id.tvRectangle;
      TextView tvRectangle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectangle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even after all
      // lookups succeed.
      return new DlgDrawToolsBinding((LinearLayout) rootView, tvArrow, tvCircle, tvEllipse, tvLine,
          tvPen, tvRectangle, tvText);
    }
    // getResourceName converts the integer ID into its full resource name. For example, a missing
    // tvPen yields a message ending in the full name of R.id.tvPen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
