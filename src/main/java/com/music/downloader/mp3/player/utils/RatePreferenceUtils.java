package com.music.downloader.mp3.player.utils;

import android.content.Context;

public class RatePreferenceUtils {
    public static String PREF_DONT_SHOW_RATE = "com.gspro.musicdownloader.PREF_DONT_SHOW_RATE";
    public static String PREF_TIME_LATTER_4_HOUR = "com.gspro.musicdownloader.PREF_TIME_LATTER_4_HOUR";

    public static RatePreferenceUtils getInstance(Context context) {
        return new RatePreferenceUtils();
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public void putBoolean(String key, boolean value) {
    }

    public long getTime(String key) {
        return 0;
    }

    public void putTime(String key, long value) {
    }

    public void setCount() {
    }

    public int getCount() {
        return 0;
    }
}
