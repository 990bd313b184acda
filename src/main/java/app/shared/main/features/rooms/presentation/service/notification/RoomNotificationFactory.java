/*
 * Builds the room service's notification and its exit action. createBuilder makes sure the
 * low-importance "rooms" channel exists on Android O and later, then returns a builder with the
 * players icon, the rooms title and alert-once set. createExitIntent gives a pending intent that
 * sends RoomService its exit action.
 */
package app.shared.main.features.rooms.presentation.service.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.shared.main.features.rooms.R;

import com.norbenor.app.menu.rooms.presentations.services.RoomService;

/** The room service's notification (channel "rooms") and its exit action. */
public class RoomNotificationFactory {
    public static final String CHANNEL = "rooms";

    public NotificationCompat.Builder createBuilder(Context context) {
        // Channels exist only from API 26, and older systems ignore the builder's channel id.
        // Creating a channel whose id already exists keeps the user's settings for it, so
        // repeating this on every build leaves them as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL, context.getString(R.string.rooms_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_players)
                .setContentTitle(context.getString(R.string.rooms_notification_title))
                .setOnlyAlertOnce(true);
    }

    public PendingIntent createExitIntent(Context context) {
        Intent intent = new Intent(context, RoomService.class).setAction(RoomService.ACTION_EXIT);
        // The request code 1 separates this pending intent from others for the same service that
        // use other codes. FLAG_IMMUTABLE stops the receiver from filling in the intent, and
        // Android 12 and later require the mutability to be stated.
        return PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
