/*
 * Runs an action that needs a runtime permission: withPermission asks through Dexter and runs the
 * given Runnable once the permission is granted. The two public entry points start the barcode
 * scanner or the gallery picker from the fragment, so their results reach that fragment's
 * onActivityResult. A denial the user can still change is silent; only a permanent one shows the
 * settings hint as a toast.
 */
package com.valtarex.helper;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;

/**
 * Asks for a permission, then starts what needs it from the fragment, so the result comes back to
 * that fragment's onActivityResult. A permanent denial tells the user to allow it in settings.
 */
public class PermissionHelper {

    /** Camera permission, then the barcode scanner. */
    public static void checkCameraPermissionAndScan(final Context context, final Fragment fragment) {
        // forSupportFragment makes the scan result come back to the fragment rather than to its
        // activity.
        withPermission(context, Manifest.permission.CAMERA, R.string.turn_on_camera_in_settings_to_scan_barcode,
                () -> IntentIntegrator.forSupportFragment(fragment).initiateScan());
    }

    /** Storage permission (only asked up to Android 6), then the image picker with requestCode. */
    public static void checkPermissionAndIntentToGallery(final Fragment fragment, final Context context, final int requestCode) {
        // From API 24 on, the picker opens at once; API 23 and lower first ask for
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > 23) {
            Helper.intentToGalleryInFragment(fragment, requestCode);
        } else {
            withPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, R.string.turn_on_read_external_storage_in_settings,
                    () -> Helper.intentToGalleryInFragment(fragment, requestCode));
        }
    }

    /**
     * deniedMessage is a string resource id, resolved only when a permanent denial is reported.
     */
    private static void withPermission(final Context context, String permission, final int deniedMessage, final Runnable granted) {
        Dexter.withContext(context)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        granted.run();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // An ordinary denial does nothing, so the next attempt asks the user
                        // again.
                        if (response.isPermanentlyDenied()) Utils.showToast(context, context.getString(deniedMessage));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        // No explanation is shown; the request goes straight on to the system
                        // dialog.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
