/*
 * Binds the views of the frg_search_transfer_in layout to typed public fields so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes an already inflated tree to bind directly. bind resolves each required
 * child by id and only then calls the private constructor, the one place the fields are set. A
 * missing child stops binding with an exception naming its resource, so any instance holds all
 * thirteen child views plus the root.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgSearchTransferInBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind casts the passed view to LinearLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTransferOutId;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutCustodian;

  @NonNull
  public final LinearLayout layoutRv;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTransferOutId;

  @NonNull
  public final LinearLayout layoutTransferToLocation;

  @NonNull
  public final RecyclerView rvTransferOutItems;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvToLocation;

  @NonNull
  public final TextView tvTransferOutId;

  @NonNull
  public final TextView tvTransferToLocation;

  private FrgSearchTransferInBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTransferOutId, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutClear, @NonNull LinearLayout layoutCustodian,
      @NonNull LinearLayout layoutRv, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutTransferOutId, @NonNull LinearLayout layoutTransferToLocation,
      @NonNull RecyclerView rvTransferOutItems, @NonNull TextView tvHint,
      @NonNull TextView tvToLocation, @NonNull TextView tvTransferOutId,
      @NonNull TextView tvTransferToLocation) {
    this.rootView = rootView;
    this.etTransferOutId = etTransferOutId;
    this.layoutBack = layoutBack;
    this.layoutClear = layoutClear;
    this.layoutCustodian = layoutCustodian;
    this.layoutRv = layoutRv;
    this.layoutSearch = layoutSearch;
    this.layoutTransferOutId = layoutTransferOutId;
    this.layoutTransferToLocation = layoutTransferToLocation;
    this.rvTransferOutItems = rvTransferOutItems;
    this.tvHint = tvHint;
    this.tvToLocation = tvToLocation;
    this.tvTransferOutId = tvTransferOutId;
    this.tvTransferToLocation = tvTransferToLocation;
  }

  /**
   * Returns the same view that was passed to bind, the one to add to a parent or hand to whatever
   * displays this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FrgSearchTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSearchTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true so the inflater returns this layout's root
    // rather than the parent; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.frg_search_transfer_in, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order listed, stopping at the first absent one; for example, if tvHint
   * is missing, id holds R.id.tvHint when control leaves the block and the message names that
   * resource.
   */
  @NonNull
  public static FrgSearchTransferInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Every null check breaks out of this labeled block, so reaching the code after it always
    // means a lookup failed; success leaves only by the return inside.
    missingId: {
      id = R.id.etTransferOutId;
      EditText etTransferOutId = ViewBindings.findChildViewById(rootView, id);
      if (etTransferOutId == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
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

      id = R.id.layoutRv;
      LinearLayout layoutRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRv == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTransferOutId;
      LinearLayout layoutTransferOutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferOutId == null) {
        break missingId;
      }

      id = R.id.layoutTransferToLocation;
      LinearLayout layoutTransferToLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferToLocation == null) {
        break missingId;
      }

      id = R.id.rvTransferOutItems;
      RecyclerView rvTransferOutItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferOutItems == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      id = R.id.tvTransferOutId;
      TextView tvTransferOutId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferOutId == null) {
        break missingId;
      }

      id = R.id.tvTransferToLocation;
      TextView tvTransferToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToLocation == null) {
        break missingId;
      }

      return new FrgSearchTransferInBinding((LinearLayout) rootView, etTransferOutId, layoutBack,
          layoutClear, layoutCustodian, layoutRv, layoutSearch, layoutTransferOutId,
          layoutTransferToLocation, rvTransferOutItems, tvHint, tvToLocation, tvTransferOutId,
          tvTransferToLocation);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
