package com.music.downloader.mp3.player.noticenter;

import android.content.Context;

public class AlarmNoti {
    public static void setAlarmNotification(Context context, String hour, String minute) {
    }
}
