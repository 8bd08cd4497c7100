/*
 * Binds the frg_show_work_order layout, whose root is a LinearLayout, into typed fields covering a
 * start button, several container layouts, a FrameLayout and six TextViews. Control always flows
 * from inflate into bind, or from a caller-supplied root straight into bind. bind searches the
 * root's descendants for each required id, in the order the fields are declared. Every field in a
 * returned binding is non-null, because any failed lookup ends in an exception instead of a
 * partial object.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgShowWorkOrderBinding implements ViewBinding {
  /**
   * Private to keep the root reachable only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RelativeLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutSave;

  /**
   * Typed as FrameLayout, which lets a caller place child content into it through this reference.
   */
  @NonNull
  public final FrameLayout showWoContainer;

  @NonNull
  public final TextView tvCosts;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvParts;

  @NonNull
  public final TextView tvTasks;

  @NonNull
  public final TextView tvTechnician;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Takes every view already resolved and non-null. Only bind calls it, so the argument order must
   * match the call in bind.
   */
  private FrgShowWorkOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull RelativeLayout layoutDescription, @NonNull LinearLayout layoutDone,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutSave,
      @NonNull FrameLayout showWoContainer, @NonNull TextView tvCosts, @NonNull TextView tvDetails,
      @NonNull TextView tvParts, @NonNull TextView tvTasks, @NonNull TextView tvTechnician,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.layoutDescription = layoutDescription;
    this.layoutDone = layoutDone;
    this.layoutMore = layoutMore;
    this.layoutSave = layoutSave;
    this.showWoContainer = showWoContainer;
    this.tvCosts = tvCosts;
    this.tvDetails = tvDetails;
    this.tvParts = tvParts;
    this.tvTasks = tvTasks;
    this.tvTechnician = tvTechnician;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and no attach. The caller is left to add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps inflation and binding identical in both cases.
    // The parent still supplies layout params, and attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.frg_show_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgShowWorkOrderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Falling out of this block means a lookup returned null, and id names that view. Reaching the
    // end of the block returns instead, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnStart;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id of the wrong class raises ClassCastException here rather than returning null.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      RelativeLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutDone;
      LinearLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.showWoContainer;
      FrameLayout showWoContainer = ViewBindings.findChildViewById(rootView, id);
      if (showWoContainer == null) {
        break missingId;
      }

      id = R.id.tvCosts;
      TextView tvCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvCosts == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvParts;
      TextView tvParts = ViewBindings.findChildViewById(rootView, id);
      if (tvParts == null) {
        break missingId;
      }

      id = R.id.tvTasks;
      TextView tvTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvTasks == null) {
        break missingId;
      }

      id = R.id.tvTechnician;
      TextView tvTechnician = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnician == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last. A root of another type therefore fails only
      // after all twelve child lookups have passed.
      return new FrgShowWorkOrderBinding((LinearLayout) rootView, btnStart, layoutDescription,
          layoutDone, layoutMore, layoutSave, showWoContainer, tvCosts, tvDetails, tvParts, tvTasks,
          tvTechnician, tvTotalTime);
    }
    // getResourceName maps the numeric id to its name, so the message identifies the layout entry
    // to check, for example btnStart when that is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
