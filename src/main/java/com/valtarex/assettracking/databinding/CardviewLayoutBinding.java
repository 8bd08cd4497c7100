/*
 * Wraps the cardview_layout layout: a RelativeLayout root holding a card with an asset count text,
 * an info text, an info icon and an audit icon. The inflate overloads build the hierarchy and pass
 * it to bind, which resolves the five children in order. bind either returns a binding holding
 * final references to them or throws a NullPointerException naming the first absent id.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class CardviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetCountTv;

  @NonNull
  public final ImageView auditIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView ivInfo;

  private CardviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView assetCountTv,
      @NonNull ImageView auditIcon, @NonNull CardView cardView, @NonNull TextView infoTv,
      @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.assetCountTv = assetCountTv;
    this.auditIcon = auditIcon;
    this.cardView = cardView;
    this.infoTv = infoTv;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is a RelativeLayout, not the CardView; cardView is a separate child reference.
    return rootView;
  }

  @NonNull
  public static CardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and its layout_ attributes are not applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null parent only shapes the root's layout params, and attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.cardview_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The order is asset_count_tv, audit_icon, card_view, info_tv, then ivInfo. If card_view and
    // ivInfo are both absent, the exception names card_view because checking stops there.
    missingId: {
      id = R.id.asset_count_tv;
      TextView assetCountTv = ViewBindings.findChildViewById(rootView, id);
      if (assetCountTv == null) {
        break missingId;
      }

      id = R.id.audit_icon;
      ImageView auditIcon = ViewBindings.findChildViewById(rootView, id);
      if (auditIcon == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new CardviewLayoutBinding((RelativeLayout) rootView, assetCountTv, auditIcon, cardView,
          infoTv, ivInfo);
    }
    // Builds the message from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
