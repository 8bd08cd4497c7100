/*
 * Binds the item_tree row, a RelativeLayout root that holds an ImageView ivTree and a TextView
 * tvName. inflate creates the row and delegates to bind. bind resolves the image first and the
 * text second, throwing NullPointerException with the resource name of the first missing ID. The
 * root is also exposed as the layout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemTreeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTree;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView tvName;

    private ItemTreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTree,
            @NonNull RelativeLayout layout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivTree = ivTree;
        this.layout = layout;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lets the inflater build matching layout params; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTreeBinding bind(@NonNull View rootView) {
        // The child lookup runs before the root is cast, so a missing ivTree is reported even when
        // the root is not a RelativeLayout.
        ImageView ivTree = ViewBindings.findChildViewById(rootView, R.id.ivTree);
        if (ivTree == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivTree);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // layout and rootView end up as one object; a non-RelativeLayout root fails here with
        // ClassCastException.
        RelativeLayout layout = (RelativeLayout) rootView;

        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTreeBinding((RelativeLayout) rootView, ivTree, layout, tvName);
    }
}
