/*
 * Turns each incoming Firebase message that carries a notification payload into a system
 * notification, which opens RootMenuActivity when tapped. Other messages only have their sender
 * passed to v_2.s. The channel id from resources is used both for the builder and, on Android 8
 * and later, for the channel created before posting, so the two always match.
 */
package com.norbenor.app.presentation.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;
import com.norbenor.deberz2.R;

import h.l.b.d.e.m.v_2;

public class FCMService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        v_2.s(v_2.b, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        // The payload is parsed from the message data on first access.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            Intent intent = new Intent(this, RootMenuActivity.class);
            // If RootMenuActivity is already in the task, the activities above it are closed
            // instead of a copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With FLAG_ONE_SHOT the pending intent can be sent only once; it is immutable (Android 12
            // needs a mutability flag).
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_foreground);
            // A missing title falls back to the app name; a null body leaves the text empty.
            notificationBuilder.setContentTitle(title == null ? getString(R.string.app_name) : title);
            notificationBuilder.setContentText(body);
            // Tapping the notification removes it.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8 drops a notification whose channel was not created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves the existing one in place, so
                // running this on every message adds no channels.
                notificationManager.createNotificationChannel(new NotificationChannel(
                        channelId, getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            }

            // The fixed id 0 makes each new notification replace the one still shown, so at most
            // one is visible.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

            v_2.s(v_2.b, "Message Notification Body: " + body);
        }
    }
}
