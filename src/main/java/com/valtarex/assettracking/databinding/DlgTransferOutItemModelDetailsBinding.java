/*
 * Holds typed references to the four child views of the dlg_transfer_out_item_model_details
 * layout, a CardView, a LinearLayout and two TextViews, under a LinearLayout root. Both inflate
 * overloads build the tree and pass its root to bind, which looks up each child by id and alone
 * calls the private constructor. The first child that is absent ends binding with a
 * NullPointerException naming its resource.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgTransferOutItemModelDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView, so the view under R.id.cv must be of that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvTagId;

  private DlgTransferOutItemModelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cv, @NonNull LinearLayout layoutBack, @NonNull TextView tvAssetId,
      @NonNull TextView tvTagId) {
    // Set once from bind's lookups; the fields are final and never reassigned.
    this.rootView = rootView;
    this.cv = cv;
    this.layoutBack = layoutBack;
    this.tvAssetId = tvAssetId;
    this.tvTagId = tvTagId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTransferOutItemModelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTransferOutItemModelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root rather than parent, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.dlg_transfer_out_item_model_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTransferOutItemModelDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups go in field order and stop at the first absent view, so a missing cv hides any later
    // gaps.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.tvAssetId;
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvTagId;
      TextView tvTagId = ViewBindings.findChildViewById(rootView, id);
      if (tvTagId == null) {
        break missingId;
      }

      // All four children were found; the cast still fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new DlgTransferOutItemModelDetailsBinding((LinearLayout) rootView, cv, layoutBack,
          tvAssetId, tvTagId);
    }
    // For example, "com.valtarex.assettracking:id/tvTagId" if that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps a partly bound instance from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
