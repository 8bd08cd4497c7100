package com.valtarex.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission helpers. Each check returns true only when the permission is already granted. False
 * means a request or an explanation dialog was started, and the answer arrives later in the
 * Activity's onRequestPermissionsResult.
 */
public class MyPermissions {

   /**
    * The request codes must stay distinct, because the result callback uses them to tell the five
    * requests apart.
    */
   public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
   public static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
   public static final int MY_PERMISSIONS_REQUEST_MICROPHONE = 101;
   public static final int MY_PERMISSIONS_REQUEST_CALL = 102;
   public static final int MY_PERMISSIONS_REQUEST_STORAGE = 103;

   /**
    * The Activity cast happens only when the permission is missing, so a non-Activity context
    * works while the permission is granted and throws ClassCastException once it is not.
    */
   public static boolean checkLocationPermission(final Context context) {
      boolean flag = true;
      if (ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
         // Should we show an explanation?
         if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
               Manifest.permission.ACCESS_FINE_LOCATION)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            new AlertDialog.Builder(context)
                  .setTitle("This app needs location access")
                  .setMessage("Please grant location access so this app can detect peripherals.")
                  .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                     // The request is issued only if the user taps OK. If the dialog is dismissed
                     // another way, no request is made and no result callback follows.
                     @Override
                     public void onClick(DialogInterface dialogInterface, int i) {
                       ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                             MY_PERMISSIONS_REQUEST_LOCATION);
                     }
                  })
                  .create()
                  .show();
         } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions((Activity) context,
                  new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                  MY_PERMISSIONS_REQUEST_LOCATION);

            // MY_PERMISSIONS_REQUEST_LOCATION is an
            // app-defined int constant. The callback method gets the
            // result of the request.
         }
         // False is returned even though the user may grant the permission moments later. Callers
         // have to wait for the callback instead of proceeding.
         flag = false;
      }
      return flag;
   }

   /**
    * Same flow as the location check, for CAMERA with request code 100.
    */
   public static boolean checkCameraPermission(final Context context) {
      boolean flag = true;
      if (ContextCompat.checkSelfPermission(context,
              Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
         // Should we show an explanation?
         if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                 Manifest.permission.CAMERA)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            new AlertDialog.Builder(context)
                    .setTitle("This app needs camera access")
                    .setMessage("Please grant camera access so this app can capture images.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA},
                                  MY_PERMISSIONS_REQUEST_CAMERA);
                       }
                    })
                    .create()
                    .show();
         } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);

            // MY_PERMISSIONS_REQUEST_CAMERA is an
            // app-defined int constant. The callback method gets the
            // result of the request.
         }
         flag = false;
      }
      return flag;
   }

   /**
    * Same flow as the location check, for RECORD_AUDIO with request code 101.
    */
   public static boolean checkMicrophonePermission(final Context context) {
      boolean flag = true;
      if (ContextCompat.checkSelfPermission(context,
              Manifest.permission.RECORD_AUDIO)
              != PackageManager.PERMISSION_GRANTED) {
         // Should we show an explanation?
         if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                 Manifest.permission.RECORD_AUDIO)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            new AlertDialog.Builder(context)
                    .setTitle("This app needs microphone access")
                    .setMessage("Please grant microphone access so this app can record audio.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO},
                                  MY_PERMISSIONS_REQUEST_MICROPHONE);
                       }
                    })
                    .create()
                    .show();
         } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_MICROPHONE);

            // MY_PERMISSIONS_REQUEST_MICROPHONE is an
            // app-defined int constant. The callback method gets the
            // result of the request.
         }
         flag = false;
      }
      return flag;
   }

   /**
    * Same flow as the location check, for CALL_PHONE with request code 102.
    */
   public static boolean checkCallPermission(final Context context) {
      boolean flag = true;
      if (ContextCompat.checkSelfPermission(context,
              Manifest.permission.CALL_PHONE)
              != PackageManager.PERMISSION_GRANTED) {
         // Should we show an explanation?
         if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                 Manifest.permission.CALL_PHONE)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            new AlertDialog.Builder(context)
                    .setTitle("This app needs call access")
                    .setMessage("Please grant call access so this app can dial numbers.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE},
                                  MY_PERMISSIONS_REQUEST_CALL);
                       }
                    })
                    .create()
                    .show();
         } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL);

            // MY_PERMISSIONS_REQUEST_CALL is an
            // app-defined int constant. The callback method gets the
            // result of the request.
         }
         flag = false;
      }
      return flag;
   }

   /**
    * Same flow as the location check, for WRITE_EXTERNAL_STORAGE with request code 103.
    */
   public static boolean checkStoragePermission(final Context context) {
      boolean flag = true;
      if (ContextCompat.checkSelfPermission(context,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)
              != PackageManager.PERMISSION_GRANTED) {
         // Should we show an explanation?
         if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                 Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            new AlertDialog.Builder(context)
                    .setTitle("This app needs storage access")
                    .setMessage("Please grant storage access so this app can store data.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                  MY_PERMISSIONS_REQUEST_STORAGE);
                       }
                    })
                    .create()
                    .show();
         } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE);

            // MY_PERMISSIONS_REQUEST_STORAGE is an
            // app-defined int constant. The callback method gets the
            // result of the request.
         }
         flag = false;
      }
      return flag;
   }

}
