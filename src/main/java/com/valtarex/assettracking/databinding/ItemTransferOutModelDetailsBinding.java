/*
 * Gives typed access to the card built from item_transfer_out_model_details and its four text
 * views: tvAssetId, tvCategory, tvDescription and tvTagId. inflate creates the card and passes it
 * to bind, which also accepts cards inflated elsewhere. bind looks up each required text view
 * beneath the root and stops at the first one missing. A binding object therefore exists only once
 * every field is non-null. The root card is reachable twice, through getRoot and through the cv
 * field.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemTransferOutModelDetailsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * cv is the root card itself, not a child found by ID, so it always equals getRoot().
     */
    @NonNull
    public final CardView cv;

    @NonNull
    public final TextView tvAssetId;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTagId;

    private ItemTransferOutModelDetailsBinding(@NonNull CardView rootView, @NonNull CardView cv,
            @NonNull TextView tvAssetId, @NonNull TextView tvCategory, @NonNull TextView tvDescription,
            @NonNull TextView tvTagId) {
        this.rootView = rootView;
        this.cv = cv;
        this.tvAssetId = tvAssetId;
        this.tvCategory = tvCategory;
        this.tvDescription = tvDescription;
        this.tvTagId = tvTagId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransferOutModelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransferOutModelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent with attach false so it can build layout params for that
        // parent, while the addView below does the attaching. With attachToParent true, a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_transfer_out_model_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransferOutModelDetailsBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a CardView fails with ClassCastException
        // before any child lookup runs.
        CardView cv = (CardView) rootView;

        // Lookups run in field order and the first miss ends bind. For example, if both tvCategory
        // and tvTagId are absent, the message names only tvCategory.
        TextView tvAssetId = ViewBindings.findChildViewById(rootView, R.id.tvAssetId);
        if (tvAssetId == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvAssetId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tvCategory);
        if (tvCategory == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvCategory);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (tvDescription == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvDescription);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTagId = ViewBindings.findChildViewById(rootView, R.id.tvTagId);
        if (tvTagId == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvTagId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTransferOutModelDetailsBinding((CardView) rootView, cv, tvAssetId, tvCategory, tvDescription,
                tvTagId);
    }
}
