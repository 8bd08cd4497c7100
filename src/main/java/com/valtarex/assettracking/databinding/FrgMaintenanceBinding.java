/*
 * Binds the views of the frg_maintenance layout to typed fields, so callers can reach them without
 * doing their own id lookups. Either inflate overload builds the hierarchy and passes its root to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one absent. When all are present, bind hands them to the private constructor. The resulting
 * object only holds references: getRoot returns the root, which bind casts to LinearLayout, so the
 * layout's top element must be one.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgMaintenanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor. Because bind rejects every null
   * lookup before constructing, each field is non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayout layoutAllWo;

  @NonNull
  public final LinearLayout layoutCompleted;

  @NonNull
  public final LinearLayout layoutDueToday;

  @NonNull
  public final LinearLayout layoutHighPriority;

  @NonNull
  public final LinearLayout layoutInProgress;

  @NonNull
  public final LinearLayout layoutNewWo;

  @NonNull
  public final LinearLayout layoutNotStarted;

  @NonNull
  public final LinearLayout layoutPastDue;

  @NonNull
  public final LinearLayout layoutTotalMine;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAllWo;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDueToday;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvHighPriority;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvNotStarted;

  @NonNull
  public final TextView tvPastDue;

  @NonNull
  public final TextView tvTotalMine;

  /**
   * Private so that bind is the only way to build an instance. It stores its arguments as given
   * and makes no checks of its own.
   */
  private FrgMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAllWo,
      @NonNull LinearLayout layoutCompleted, @NonNull LinearLayout layoutDueToday,
      @NonNull LinearLayout layoutHighPriority, @NonNull LinearLayout layoutInProgress,
      @NonNull LinearLayout layoutNewWo, @NonNull LinearLayout layoutNotStarted,
      @NonNull LinearLayout layoutPastDue, @NonNull LinearLayout layoutTotalMine,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAllWo,
      @NonNull TextView tvCompleted, @NonNull TextView tvDueToday, @NonNull TextView tvHello,
      @NonNull TextView tvHighPriority, @NonNull TextView tvInProgress,
      @NonNull TextView tvNotStarted, @NonNull TextView tvPastDue, @NonNull TextView tvTotalMine) {
    this.rootView = rootView;
    this.layoutAllWo = layoutAllWo;
    this.layoutCompleted = layoutCompleted;
    this.layoutDueToday = layoutDueToday;
    this.layoutHighPriority = layoutHighPriority;
    this.layoutInProgress = layoutInProgress;
    this.layoutNewWo = layoutNewWo;
    this.layoutNotStarted = layoutNotStarted;
    this.layoutPastDue = layoutPastDue;
    this.layoutTotalMine = layoutTotalMine;
    this.swipeRefresh = swipeRefresh;
    this.tvAllWo = tvAllWo;
    this.tvCompleted = tvCompleted;
    this.tvDueToday = tvDueToday;
    this.tvHello = tvHello;
    this.tvHighPriority = tvHighPriority;
    this.tvInProgress = tvInProgress;
    this.tvNotStarted = tvNotStarted;
    this.tvPastDue = tvPastDue;
    this.tvTotalMine = tvTotalMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container; a caller can attach it
   * later.
   */
  @NonNull
  public static FrgMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so LayoutInflater can build the root's
    // layout params from it without adding the root. The addView below then attaches the root only
    // on request.
    View root = inflater.inflate(R.layout.frg_maintenance, parent, false);
    // A true attachToParent calls addView on parent, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a hierarchy inflated from frg_maintenance or an equivalent one. The cast in the final
   * return throws ClassCastException if rootView is not a LinearLayout, and that cast runs only
   * after all nineteen children have been found.
   */
  @NonNull
  public static FrgMaintenanceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.layoutAllWo;
      // ViewBindings.findChildViewById searches rootView's descendants rather than rootView
      // itself, and returns null when none has this id.
      LinearLayout layoutAllWo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllWo == null) {
        break missingId;
      }

      id = R.id.layoutCompleted;
      LinearLayout layoutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleted == null) {
        break missingId;
      }

      id = R.id.layoutDueToday;
      LinearLayout layoutDueToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutDueToday == null) {
        break missingId;
      }

      id = R.id.layoutHighPriority;
      LinearLayout layoutHighPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighPriority == null) {
        break missingId;
      }

      id = R.id.layoutInProgress;
      LinearLayout layoutInProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutInProgress == null) {
        break missingId;
      }

      id = R.id.layoutNewWo;
      LinearLayout layoutNewWo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewWo == null) {
        break missingId;
      }

      id = R.id.layoutNotStarted;
      LinearLayout layoutNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotStarted == null) {
        break missingId;
      }

      id = R.id.layoutPastDue;
      LinearLayout layoutPastDue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPastDue == null) {
        break missingId;
      }

      id = R.id.layoutTotalMine;
      LinearLayout layoutTotalMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalMine == null) {
        break missingId;
      }

      // The generic result is cast on assignment, so a view of another type under this id fails
      // here with a ClassCastException, not as a missing id.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvAllWo;
      TextView tvAllWo = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWo == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvDueToday;
      TextView tvDueToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDueToday == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvHighPriority;
      TextView tvHighPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPriority == null) {
        break missingId;
      }

      id = R.id.tvInProgress;
      TextView tvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tvNotStarted;
      TextView tvNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStarted == null) {
        break missingId;
      }

      id = R.id.tvPastDue;
      TextView tvPastDue = ViewBindings.findChildViewById(rootView, id);
      if (tvPastDue == null) {
        break missingId;
      }

      id = R.id.tvTotalMine;
      TextView tvTotalMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMine == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Arguments must stay in the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new FrgMaintenanceBinding((LinearLayout) rootView, layoutAllWo, layoutCompleted,
          layoutDueToday, layoutHighPriority, layoutInProgress, layoutNewWo, layoutNotStarted,
          layoutPastDue, layoutTotalMine, swipeRefresh, tvAllWo, tvCompleted, tvDueToday, tvHello,
          tvHighPriority, tvInProgress, tvNotStarted, tvPastDue, tvTotalMine);
    }
    // Example: if tvHello is absent but every child before it was found, id is R.id.tvHello here,
    // and the exception carries that id's full resource name. The children after tvHello are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
