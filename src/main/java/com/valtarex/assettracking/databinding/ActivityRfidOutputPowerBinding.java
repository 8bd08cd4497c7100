/*
 * Binds the views of the activity_rfid_output_power layout to typed, final fields, so callers need
 * no id lookups of their own. Either inflate call builds the view tree from that layout, adds it
 * to a parent only when asked, and hands the root to bind. bind searches the tree for each of the
 * seventeen child views by id, in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. getRoot hands back the
 * outermost LinearLayout.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

/**
 * Every instance holds a full set of non-null view references, because the constructor is private
 * and bind calls it only after all lookups succeed.
 */
public final class ActivityRfidOutputPowerBinding implements ViewBinding {
    /**
     * The top view of the layout. It is the view passed to bind, cast to LinearLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgImage1;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutBack;

    @NonNull
    public final LinearLayout layoutBattery;

    @NonNull
    public final LinearLayout layoutConnect;

    @NonNull
    public final RelativeLayout layoutImage1;

    @NonNull
    public final TextView lblBattery;

    @NonNull
    public final TextView lblFreeScanBarcode;

    @NonNull
    public final TextView lblMax;

    @NonNull
    public final TextView lblMin;

    @NonNull
    public final TextView lblPowerLevel;

    @NonNull
    public final TextView lblReaderName;

    @NonNull
    public final TextView lblTagID;

    @NonNull
    public final TextView lblTitle;

    /**
     * Found, like the rest, with an unchecked generic lookup, so the view under R.id.sbPower must
     * really be an AppCompatSeekBar or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatSeekBar sbPower;

    @NonNull
    public final TextView tvConnect;

    /**
     * WikiIcon is a custom view class, and the same type rule applies: the layout must declare
     * that class, or a subclass, under R.id.wikiIcon.
     */
    @NonNull
    public final WikiIcon wikiIcon;

    /**
     * Only stores references; every check has already happened in bind before this runs.
     */
    private ActivityRfidOutputPowerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage1,
            @NonNull ImageView ivBack, @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutBattery,
            @NonNull LinearLayout layoutConnect, @NonNull RelativeLayout layoutImage1, @NonNull TextView lblBattery,
            @NonNull TextView lblFreeScanBarcode, @NonNull TextView lblMax, @NonNull TextView lblMin,
            @NonNull TextView lblPowerLevel, @NonNull TextView lblReaderName, @NonNull TextView lblTagID,
            @NonNull TextView lblTitle, @NonNull AppCompatSeekBar sbPower, @NonNull TextView tvConnect,
            @NonNull WikiIcon wikiIcon) {
        this.rootView = rootView;
        this.imgImage1 = imgImage1;
        this.ivBack = ivBack;
        this.layoutBack = layoutBack;
        this.layoutBattery = layoutBattery;
        this.layoutConnect = layoutConnect;
        this.layoutImage1 = layoutImage1;
        this.lblBattery = lblBattery;
        this.lblFreeScanBarcode = lblFreeScanBarcode;
        this.lblMax = lblMax;
        this.lblMin = lblMin;
        this.lblPowerLevel = lblPowerLevel;
        this.lblReaderName = lblReaderName;
        this.lblTagID = lblTagID;
        this.lblTitle = lblTitle;
        this.sbPower = sbPower;
        this.tvConnect = tvConnect;
        this.wikiIcon = wikiIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no LayoutParams from its layout_ attributes and
     * is not attached; the caller must place it.
     */
    @NonNull
    public static ActivityRfidOutputPowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRfidOutputPowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root rather than
        // the parent, and the parent only serves to build LayoutParams for that root; attaching
        // happens next, and only on request.
        View root = inflater.inflate(R.layout.activity_rfid_output_power, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a LinearLayout and which contains every
     * required id.
     */
    @NonNull
    public static ActivityRfidOutputPowerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before the search, so a break leaves the failing id behind. Checks run
        // in field order and stop at the first miss, so if both lblMax and lblMin were absent,
        // only lblMax would be reported.
        missingId: {
            id = R.id.imgImage1;
            ImageView imgImage1 = ViewBindings.findChildViewById(rootView, id);
            if (imgImage1 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutBack;
            LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.layoutBattery;
            LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
            if (layoutBattery == null) {
                break missingId;
            }

            id = R.id.layoutConnect;
            LinearLayout layoutConnect = ViewBindings.findChildViewById(rootView, id);
            if (layoutConnect == null) {
                break missingId;
            }

            id = R.id.layoutImage1;
            RelativeLayout layoutImage1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage1 == null) {
                break missingId;
            }

            id = R.id.lblBattery;
            TextView lblBattery = ViewBindings.findChildViewById(rootView, id);
            if (lblBattery == null) {
                break missingId;
            }

            id = R.id.lblFreeScanBarcode;
            TextView lblFreeScanBarcode = ViewBindings.findChildViewById(rootView, id);
            if (lblFreeScanBarcode == null) {
                break missingId;
            }

            id = R.id.lblMax;
            TextView lblMax = ViewBindings.findChildViewById(rootView, id);
            if (lblMax == null) {
                break missingId;
            }

            id = R.id.lblMin;
            TextView lblMin = ViewBindings.findChildViewById(rootView, id);
            if (lblMin == null) {
                break missingId;
            }

            id = R.id.lblPowerLevel;
            TextView lblPowerLevel = ViewBindings.findChildViewById(rootView, id);
            if (lblPowerLevel == null) {
                break missingId;
            }

            id = R.id.lblReaderName;
            TextView lblReaderName = ViewBindings.findChildViewById(rootView, id);
            if (lblReaderName == null) {
                break missingId;
            }

            id = R.id.lblTagID;
            TextView lblTagID = ViewBindings.findChildViewById(rootView, id);
            if (lblTagID == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.sbPower;
            AppCompatSeekBar sbPower = ViewBindings.findChildViewById(rootView, id);
            if (sbPower == null) {
                break missingId;
            }

            id = R.id.tvConnect;
            TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.wikiIcon;
            WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wikiIcon == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view; the root cast happens here,
            // after the child checks.
            return new ActivityRfidOutputPowerBinding((LinearLayout) rootView, imgImage1, ivBack, layoutBack,
                    layoutBattery, layoutConnect, layoutImage1, lblBattery, lblFreeScanBarcode, lblMax, lblMin,
                    lblPowerLevel, lblReaderName, lblTagID, lblTitle, sbPower, tvConnect, wikiIcon);
        }
        // getResourceName turns the int id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception at bind time rather than as a null field used
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
