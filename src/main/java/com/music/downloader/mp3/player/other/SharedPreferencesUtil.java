package com.music.downloader.mp3.player.other;

import android.content.Context;

public class SharedPreferencesUtil {
    public static boolean isTagEnable(Context context, String tag, boolean defaultValue) {
        return defaultValue;
    }

    public static void setTagEnable(Context context, String tag, boolean value) {
    }
}
