/*
 * Builds FCMService under Robolectric and hands its onMessageReceived a RemoteMessage made from a
 * Bundle of raw message keys, bypassing Firebase delivery. It then reads the posted notification
 * back through the NotificationManager's shadow and checks its text, its target activity, its
 * pending intent's flags and its channel.
 */
package com.norbenor.app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norbenor.app.app.AppMain;
import com.norbenor.app.menu.presentation.screens.root.RootMenuActivity;
import com.norbenor.app.presentation.services.FCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push message with a notification posts it; the notification opens the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppMain.class)
public class FCMServiceTest {

    @Test
    public void aPushMessagePostsItsNotificationOpeningTheMenu() {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "Debertz");
        data.putString("gcm.notification.body", "A new season starts");
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post this message under notification id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("A new season starts", shadowOf(notification).getContentText().toString());
        // The content intent's saved Intent must name RootMenuActivity, so tapping the
        // notification opens the menu.
        assertEquals(RootMenuActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Android 12 refuses a pending intent without a mutability flag; Android 8 drops a notification without its channel.
        assertTrue(notification.contentIntent.isImmutable());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }
}
