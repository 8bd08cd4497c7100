/*
 * Gives typed access to the views of the item_technician layout, so callers read its name text
 * through a field instead of looking it up by ID. Callers either inflate the layout, which then
 * passes the new tree to bind, or hand an existing tree straight to bind. bind checks that the one
 * required child is present and throws before any object is built if it is absent.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemTechnicianBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind casts the root once and passes it for both, so this is not a
     * separate child view.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView tvName;

    private ItemTechnicianBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTechnicianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent goes to the inflater only so it can build layout params that fit that parent; the
        // addView below does the attaching. Passing attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.item_technician, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTechnicianBinding bind(@NonNull View rootView) {
        RelativeLayout layout = (RelativeLayout) rootView;

        // If the ID is not found beneath the root, the exception message carries the resource name
        // from getResourceName, not the raw integer ID.
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTechnicianBinding((RelativeLayout) rootView, layout, tvName);
    }
}
