package com.norbenor.app.presentation.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;
import com.norbenor.deberz2.R;

import h.l.b.d.e.m.v_2;
import h.l.d.w.d0_2;
import h.l.d.w.e0_2;

import t.j.e.j;

public class FCMService extends FirebaseMessagingService {
    /**
     * Only messages with a notification payload raise a notification; anything else is just
     * logged.
     */
    @Override
    public void onMessageReceived(e0_2 remoteMessage) {
        v_2.s(v_2.b, "From: " + remoteMessage.i.getString("from"));

        // Check if message contains a notification payload.
        // The payload is parsed from the message data on first access.
        if (remoteMessage.q == null && d0_2.l(remoteMessage.i)) {
            remoteMessage.q = new e0_2.b(new d0_2(remoteMessage.i), null);
        }
        if (remoteMessage.q != null) {
            String title = remoteMessage.q.a;
            String body = remoteMessage.q.b;

            Intent intent = new Intent(this, RootMenuActivity.class);
            // If RootMenuActivity is already in the task, the activities above it are cleared
            // rather than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With FLAG_ONE_SHOT the pending intent can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            j notificationBuilder = new j(this, channelId);
            notificationBuilder.x.icon = R.mipmap.ic_launcher_foreground;
            // Falls back to the app name when the payload has no title.
            notificationBuilder.e(title == null ? getString(R.string.app_name) : title);
            notificationBuilder.d(body);
            notificationBuilder.f(16, true);
            notificationBuilder.h(defaultSoundUri);
            notificationBuilder.g = pendingIntent;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed id 0 means each new notification replaces the previous one.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.b());

            v_2.s(v_2.b, "Message Notification Body: " + remoteMessage.q.b);
        }
    }
}
