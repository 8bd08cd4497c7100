/*
 * Wraps one activity and, when asked, checks the camera permission and raises the system request
 * only if that permission is missing.
 */
package com.valtarex.assettracking.NEWUI;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for the camera permission (used for barcode scans and photos) when it is not granted yet.
 */
public class RequestUserPermission {

    /**
     * The request code passed with the request; the user's answer comes back to the activity's
     * onRequestPermissionsResult under this code.
     */
    private static final int REQUEST_CAMERA = 1;
    private final Activity activity;

    public RequestUserPermission(Activity activity) {
        this.activity = activity;
    }

    public void verifyCameraPermissions() {
        // When the permission is already granted nothing happens. Otherwise the system dialog
        // opens asynchronously and this method returns at once, without a result.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }
}
