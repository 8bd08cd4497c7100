/*
 * Binds the info card row layout: two text views for an asset count and its description, a
 * circular icon and the CardView. inflate builds the view tree and passes the root to bind. bind
 * finds the four children by ID and builds the binding only when all are present; otherwise it
 * throws naming the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DatarowInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetCountDesc;

  @NonNull
  public final TextView assetCountTv;

  /**
   * The layout must declare this ID with the CircleImageView class, since the looked-up view is
   * cast to this field's type when assigned in bind.
   */
  @NonNull
  public final CircleImageView auditIcon;

  @NonNull
  public final CardView cardView;

  private DatarowInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView assetCountDesc,
      @NonNull TextView assetCountTv, @NonNull CircleImageView auditIcon,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.assetCountDesc = assetCountDesc;
    this.assetCountTv = assetCountTv;
    this.auditIcon = auditIcon;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call: the parent only shapes the layout params, and attaching
    // is done below. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.datarow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves the missing view's ID there. Order
    // matters for the message: if both audit_icon and card_view are missing, the exception names
    // audit_icon, the first one tried.
    missingId: {
      id = R.id.asset_count_desc;
      TextView assetCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (assetCountDesc == null) {
        break missingId;
      }

      id = R.id.asset_count_tv;
      TextView assetCountTv = ViewBindings.findChildViewById(rootView, id);
      if (assetCountTv == null) {
        break missingId;
      }

      id = R.id.audit_icon;
      CircleImageView auditIcon = ViewBindings.findChildViewById(rootView, id);
      if (auditIcon == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DatarowInfoBinding((LinearLayout) rootView, assetCountDesc, assetCountTv,
          auditIcon, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
