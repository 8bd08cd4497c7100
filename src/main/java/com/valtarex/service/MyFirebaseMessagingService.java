/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token is saved through
 * SharedPref, and each incoming message is turned into a local notification that opens
 * MainActivity when tapped. Notification title and body come from the message's notification
 * payload, and stay null when that payload is absent. The builder and the channel both use the id
 * "Default", so on Android O and later the channel must exist before notify is called. The data
 * payload is only logged, not shown.
 */
package com.valtarex.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.valtarex.activity.MainActivity;
import com.valtarex.assettracking.R;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.Helper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        // Persist the new token so it can be read back later; the framework calls this whenever
        // the token is issued or rotated.
        SharedPref.setFcmToken(s, this);
        Helper.logDebug("MyFirebaseMessagingService", "inside on new token");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Helper.logDebug("MyFirebaseMessagingService", "inside on message received");
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed instead of stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and the same intent give the same PendingIntent each time; ONE_SHOT lets
        // it fire once, and IMMUTABLE stops the receiver from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );

        // The channel id "Default" must match the channel created below, or the notification is
        // not shown on Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null)
                .setContentText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating a channel that already exists is
        // harmless, so doing it on every message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id of 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
        Helper.logDebug("MyFirebaseMessagingService", "inside message received");
        if(remoteMessage.getData() != null){
            Helper.logDebug("MyFirebaseMessagingService", "inside message received, data=" + remoteMessage.getData().toString());
        }
    }
}
