/*
 * Binds the frg_checkout_to layout. It either inflates the layout or takes an already inflated
 * view, then looks up twenty-one child views by ID and keeps them in final public fields, so
 * callers can reach them without their own lookups. Both inflate methods end in bind, which is the
 * one place that checks the views exist. A binding is built only once every lookup succeeds, and
 * the root must be a LinearLayout, which getRoot returns with that type.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FrgCheckoutToBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor. Picking up views from a different inflated
   * tree needs a new bind call.
   */
  @NonNull
  public final MaterialCheckBox checkBoxPrint;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutCustodian;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final LinearLayout layoutDueDate;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutProject;

  @NonNull
  public final LinearLayout layoutSite;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final TextView tvCheckoutReason;

  @NonNull
  public final TextView tvCustodian;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvGlAccountCode;

  @NonNull
  public final TextView tvPermanent;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvTabCustomer;

  @NonNull
  public final TextView tvTabUser;

  @NonNull
  public final TextView tvTemporary;

  @NonNull
  public final TextView tvToLocation;

  /**
   * Private, so bind is the only way to build one. Most parameters share a type (eight
   * LinearLayouts, twelve TextViews), so a swapped argument in bind's call would still compile but
   * attach fields to the wrong views; this order must match that call.
   */
  private FrgCheckoutToBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxPrint, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutCustodian, @NonNull LinearLayout layoutCustomer,
      @NonNull LinearLayout layoutDueDate, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutProject, @NonNull LinearLayout layoutSite,
      @NonNull LinearLayout layoutTabs, @NonNull TextView tvCheckoutReason,
      @NonNull TextView tvCustodian, @NonNull TextView tvCustomer, @NonNull TextView tvDueDate,
      @NonNull TextView tvGlAccountCode, @NonNull TextView tvPermanent, @NonNull TextView tvProject,
      @NonNull TextView tvSite, @NonNull TextView tvTabCustomer, @NonNull TextView tvTabUser,
      @NonNull TextView tvTemporary, @NonNull TextView tvToLocation) {
    this.rootView = rootView;
    this.checkBoxPrint = checkBoxPrint;
    this.layoutClear = layoutClear;
    this.layoutCustodian = layoutCustodian;
    this.layoutCustomer = layoutCustomer;
    this.layoutDueDate = layoutDueDate;
    this.layoutNext = layoutNext;
    this.layoutProject = layoutProject;
    this.layoutSite = layoutSite;
    this.layoutTabs = layoutTabs;
    this.tvCheckoutReason = tvCheckoutReason;
    this.tvCustodian = tvCustodian;
    this.tvCustomer = tvCustomer;
    this.tvDueDate = tvDueDate;
    this.tvGlAccountCode = tvGlAccountCode;
    this.tvPermanent = tvPermanent;
    this.tvProject = tvProject;
    this.tvSite = tvSite;
    this.tvTabCustomer = tvTabCustomer;
    this.tvTabUser = tvTabUser;
    this.tvTemporary = tvTemporary;
    this.tvToLocation = tvToLocation;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to LinearLayout by the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCheckoutToBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no ViewGroup to build layout params for the root,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCheckoutToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately below, which keeps this call returning the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.frg_checkout_to, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCheckoutToBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below, with
    // id still holding the ID of the view that was missing.
    missingId: {
      // Lookups run in a fixed order. If, say, both layoutClear and tvSite are absent, only
      // layoutClear is reported, because the block exits at the first null.
      id = R.id.checkBoxPrint;
      // findChildViewById searches the views under rootView, not rootView itself.
      MaterialCheckBox checkBoxPrint = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPrint == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutCustodian;
      LinearLayout layoutCustodian = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustodian == null) {
        break missingId;
      }

      id = R.id.layoutCustomer;
      LinearLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.layoutDueDate;
      LinearLayout layoutDueDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDueDate == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutProject;
      LinearLayout layoutProject = ViewBindings.findChildViewById(rootView, id);
      if (layoutProject == null) {
        break missingId;
      }

      id = R.id.layoutSite;
      LinearLayout layoutSite = ViewBindings.findChildViewById(rootView, id);
      if (layoutSite == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.tvCheckoutReason;
      TextView tvCheckoutReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutReason == null) {
        break missingId;
      }

      id = R.id.tvCustodian;
      TextView tvCustodian = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodian == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvGlAccountCode;
      TextView tvGlAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGlAccountCode == null) {
        break missingId;
      }

      id = R.id.tvPermanent;
      TextView tvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanent == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvTabCustomer;
      TextView tvTabCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCustomer == null) {
        break missingId;
      }

      id = R.id.tvTabUser;
      TextView tvTabUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTabUser == null) {
        break missingId;
      }

      id = R.id.tvTemporary;
      TextView tvTemporary = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporary == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast throws
      // ClassCastException if the bound view is not a LinearLayout.
      return new FrgCheckoutToBinding((LinearLayout) rootView, checkBoxPrint, layoutClear,
          layoutCustodian, layoutCustomer, layoutDueDate, layoutNext, layoutProject, layoutSite,
          layoutTabs, tvCheckoutReason, tvCustodian, tvCustomer, tvDueDate, tvGlAccountCode,
          tvPermanent, tvProject, tvSite, tvTabCustomer, tvTabUser, tvTemporary, tvToLocation);
    }
    // getResourceName gives the full name, of the form package:id/tvCustodian, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks any required ID fails here, at bind time, rather than later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
