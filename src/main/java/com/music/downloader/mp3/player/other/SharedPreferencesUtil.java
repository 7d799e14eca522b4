package com.music.downloader.mp3.player.other;

import android.content.Context;

/** Boolean flags of the ad kit, such as whether the user has rated the app. */
public class SharedPreferencesUtil {
    private static final String PREF_NAME = "ad_kit";

    public static boolean isTagEnable(Context context, String tag, boolean defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(tag, defaultValue);
    }

    public static void setTagEnable(Context context, String tag, boolean value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(tag, value).apply();
    }
}
