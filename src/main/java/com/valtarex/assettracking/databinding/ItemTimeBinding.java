/*
 * Wraps the item_time layout, whose root is itself the only TextView, so tvTime and getRoot return
 * the same view. inflate hands the new view to bind, which rejects a null root and then casts it;
 * a root of any other type fails with ClassCastException.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtarex.assettracking.R;

public final class ItemTimeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTime;

    private ItemTimeBinding(@NonNull TextView rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's layout params; attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.item_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimeBinding bind(@NonNull View rootView) {
        // There is no child to search by ID here, so a null root is the only case tested before
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvTime = (TextView) rootView;

        return new ItemTimeBinding((TextView) rootView, tvTime);
    }
}
