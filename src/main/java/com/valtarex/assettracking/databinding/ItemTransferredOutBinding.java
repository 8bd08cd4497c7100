/*
 * Gives typed access to the card built from item_transferred_out, with an info icon ivInfo and the
 * text views tvTotalQty, tvTransferFrom and tvTransferOutId. inflate builds the card and delegates
 * to bind, the single place where child views are resolved. bind checks each required ID in turn
 * and throws NullPointerException naming the first absent one. Only a fully resolved set of views
 * reaches the private constructor. The root card is exposed as both getRoot and cv.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemTransferredOutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the root card itself, not to a child with its own ID.
     */
    @NonNull
    public final CardView cv;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextView tvTotalQty;

    @NonNull
    public final TextView tvTransferFrom;

    @NonNull
    public final TextView tvTransferOutId;

    private ItemTransferredOutBinding(@NonNull CardView rootView, @NonNull CardView cv, @NonNull ImageView ivInfo,
            @NonNull TextView tvTotalQty, @NonNull TextView tvTransferFrom, @NonNull TextView tvTransferOutId) {
        this.rootView = rootView;
        this.cv = cv;
        this.ivInfo = ivInfo;
        this.tvTotalQty = tvTotalQty;
        this.tvTransferFrom = tvTransferFrom;
        this.tvTransferOutId = tvTransferOutId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransferredOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransferredOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only for layout params; attaching happens through
        // addView. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_transferred_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransferredOutBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a root of another type fails with ClassCastException
        // even when every child ID is present.
        CardView cv = (CardView) rootView;

        // The order of checks decides the error message. If ivInfo and tvTransferFrom are both
        // absent, only ivInfo is reported, because bind stops at the first miss.
        ImageView ivInfo = ViewBindings.findChildViewById(rootView, R.id.ivInfo);
        if (ivInfo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivInfo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTotalQty = ViewBindings.findChildViewById(rootView, R.id.tvTotalQty);
        if (tvTotalQty == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvTotalQty);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTransferFrom = ViewBindings.findChildViewById(rootView, R.id.tvTransferFrom);
        if (tvTransferFrom == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvTransferFrom);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTransferOutId = ViewBindings.findChildViewById(rootView, R.id.tvTransferOutId);
        if (tvTransferOutId == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvTransferOutId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same root object is passed as rootView and again, already cast, as cv.
        return new ItemTransferredOutBinding((CardView) rootView, cv, ivInfo, tvTotalQty, tvTransferFrom,
                tvTransferOutId);
    }
}
