/*
 * Holds typed references to the views of the activity_sensor_search layout: fourteen children plus
 * the root LinearLayout. inflate builds the tree from that layout, attaches it to a parent only on
 * request, and passes the root to bind. bind looks up each child by id, in field order, and either
 * creates the binding or throws, naming the first missing id. Instances are created only through
 * bind, so every public field is non-null once an object exists.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class ActivitySensorSearchBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final LinearLayout layoutAdd;

    @NonNull
    public final LinearLayout layoutBack;

    @NonNull
    public final LinearLayout layoutBackStep2;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final TextView lblTitle;

    /**
     * linearLayout10 and linearLayout9 are required just like the other views; removing either id
     * from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout sensorListLayout;

    /**
     * Both text fields are typed EditText, so the views declared under these ids must be EditText
     * or a subclass; otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText txtAssetID;

    @NonNull
    public final EditText txtSensorID;

    /**
     * Custom view type; the same type check on assignment applies.
     */
    @NonNull
    public final WikiIcon wikiIcon;

    private ActivitySensorSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivInfo, @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutBack,
            @NonNull LinearLayout layoutBackStep2, @NonNull LinearLayout layoutSearch, @NonNull TextView lblTitle,
            @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout9,
            @NonNull LinearLayout searchLayout, @NonNull LinearLayout sensorListLayout,
            @NonNull EditText txtAssetID, @NonNull EditText txtSensorID, @NonNull WikiIcon wikiIcon) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivInfo = ivInfo;
        this.layoutAdd = layoutAdd;
        this.layoutBack = layoutBack;
        this.layoutBackStep2 = layoutBackStep2;
        this.layoutSearch = layoutSearch;
        this.lblTitle = lblTitle;
        this.linearLayout10 = linearLayout10;
        this.linearLayout9 = linearLayout9;
        this.searchLayout = searchLayout;
        this.sensorListLayout = sensorListLayout;
        this.txtAssetID = txtAssetID;
        this.txtSensorID = txtSensorID;
        this.wikiIcon = wikiIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout_ attributes produce no LayoutParams and nothing is attached.
     */
    @NonNull
    public static ActivitySensorSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySensorSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the inflated root
        // itself; parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_sensor_search, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be used on a tree inflated elsewhere, provided its root is a LinearLayout and it
     * contains all fourteen ids.
     */
    @NonNull
    public static ActivitySensorSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block is a single exit for every failed lookup: id always holds the last id
        // tried, which on a break is the one not found. For example, with ivInfo absent the block
        // exits after two searches and the message names ivInfo.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.layoutAdd;
            LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdd == null) {
                break missingId;
            }

            id = R.id.layoutBack;
            LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.layoutBackStep2;
            LinearLayout layoutBackStep2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackStep2 == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.sensorListLayout;
            LinearLayout sensorListLayout = ViewBindings.findChildViewById(rootView, id);
            if (sensorListLayout == null) {
                break missingId;
            }

            id = R.id.txtAssetID;
            EditText txtAssetID = ViewBindings.findChildViewById(rootView, id);
            if (txtAssetID == null) {
                break missingId;
            }

            id = R.id.txtSensorID;
            EditText txtSensorID = ViewBindings.findChildViewById(rootView, id);
            if (txtSensorID == null) {
                break missingId;
            }

            id = R.id.wikiIcon;
            WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wikiIcon == null) {
                break missingId;
            }

            // Runs only when all fourteen lookups succeeded.
            return new ActivitySensorSearchBinding((LinearLayout) rootView, ivBack, ivInfo, layoutAdd,
                    layoutBack, layoutBackStep2, layoutSearch, lblTitle, linearLayout10, linearLayout9,
                    searchLayout, sensorListLayout, txtAssetID, txtSensorID, wikiIcon);
        }
        // Turns the numeric id into its package:type/entry resource name for the message; an id
        // unknown to these resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException at bind time instead of leaving a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
