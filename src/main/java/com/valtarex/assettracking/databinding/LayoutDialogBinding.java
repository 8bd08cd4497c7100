/*
 * Binds layout_dialog. Its RelativeLayout root is exposed both through getRoot and as
 * rlOutsideBackground, and holds an inner RelativeLayout rlParentForAnimate, a content
 * LinearLayout llContent and an ImageView ivTriangle. inflate builds the tree and passes it to
 * bind. bind resolves ivTriangle, then llContent, casts the root, then resolves
 * rlParentForAnimate. It stops with NullPointerException on the first missing ID.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class LayoutDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Same object as rootView, not a child with its own ID.
     */
    @NonNull
    public final RelativeLayout rlOutsideBackground;

    /**
     * A second RelativeLayout, distinct from the root, that bind finds beneath the root by ID.
     */
    @NonNull
    public final RelativeLayout rlParentForAnimate;

    private LayoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTriangle,
            @NonNull LinearLayout llContent, @NonNull RelativeLayout rlOutsideBackground,
            @NonNull RelativeLayout rlParentForAnimate) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.llContent = llContent;
        this.rlOutsideBackground = rlOutsideBackground;
        this.rlParentForAnimate = rlParentForAnimate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lets the inflater build fitting layout params; addView does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogBinding bind(@NonNull View rootView) {
        // If ivTriangle and llContent are both absent, only ivTriangle is named, because bind
        // stops at the first miss.
        ImageView ivTriangle = ViewBindings.findChildViewById(rootView, R.id.ivTriangle);
        if (ivTriangle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivTriangle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.llContent);
        if (llContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.llContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast sits between lookups. A non-RelativeLayout root passes the first two checks and
        // fails here with ClassCastException, so a missing rlParentForAnimate is only detected
        // after the root type is fixed.
        RelativeLayout rlOutsideBackground = (RelativeLayout) rootView;

        RelativeLayout rlParentForAnimate = ViewBindings.findChildViewById(rootView, R.id.rlParentForAnimate);
        if (rlParentForAnimate == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rlParentForAnimate);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is passed both as the root and, already cast, as rlOutsideBackground.
        return new LayoutDialogBinding((RelativeLayout) rootView, ivTriangle, llContent, rlOutsideBackground,
                rlParentForAnimate);
    }
}
