/*
 * Reads and writes string settings in two private SharedPreferences files, chosen by file name,
 * and tints drawables. Each call opens its file again, so there is no cached state and no order of
 * calls to keep.
 */
package com.valtarex.assettracking.NEWUI;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Small settings kept outside the database: the intro-seen flag in the app's settings file, and
 * the licence acceptance in a file of its own, so clearing one never clears the other.
 */
public class Utils {
    /**
     * General settings file, used by readSharedSetting and saveSharedSetting.
     */
    private static final String PREFERENCES_FILE = "asset_tracking_settings";
    /**
     * Separate file used only by the licence methods.
     */
    private static final String LICENCE_FILE = "asset_tracking_licence";

    public static String readSharedSetting(Context context, String settingName, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).getString(settingName, defaultValue);
    }

    public static void saveSharedSetting(Context context, String settingName, String settingValue) {
        // apply() updates the in-memory values at once but writes to disk in the background, so a
        // read right after the save already sees the new value.
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).edit().putString(settingName, settingValue).apply();
    }

    public static String readLicenceAgreement(Context context, String settingName, String defaultValue) {
        return context.getSharedPreferences(LICENCE_FILE, Context.MODE_PRIVATE).getString(settingName, defaultValue);
    }

    public static void saveSharedLicenceSetting(Context context, String settingName, String settingValue) {
        context.getSharedPreferences(LICENCE_FILE, Context.MODE_PRIVATE).edit().putString(settingName, settingValue).apply();
    }

    /** A copy of the drawable tinted in the given colour. */
    public static Drawable tintMyDrawable(Drawable drawable, int color) {
        // wrap gives a tintable drawable, and mutate keeps the tint from reaching other drawables
        // that share the same resource state.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
