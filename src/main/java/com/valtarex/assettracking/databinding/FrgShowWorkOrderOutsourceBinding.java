/*
 * Wraps an inflated frg_show_work_order_outsource view tree, whose top view is a LinearLayout, and
 * exposes its required child views as typed final fields. The inflate overloads build the tree
 * from the layout resource and hand its top view to bind. bind looks up each required id in a
 * fixed order and either constructs the binding or throws, naming the first id it could not find.
 * The top view itself fills the outSource field, so that field and getRoot() refer to the same
 * object.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Each public field is final and set only through the private constructor, which bind reaches only
 * after every lookup returned a non-null view; a caller holding an instance never sees a null
 * field.
 */
public final class FrgShowWorkOrderOutsourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields keep their typed text inside the views; the binding stores no copy,
   * so values must be read from these fields when needed.
   */
  @NonNull
  public final EditText etShipVia;

  @NonNull
  public final EditText etSupplierRMANo;

  @NonNull
  public final EditText etTrackNo;

  @NonNull
  public final ImageView ivCalendarReturnDate;

  @NonNull
  public final ImageView ivCalendarSentDate;

  @NonNull
  public final ImageView ivCalendarWarrantyEndDate;

  @NonNull
  public final ImageView ivChevronSupplier;

  @NonNull
  public final ImageView ivChevronWarrantyType;

  /**
   * The five RelativeLayout fields are containers, so visibility set on one of them applies to
   * everything it holds.
   */
  @NonNull
  public final RelativeLayout layoutRepairSupplier;

  @NonNull
  public final RelativeLayout layoutReturnDate;

  @NonNull
  public final RelativeLayout layoutSentDate;

  @NonNull
  public final RelativeLayout layoutWarrantyEndDate;

  @NonNull
  public final RelativeLayout layoutWarrantyType;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout outSource;

  @NonNull
  public final TextView tvRepairSupplier;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvSentDate;

  @NonNull
  public final TextView tvWarrantyEndDate;

  @NonNull
  public final TextView tvWarrantyType;

  /**
   * Argument order must match the call in bind: several parameters share the ImageView,
   * RelativeLayout or TextView type, so a swapped pair would compile but bind the wrong view to a
   * field.
   */
  private FrgShowWorkOrderOutsourceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etShipVia, @NonNull EditText etSupplierRMANo, @NonNull EditText etTrackNo,
      @NonNull ImageView ivCalendarReturnDate, @NonNull ImageView ivCalendarSentDate,
      @NonNull ImageView ivCalendarWarrantyEndDate, @NonNull ImageView ivChevronSupplier,
      @NonNull ImageView ivChevronWarrantyType, @NonNull RelativeLayout layoutRepairSupplier,
      @NonNull RelativeLayout layoutReturnDate, @NonNull RelativeLayout layoutSentDate,
      @NonNull RelativeLayout layoutWarrantyEndDate, @NonNull RelativeLayout layoutWarrantyType,
      @NonNull LinearLayout outSource, @NonNull TextView tvRepairSupplier,
      @NonNull TextView tvReturnDate, @NonNull TextView tvSentDate,
      @NonNull TextView tvWarrantyEndDate, @NonNull TextView tvWarrantyType) {
    this.rootView = rootView;
    this.etShipVia = etShipVia;
    this.etSupplierRMANo = etSupplierRMANo;
    this.etTrackNo = etTrackNo;
    this.ivCalendarReturnDate = ivCalendarReturnDate;
    this.ivCalendarSentDate = ivCalendarSentDate;
    this.ivCalendarWarrantyEndDate = ivCalendarWarrantyEndDate;
    this.ivChevronSupplier = ivChevronSupplier;
    this.ivChevronWarrantyType = ivChevronWarrantyType;
    this.layoutRepairSupplier = layoutRepairSupplier;
    this.layoutReturnDate = layoutReturnDate;
    this.layoutSentDate = layoutSentDate;
    this.layoutWarrantyEndDate = layoutWarrantyEndDate;
    this.layoutWarrantyType = layoutWarrantyType;
    this.outSource = outSource;
    this.tvRepairSupplier = tvRepairSupplier;
    this.tvReturnDate = tvReturnDate;
    this.tvSentDate = tvSentDate;
    this.tvWarrantyEndDate = tvWarrantyEndDate;
    this.tvWarrantyType = tvWarrantyType;
  }

  /**
   * Returns the object bind received, cast to LinearLayout; it is the same instance held in
   * outSource.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root-level layout attributes are not resolved against a
   * container and nothing is attached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FrgShowWorkOrderOutsourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowWorkOrderOutsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so LayoutInflater returns the layout's own top view rather than the
    // parent; otherwise bind would cast the parent and search under it.
    View root = inflater.inflate(R.layout.frg_show_work_order_outsource, parent, false);
    // The manual addView keeps root as the layout's top view; attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree whose top view is a LinearLayout and that contains every looked-up id.
   */
  @NonNull
  public static FrgShowWorkOrderOutsourceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so the break leaves it holding the failing id. Lookups
      // run in field order; if etTrackNo and tvSentDate are both absent, the message names
      // etTrackNo.
      id = R.id.etShipVia;
      EditText etShipVia = ViewBindings.findChildViewById(rootView, id);
      if (etShipVia == null) {
        break missingId;
      }

      id = R.id.etSupplierRMANo;
      EditText etSupplierRMANo = ViewBindings.findChildViewById(rootView, id);
      if (etSupplierRMANo == null) {
        break missingId;
      }

      id = R.id.etTrackNo;
      EditText etTrackNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrackNo == null) {
        break missingId;
      }

      id = R.id.ivCalendarReturnDate;
      ImageView ivCalendarReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarReturnDate == null) {
        break missingId;
      }

      id = R.id.ivCalendarSentDate;
      ImageView ivCalendarSentDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarSentDate == null) {
        break missingId;
      }

      id = R.id.ivCalendarWarrantyEndDate;
      ImageView ivCalendarWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarWarrantyEndDate == null) {
        break missingId;
      }

      id = R.id.ivChevronSupplier;
      ImageView ivChevronSupplier = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronSupplier == null) {
        break missingId;
      }

      id = R.id.ivChevronWarrantyType;
      ImageView ivChevronWarrantyType = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronWarrantyType == null) {
        break missingId;
      }

      id = R.id.layoutRepairSupplier;
      RelativeLayout layoutRepairSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairSupplier == null) {
        break missingId;
      }

      id = R.id.layoutReturnDate;
      RelativeLayout layoutReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnDate == null) {
        break missingId;
      }

      id = R.id.layoutSentDate;
      RelativeLayout layoutSentDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentDate == null) {
        break missingId;
      }

      id = R.id.layoutWarrantyEndDate;
      RelativeLayout layoutWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantyEndDate == null) {
        break missingId;
      }

      id = R.id.layoutWarrantyType;
      RelativeLayout layoutWarrantyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantyType == null) {
        break missingId;
      }

      // The root stands in for outSource here instead of a child lookup, which is why no id is
      // assigned. A root that is not a LinearLayout throws ClassCastException at this point:
      // missing ids among the earlier lookups are still reported first, but the tv lookups below
      // never run.
      LinearLayout outSource = (LinearLayout) rootView;

      id = R.id.tvRepairSupplier;
      TextView tvRepairSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairSupplier == null) {
        break missingId;
      }

      id = R.id.tvReturnDate;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.tvSentDate;
      TextView tvSentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSentDate == null) {
        break missingId;
      }

      id = R.id.tvWarrantyEndDate;
      TextView tvWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyEndDate == null) {
        break missingId;
      }

      id = R.id.tvWarrantyType;
      TextView tvWarrantyType = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same cast used for outSource is repeated for
      // the private root field.
      return new FrgShowWorkOrderOutsourceBinding((LinearLayout) rootView, etShipVia,
          etSupplierRMANo, etTrackNo, ivCalendarReturnDate, ivCalendarSentDate,
          ivCalendarWarrantyEndDate, ivChevronSupplier, ivChevronWarrantyType, layoutRepairSupplier,
          layoutReturnDate, layoutSentDate, layoutWarrantyEndDate, layoutWarrantyType, outSource,
          tvRepairSupplier, tvReturnDate, tvSentDate, tvWarrantyEndDate, tvWarrantyType);
    }
    // getResourceName gives the id's full name in package:id/entry form, so a missing
    // tvWarrantyType yields a message ending in ":id/tvWarrantyType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
