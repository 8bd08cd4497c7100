/*
 * Binds the frg_show_work_order_costs layout, whose root is a NestedScrollView, into typed
 * references for four EditText inputs, a RelativeLayout, and eleven TextViews. The root itself is
 * exposed twice: privately as rootView for getRoot, and publicly as cost. inflate builds the tree
 * and hands its root to bind. bind casts the root first and then resolves each child id in
 * declaration order, stopping at the first miss to throw an exception that names it. A successful
 * bind yields a binding whose every reference is non-null and points into that one tree.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgShowWorkOrderCostsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public cost field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Aliases the root view rather than a child, so a caller reaching it through cost or getRoot
   * gets the identical NestedScrollView.
   */
  @NonNull
  public final NestedScrollView cost;

  /**
   * The four EditText fields are the only editable views here. Each is bound like the TextViews,
   * and a view with the same id but another class fails at lookup.
   */
  @NonNull
  public final EditText etAdditionalLaborCost;

  @NonNull
  public final EditText etFreightCost;

  @NonNull
  public final EditText etPartsCost;

  @NonNull
  public final EditText etTax;

  @NonNull
  public final RelativeLayout layoutGlAccountCode;

  @NonNull
  public final TextView tvAdditionalLaborCostUnit;

  @NonNull
  public final TextView tvEstimatedCost;

  @NonNull
  public final TextView tvEstimatedCostUnit;

  @NonNull
  public final TextView tvFreightCostUnit;

  @NonNull
  public final TextView tvGlAccountName;

  @NonNull
  public final TextView tvLaborCost;

  @NonNull
  public final TextView tvLaborCostUnit;

  @NonNull
  public final TextView tvPartsCostUnit;

  @NonNull
  public final TextView tvTaxUnit;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalCostUnit;

  /**
   * Receives the root twice, as rootView and cost, since bind passes the same object in both
   * positions. There are eighteen parameters, and their order must stay in step with the call in
   * bind.
   */
  private FrgShowWorkOrderCostsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView cost, @NonNull EditText etAdditionalLaborCost,
      @NonNull EditText etFreightCost, @NonNull EditText etPartsCost, @NonNull EditText etTax,
      @NonNull RelativeLayout layoutGlAccountCode, @NonNull TextView tvAdditionalLaborCostUnit,
      @NonNull TextView tvEstimatedCost, @NonNull TextView tvEstimatedCostUnit,
      @NonNull TextView tvFreightCostUnit, @NonNull TextView tvGlAccountName,
      @NonNull TextView tvLaborCost, @NonNull TextView tvLaborCostUnit,
      @NonNull TextView tvPartsCostUnit, @NonNull TextView tvTaxUnit, @NonNull TextView tvTotalCost,
      @NonNull TextView tvTotalCostUnit) {
    this.rootView = rootView;
    this.cost = cost;
    this.etAdditionalLaborCost = etAdditionalLaborCost;
    this.etFreightCost = etFreightCost;
    this.etPartsCost = etPartsCost;
    this.etTax = etTax;
    this.layoutGlAccountCode = layoutGlAccountCode;
    this.tvAdditionalLaborCostUnit = tvAdditionalLaborCostUnit;
    this.tvEstimatedCost = tvEstimatedCost;
    this.tvEstimatedCostUnit = tvEstimatedCostUnit;
    this.tvFreightCostUnit = tvFreightCostUnit;
    this.tvGlAccountName = tvGlAccountName;
    this.tvLaborCost = tvLaborCost;
    this.tvLaborCostUnit = tvLaborCostUnit;
    this.tvPartsCostUnit = tvPartsCostUnit;
    this.tvTaxUnit = tvTaxUnit;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalCostUnit = tvTotalCostUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowWorkOrderCostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowWorkOrderCostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only informs the root's layout params, and
    // the addView below is the sole attach step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_show_work_order_costs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths yield the same kind of
    // binding.
    return bind(root);
  }

  @NonNull
  public static FrgShowWorkOrderCostsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Falling out of this labeled block means some lookup found nothing. The code after it runs
    // only on that path, with id holding the missing view's id.
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException at
      // once. The root is taken directly rather than searched for, because the child lookups below
      // look only at descendants.
      NestedScrollView cost = (NestedScrollView) rootView;

      // Lookups run in a fixed order, and each assigns id first. For example, if both etTax and
      // tvTotalCost are missing, the break happens at etTax and the message names etTax.
      id = R.id.etAdditionalLaborCost;
      EditText etAdditionalLaborCost = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalLaborCost == null) {
        break missingId;
      }

      id = R.id.etFreightCost;
      EditText etFreightCost = ViewBindings.findChildViewById(rootView, id);
      if (etFreightCost == null) {
        break missingId;
      }

      id = R.id.etPartsCost;
      EditText etPartsCost = ViewBindings.findChildViewById(rootView, id);
      if (etPartsCost == null) {
        break missingId;
      }

      id = R.id.etTax;
      EditText etTax = ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.layoutGlAccountCode;
      // Bound as a RelativeLayout container, so a view with this id must be that class or the
      // assignment fails with ClassCastException.
      RelativeLayout layoutGlAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlAccountCode == null) {
        break missingId;
      }

      id = R.id.tvAdditionalLaborCostUnit;
      TextView tvAdditionalLaborCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalLaborCostUnit == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCost;
      TextView tvEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCost == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCostUnit;
      TextView tvEstimatedCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCostUnit == null) {
        break missingId;
      }

      id = R.id.tvFreightCostUnit;
      TextView tvFreightCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightCostUnit == null) {
        break missingId;
      }

      id = R.id.tvGlAccountName;
      TextView tvGlAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlAccountName == null) {
        break missingId;
      }

      id = R.id.tvLaborCost;
      TextView tvLaborCost = ViewBindings.findChildViewById(rootView, id);
      if (tvLaborCost == null) {
        break missingId;
      }

      id = R.id.tvLaborCostUnit;
      TextView tvLaborCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLaborCostUnit == null) {
        break missingId;
      }

      id = R.id.tvPartsCostUnit;
      TextView tvPartsCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsCostUnit == null) {
        break missingId;
      }

      id = R.id.tvTaxUnit;
      TextView tvTaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tvTotalCostUnit;
      TextView tvTotalCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCostUnit == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the already-cast cost alias. Both
      // end up referring to the same object.
      return new FrgShowWorkOrderCostsBinding((NestedScrollView) rootView, cost,
          etAdditionalLaborCost, etFreightCost, etPartsCost, etTax, layoutGlAccountCode,
          tvAdditionalLaborCostUnit, tvEstimatedCost, tvEstimatedCostUnit, tvFreightCostUnit,
          tvGlAccountName, tvLaborCost, tvLaborCostUnit, tvPartsCostUnit, tvTaxUnit, tvTotalCost,
          tvTotalCostUnit);
    }
    // The stored id is resolved to its resource name, so the exception names which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
