/*
 * Binds the views of the frg_show_asset_enquiry_more layout, whose root is a NestedScrollView,
 * into typed public fields so callers skip repeated id lookups. The two inflate overloads build
 * the view tree and then pass its root to bind. bind looks up nine TextViews by id in a fixed
 * order and either builds the binding or throws naming the first id it could not find. A binding
 * holds no state beyond these final view references, so it is only as current as the tree it was
 * bound to.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgShowAssetEnquiryMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete NestedScrollView
   * type so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvCheckInDueDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvCheckoutTo;

  @NonNull
  public final TextView tvCustodian;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvServicedDate;

  @NonNull
  public final TextView tvTransferTo;

  @NonNull
  public final TextView tvTransferredOutDate;

  @NonNull
  public final TextView tvWarrantyEndDate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FrgShowAssetEnquiryMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvCheckInDueDate, @NonNull TextView tvCheckOutDate,
      @NonNull TextView tvCheckoutTo, @NonNull TextView tvCustodian,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvServicedDate,
      @NonNull TextView tvTransferTo, @NonNull TextView tvTransferredOutDate,
      @NonNull TextView tvWarrantyEndDate) {
    this.rootView = rootView;
    this.tvCheckInDueDate = tvCheckInDueDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckoutTo = tvCheckoutTo;
    this.tvCustodian = tvCustodian;
    this.tvExpiryDate = tvExpiryDate;
    this.tvServicedDate = tvServicedDate;
    this.tvTransferTo = tvTransferTo;
    this.tvTransferredOutDate = tvTransferredOutDate;
    this.tvWarrantyEndDate = tvWarrantyEndDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowAssetEnquiryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to attach to and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowAssetEnquiryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only shapes the root's layout params. Attaching
    // is a separate addView step, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_show_asset_enquiry_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned binding refers to the same view that now sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FrgShowAssetEnquiryMoreBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the failed
    // one. For example, if both tvCustodian and tvExpiryDate are absent, the exception names
    // tvCustodian, because it is checked first.
    missingId: {
      id = R.id.tvCheckInDueDate;
      TextView tvCheckInDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDueDate == null) {
        break missingId;
      }

      id = R.id.tvCheckOutDate;
      TextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tvCheckoutTo;
      TextView tvCheckoutTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutTo == null) {
        break missingId;
      }

      id = R.id.tvCustodian;
      TextView tvCustodian = ViewBindings.findChildViewById(rootView, id);
      if (tvCustodian == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvServicedDate;
      TextView tvServicedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServicedDate == null) {
        break missingId;
      }

      id = R.id.tvTransferTo;
      TextView tvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.tvTransferredOutDate;
      TextView tvTransferredOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferredOutDate == null) {
        break missingId;
      }

      id = R.id.tvWarrantyEndDate;
      TextView tvWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyEndDate == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new FrgShowAssetEnquiryMoreBinding((NestedScrollView) rootView, tvCheckInDueDate,
          tvCheckOutDate, tvCheckoutTo, tvCustodian, tvExpiryDate, tvServicedDate, tvTransferTo,
          tvTransferredOutDate, tvWarrantyEndDate);
    }
    // The id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
