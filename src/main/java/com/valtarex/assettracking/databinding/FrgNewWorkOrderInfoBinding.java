/*
 * Gives typed access to the views of the frg_new_work_order_info layout. Either inflate overload
 * creates the view tree and hands its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up each required child by id in a fixed order, stops at the first one that
 * is absent, and throws with that id's resource name, so a returned binding always has every field
 * set. The fields are final and assigned once in the private constructor, so each binding stays
 * tied to a single view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances come only from bind or the inflate overloads, since the constructor is private;
 * holding one keeps the whole view tree reachable for as long as it is held.
 */
public final class FrgNewWorkOrderInfoBinding implements ViewBinding {
  /**
   * The layout's outer view, kept private and exposed through getRoot; bind casts the given view
   * to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields give direct access to the live input views; reading their text reads what
   * is shown at that moment, since nothing is cached here.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAffectedPerson;

  @NonNull
  public final EditText etAssetSerialNo;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEstimatedCost;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWoTitle;

  /**
   * ExpandableLayout is the container type from the net.cachapa expandablelayout library; bind
   * only finds these three and does not set whether they start expanded.
   */
  @NonNull
  public final ExpandableLayout expAsset;

  @NonNull
  public final ExpandableLayout expDetails;

  @NonNull
  public final ExpandableLayout expWorkOrder;

  /**
   * The ImageView, RelativeLayout and LinearLayout fields that follow are plain references, and no
   * click listeners or images are set on them here, so any behaviour comes from the code that uses
   * the binding.
   */
  @NonNull
  public final ImageView ivChevronAsset;

  @NonNull
  public final ImageView ivChevronDetails;

  @NonNull
  public final ImageView ivChevronWorkOrder;

  @NonNull
  public final RelativeLayout layoutAssetWarrantyEndDate;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutCreateWo;

  @NonNull
  public final RelativeLayout layoutEstimatedHours;

  @NonNull
  public final RelativeLayout layoutExpAssetClickable;

  @NonNull
  public final RelativeLayout layoutExpDetailsClickable;

  @NonNull
  public final RelativeLayout layoutExpWorkOrderClickable;

  @NonNull
  public final RelativeLayout layoutMaintenanceTask;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutPriority;

  @NonNull
  public final RelativeLayout layoutScheduledFinish;

  @NonNull
  public final RelativeLayout layoutScheduledStart;

  @NonNull
  public final RelativeLayout layoutTechnicians;

  @NonNull
  public final RelativeLayout layoutWoCategory;

  @NonNull
  public final RelativeLayout layoutWoType;

  /**
   * bind finds the RecyclerView but attaches no adapter or layout manager, and a RecyclerView
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * Like every other field, the TextView fields are non-null after a successful bind, because each
   * lookup result is checked before the constructor runs.
   */
  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvAssetWarrantyEndDate;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final TextView tvCreateWo;

  @NonNull
  public final TextView tvEstimatedHours;

  @NonNull
  public final TextView tvLastReading;

  @NonNull
  public final TextView tvMaintenanceTask;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNextLabel;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvScheduledFinish;

  @NonNull
  public final TextView tvScheduledStart;

  @NonNull
  public final TextView tvTechnicians;

  @NonNull
  public final TextView tvWoCategory;

  @NonNull
  public final TextView tvWoType;

