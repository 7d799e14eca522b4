package com.music.downloader.mp3.player.noticenter;

import android.content.Context;

public class NotificationHelper {
    public static void createchannel(Context context) {
    }

    public static void send_lollipop_notification(Context context, Class<?> launcher, String title, String message) {
    }
}
