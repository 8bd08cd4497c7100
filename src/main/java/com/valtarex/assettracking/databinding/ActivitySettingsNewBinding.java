/*
 * Gives typed access to the views of the activity_settings_new layout. inflate builds the tree
 * from that layout, attaches it only when asked, and passes the root to bind. bind finds eleven
 * child views by id and reuses the root itself as settingPageLinearL. If a lookup fails, bind
 * throws with the name of the first missing id; otherwise it returns an instance whose fields are
 * all set and final.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class ActivitySettingsNewBinding implements ViewBinding {
    /**
     * The same object as settingPageLinearL; bind sets both from the one root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout iotDeviceSetup;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutEULA;

    @NonNull
    public final LinearLayout layoutEraseDatabase;

    @NonNull
    public final LinearLayout layoutLogout;

    @NonNull
    public final LinearLayout layoutUpdateDefaults;

    @NonNull
    public final TextView lblSyncURL;

    @NonNull
    public final TextView lblUpdateStatus;

    /**
     * Not looked up by id: it is the root view, so it can never be the missing view, and getRoot
     * returns this same LinearLayout.
     */
    @NonNull
    public final LinearLayout settingPageLinearL;

    @NonNull
    public final LinearLayout tabSettings;

    @NonNull
    public final TextView tvRfidSetup;

    /**
     * Custom view type; the layout must declare this class, or a subclass, under R.id.wikiIcon, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WikiIcon wikiIcon;

    private ActivitySettingsNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout iotDeviceSetup,
            @NonNull ImageView ivBack, @NonNull LinearLayout layoutEULA, @NonNull LinearLayout layoutEraseDatabase,
            @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutUpdateDefaults,
            @NonNull TextView lblSyncURL, @NonNull TextView lblUpdateStatus,
            @NonNull LinearLayout settingPageLinearL, @NonNull LinearLayout tabSettings,
            @NonNull TextView tvRfidSetup, @NonNull WikiIcon wikiIcon) {
        this.rootView = rootView;
        this.iotDeviceSetup = iotDeviceSetup;
        this.ivBack = ivBack;
        this.layoutEULA = layoutEULA;
        this.layoutEraseDatabase = layoutEraseDatabase;
        this.layoutLogout = layoutLogout;
        this.layoutUpdateDefaults = layoutUpdateDefaults;
        this.lblSyncURL = lblSyncURL;
        this.lblUpdateStatus = lblUpdateStatus;
        this.settingPageLinearL = settingPageLinearL;
        this.tabSettings = tabSettings;
        this.tvRfidSetup = tvRfidSetup;
        this.wikiIcon = wikiIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no LayoutParams from its layout_ attributes and is left
     * unattached.
     */
    @NonNull
    public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the inflated root, not the parent;
        // attaching, when requested, is the separate addView below.
        View root = inflater.inflate(R.layout.activity_settings_new, parent, false);
        // A true flag with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is updated before every search, so a break leaves the failing id in it. Lookups stop
        // at the first miss: with lblUpdateStatus absent, the block exits after eight searches and
        // never reaches tabSettings.
        missingId: {
            id = R.id.iotDeviceSetup;
            LinearLayout iotDeviceSetup = ViewBindings.findChildViewById(rootView, id);
            if (iotDeviceSetup == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutEULA;
            LinearLayout layoutEULA = ViewBindings.findChildViewById(rootView, id);
            if (layoutEULA == null) {
                break missingId;
            }

            id = R.id.layoutEraseDatabase;
            LinearLayout layoutEraseDatabase = ViewBindings.findChildViewById(rootView, id);
            if (layoutEraseDatabase == null) {
                break missingId;
            }

            id = R.id.layoutLogout;
            LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogout == null) {
                break missingId;
            }

            id = R.id.layoutUpdateDefaults;
            LinearLayout layoutUpdateDefaults = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpdateDefaults == null) {
                break missingId;
            }

            id = R.id.lblSyncURL;
            TextView lblSyncURL = ViewBindings.findChildViewById(rootView, id);
            if (lblSyncURL == null) {
                break missingId;
            }

            id = R.id.lblUpdateStatus;
            TextView lblUpdateStatus = ViewBindings.findChildViewById(rootView, id);
            if (lblUpdateStatus == null) {
                break missingId;
            }

            // Taken from the root instead of searched for, which is why no id is set or checked
            // here; the cast requires the root to be a LinearLayout.
            LinearLayout settingPageLinearL = (LinearLayout) rootView;

            id = R.id.tabSettings;
            LinearLayout tabSettings = ViewBindings.findChildViewById(rootView, id);
            if (tabSettings == null) {
                break missingId;
            }

            id = R.id.tvRfidSetup;
            TextView tvRfidSetup = ViewBindings.findChildViewById(rootView, id);
            if (tvRfidSetup == null) {
                break missingId;
            }

            id = R.id.wikiIcon;
            WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wikiIcon == null) {
                break missingId;
            }

            // The root reaches the object twice: once as rootView and once, through
            // settingPageLinearL, as a public field.
            return new ActivitySettingsNewBinding((LinearLayout) rootView, iotDeviceSetup, ivBack, layoutEULA,
                    layoutEraseDatabase, layoutLogout, layoutUpdateDefaults, lblSyncURL, lblUpdateStatus,
                    settingPageLinearL, tabSettings, tvRfidSetup, wikiIcon);
        }
        // Resolves the id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException at bind time, so no instance with a missing view is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