  private FrgNewWorkOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etAffectedPerson, @NonNull EditText etAssetSerialNo,
      @NonNull EditText etDescription, @NonNull EditText etEmail, @NonNull EditText etEstimatedCost,
      @NonNull EditText etPhone, @NonNull EditText etWoTitle, @NonNull ExpandableLayout expAsset,
      @NonNull ExpandableLayout expDetails, @NonNull ExpandableLayout expWorkOrder,
      @NonNull ImageView ivChevronAsset, @NonNull ImageView ivChevronDetails,
      @NonNull ImageView ivChevronWorkOrder,
      @NonNull RelativeLayout layoutAssetWarrantyEndDate, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutCreateWo, @NonNull RelativeLayout layoutEstimatedHours,
      @NonNull RelativeLayout layoutExpAssetClickable,
      @NonNull RelativeLayout layoutExpDetailsClickable,
      @NonNull RelativeLayout layoutExpWorkOrderClickable,
      @NonNull RelativeLayout layoutMaintenanceTask, @NonNull LinearLayout layoutNext,
      @NonNull RelativeLayout layoutPriority, @NonNull RelativeLayout layoutScheduledFinish,
      @NonNull RelativeLayout layoutScheduledStart, @NonNull RelativeLayout layoutTechnicians,
      @NonNull RelativeLayout layoutWoCategory, @NonNull RelativeLayout layoutWoType,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAssetId,
      @NonNull TextView tvAssetWarrantyEndDate, @NonNull TextView tvAttachments,
      @NonNull TextView tvCreateWo, @NonNull TextView tvEstimatedHours,
      @NonNull TextView tvLastReading, @NonNull TextView tvMaintenanceTask, @NonNull TextView tvNext,
      @NonNull TextView tvNextLabel, @NonNull TextView tvPriority,
      @NonNull TextView tvScheduledFinish, @NonNull TextView tvScheduledStart,
      @NonNull TextView tvTechnicians, @NonNull TextView tvWoCategory, @NonNull TextView tvWoType) {
    // Plain field stores in parameter order; because many parameters share a type, a mismatch
    // between this parameter list and the call in bind would still compile but would point fields
    // at the wrong views.
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAffectedPerson = etAffectedPerson;
    this.etAssetSerialNo = etAssetSerialNo;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.etEstimatedCost = etEstimatedCost;
    this.etPhone = etPhone;
    this.etWoTitle = etWoTitle;
    this.expAsset = expAsset;
    this.expDetails = expDetails;
    this.expWorkOrder = expWorkOrder;
    this.ivChevronAsset = ivChevronAsset;
    this.ivChevronDetails = ivChevronDetails;
    this.ivChevronWorkOrder = ivChevronWorkOrder;
    this.layoutAssetWarrantyEndDate = layoutAssetWarrantyEndDate;
    this.layoutBack = layoutBack;
    this.layoutCreateWo = layoutCreateWo;
    this.layoutEstimatedHours = layoutEstimatedHours;
    this.layoutExpAssetClickable = layoutExpAssetClickable;
    this.layoutExpDetailsClickable = layoutExpDetailsClickable;
    this.layoutExpWorkOrderClickable = layoutExpWorkOrderClickable;
    this.layoutMaintenanceTask = layoutMaintenanceTask;
    this.layoutNext = layoutNext;
    this.layoutPriority = layoutPriority;
    this.layoutScheduledFinish = layoutScheduledFinish;
    this.layoutScheduledStart = layoutScheduledStart;
    this.layoutTechnicians = layoutTechnicians;
    this.layoutWoCategory = layoutWoCategory;
    this.layoutWoType = layoutWoType;
    this.rvImages = rvImages;
    this.tvAssetId = tvAssetId;
    this.tvAssetWarrantyEndDate = tvAssetWarrantyEndDate;
    this.tvAttachments = tvAttachments;
    this.tvCreateWo = tvCreateWo;
    this.tvEstimatedHours = tvEstimatedHours;
    this.tvLastReading = tvLastReading;
    this.tvMaintenanceTask = tvMaintenanceTask;
    this.tvNext = tvNext;
    this.tvNextLabel = tvNextLabel;
    this.tvPriority = tvPriority;
    this.tvScheduledFinish = tvScheduledFinish;
    this.tvScheduledStart = tvScheduledStart;
    this.tvTechnicians = tvTechnicians;
    this.tvWoCategory = tvWoCategory;
    this.tvWoType = tvWoType;
  }

  /**
   * Returns the same view object that was passed to bind, since the cast there does not copy it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view starts detached.
   */
  @NonNull
  public static FrgNewWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNewWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams for the
    // root. Attaching is done separately below, which keeps root pointing at the inflated view
    // rather than at parent.
    View root = inflater.inflate(R.layout.frg_new_work_order_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was inflated from this layout, including one inflated by other
   * code; lookups go through ViewBindings.findChildViewById, which searches beneath rootView.
   */
  @NonNull
  public static FrgNewWorkOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block rather than a loop: each failed check breaks out past the final return and
    // lands on the exception code, with id still naming the failing view.
    missingId: {
      // id is set before each lookup, not after, so that when a check breaks, the message names
      // the view that was not found. For example, if etAddress exists but etAffectedPerson does
      // not, the second check breaks with id equal to R.id.etAffectedPerson.
      id = R.id.etAddress;
      // findChildViewById is generic, and its result type comes from this variable; a view with
      // this id but of another class fails the cast with ClassCastException instead of yielding
      // null.
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAffectedPerson;
      EditText etAffectedPerson = ViewBindings.findChildViewById(rootView, id);
      if (etAffectedPerson == null) {
        break missingId;
      }

      id = R.id.etAssetSerialNo;
      EditText etAssetSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etAssetSerialNo == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEstimatedCost;
      EditText etEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (etEstimatedCost == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etWoTitle;
      EditText etWoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etWoTitle == null) {
        break missingId;
      }

      // Same pattern for the library's ExpandableLayout type; the order of these checks decides
      // which id is reported when more than one view is missing.
      id = R.id.expAsset;
      ExpandableLayout expAsset = ViewBindings.findChildViewById(rootView, id);
      if (expAsset == null) {
        break missingId;
      }

      id = R.id.expDetails;
      ExpandableLayout expDetails = ViewBindings.findChildViewById(rootView, id);
      if (expDetails == null) {
        break missingId;
      }

      id = R.id.expWorkOrder;
      ExpandableLayout expWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (expWorkOrder == null) {
        break missingId;
      }

      id = R.id.ivChevronAsset;
      ImageView ivChevronAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronAsset == null) {
        break missingId;
      }

      id = R.id.ivChevronDetails;
      ImageView ivChevronDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronDetails == null) {
        break missingId;
      }

      id = R.id.ivChevronWorkOrder;
      ImageView ivChevronWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronWorkOrder == null) {
        break missingId;
      }

      id = R.id.layoutAssetWarrantyEndDate;
      RelativeLayout layoutAssetWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetWarrantyEndDate == null) {
        break missingId;
      }

      // Some layout containers are looked up as LinearLayout and others as RelativeLayout, so
      // changing a container's class in the layout file means changing its type here and in the
      // field too.
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutCreateWo;
      LinearLayout layoutCreateWo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateWo == null) {
        break missingId;
      }

      id = R.id.layoutEstimatedHours;
      RelativeLayout layoutEstimatedHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatedHours == null) {
        break missingId;
      }

      id = R.id.layoutExpAssetClickable;
      RelativeLayout layoutExpAssetClickable = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpAssetClickable == null) {
        break missingId;
      }

      id = R.id.layoutExpDetailsClickable;
      RelativeLayout layoutExpDetailsClickable = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpDetailsClickable == null) {
        break missingId;
      }

      id = R.id.layoutExpWorkOrderClickable;
      RelativeLayout layoutExpWorkOrderClickable = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpWorkOrderClickable == null) {
        break missingId;
      }

      id = R.id.layoutMaintenanceTask;
      RelativeLayout layoutMaintenanceTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaintenanceTask == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      RelativeLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutScheduledFinish;
      RelativeLayout layoutScheduledFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduledFinish == null) {
        break missingId;
      }

      id = R.id.layoutScheduledStart;
      RelativeLayout layoutScheduledStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduledStart == null) {
        break missingId;
      }

      id = R.id.layoutTechnicians;
      RelativeLayout layoutTechnicians = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnicians == null) {
        break missingId;
      }

      id = R.id.layoutWoCategory;
      RelativeLayout layoutWoCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoCategory == null) {
        break missingId;
      }

      id = R.id.layoutWoType;
      RelativeLayout layoutWoType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoType == null) {
        break missingId;
      }

      // Only the RecyclerView's presence in the tree is tested; an empty list is not a failure
      // here.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAssetId;
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvAssetWarrantyEndDate;
      TextView tvAssetWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetWarrantyEndDate == null) {
        break missingId;
      }

      id = R.id.tvAttachments;
      TextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tvCreateWo;
      TextView tvCreateWo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWo == null) {
        break missingId;
      }

      id = R.id.tvEstimatedHours;
      TextView tvEstimatedHours = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedHours == null) {
        break missingId;
      }

      id = R.id.tvLastReading;
      TextView tvLastReading = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReading == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTask;
      TextView tvMaintenanceTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTask == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNextLabel;
      TextView tvNextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLabel == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvScheduledFinish;
      TextView tvScheduledFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledFinish == null) {
        break missingId;
      }

      id = R.id.tvScheduledStart;
      TextView tvScheduledStart = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledStart == null) {
        break missingId;
      }

      id = R.id.tvTechnicians;
      TextView tvTechnicians = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicians == null) {
        break missingId;
      }

      id = R.id.tvWoCategory;
      TextView tvWoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvWoCategory == null) {
        break missingId;
      }

      // This is the last of the 45 lookups; passing it means every required view exists.
      id = R.id.tvWoType;
      TextView tvWoType = ViewBindings.findChildViewById(rootView, id);
      if (tvWoType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass, so a root of another
      // class throws ClassCastException rather than the missing-view exception.
      return new FrgNewWorkOrderInfoBinding((LinearLayout) rootView, etAddress, etAffectedPerson,
          etAssetSerialNo, etDescription, etEmail, etEstimatedCost, etPhone, etWoTitle, expAsset,
          expDetails, expWorkOrder, ivChevronAsset, ivChevronDetails, ivChevronWorkOrder,
          layoutAssetWarrantyEndDate, layoutBack, layoutCreateWo, layoutEstimatedHours,
          layoutExpAssetClickable, layoutExpDetailsClickable, layoutExpWorkOrderClickable,
          layoutMaintenanceTask, layoutNext, layoutPriority, layoutScheduledFinish,
          layoutScheduledStart, layoutTechnicians, layoutWoCategory, layoutWoType, rvImages,
          tvAssetId, tvAssetWarrantyEndDate, tvAttachments, tvCreateWo, tvEstimatedHours,
          tvLastReading, tvMaintenanceTask, tvNext, tvNextLabel, tvPriority, tvScheduledFinish,
          tvScheduledStart, tvTechnicians, tvWoCategory, tvWoType);
    }
    // getResourceName gives the full package:type/entry form. For example, a layout lacking
    // etAddress yields "com.valtarex.assettracking:id/etAddress".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller catching a narrower
    // exception type will not intercept it; the message is the fixed prefix joined with the
    // resource name through concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
