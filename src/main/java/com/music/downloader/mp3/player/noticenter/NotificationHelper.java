/*
 * Posts the reminder notification on one channel under one fixed id. On Android 8 and later,
 * createchannel must have run before send_lollipop_notification, because a notification on a
 * missing channel is not shown.
 */
package com.music.downloader.mp3.player.noticenter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.music.downloader.mp3.player.R;

public class NotificationHelper {
    /**
     * Shared by the channel and the builder. Changing it in one place only leaves notifications on
     * a channel that was never created.
     */
    public static final String CHANNEL_ID = "reminder";
    /**
     * A fixed id means a new reminder replaces one that is still showing, so reminders never
     * stack.
     */
    public static final int NOTIFICATION_ID = 1001;

    public static void createchannel(Context context) {
        // Channels exist only from API 26. Older versions ignore the channel id that the builder
        // carries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so calling
            // this before every post is harmless.
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** Posts a notification whose tap opens the launcher activity. */
    public static void send_lollipop_notification(Context context, Class<?> launcher, String title, String message) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across posts.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, launcher), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo_mp3)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
