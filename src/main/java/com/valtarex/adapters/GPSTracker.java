/*
 * The constructor registers this object for updates from every enabled provider and seeds location
 * with a last known fix; onLocationChanged then overwrites it with each new fix, and the getters
 * read it. When built from an activity, updates are removed once that activity is destroyed.
 */
package com.valtarex.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

/**
 * Gives the device's position from the GPS or the network provider, whichever is on: the last
 * fix known when it is made, kept up to date while it lives. The caller checks the location
 * permission first.
 */
public class GPSTracker implements LocationListener {
    /**
     * Hints given to requestLocationUpdates: at least 60 s between updates and at least 10 m of
     * movement.
     */
    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    /**
     * True once any provider is enabled; false when none is, or when the permission is missing.
     */
    private boolean canGetLocation;
    private Location location;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
        // Only an activity gets this cleanup; with any other context the updates stay registered.
        if (context instanceof Activity) releaseOnDestroy((Activity) context);
    }

    private void releaseOnDestroy(final Activity activity) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityDestroyed(Activity a) {
                // The callback hears about every activity of the app, so it acts only on the one
                // that built this tracker, then unregisters itself.
                if (a != activity) return;
                ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(GPSTracker.this);
                app.unregisterActivityLifecycleCallbacks(this);
            }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // GPS is tried first, so when both are on, the GPS last fix wins and the network one
            // is used only if GPS had none.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.isProviderEnabled(provider)) continue;
                canGetLocation = true;
                // Callbacks arrive on the main looper, so location is always written on the main
                // thread.
                manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && location == null) location = last;
            }
        } catch (SecurityException e) {
            // no location permission: no position
            canGetLocation = false;
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        // Both getters return 0 while no fix is known.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /** Asks the user to turn location on, with a way to its settings. */
    public void showSettingsAlert() {
        // Needs an activity context: a dialog cannot be shown from an application context, and the
        // settings intent carries no new-task flag.
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix from either provider replaces the stored one, so the newest fix wins whatever its
        // source.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
