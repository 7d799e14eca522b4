/*
 * Wraps the private "rate_app" SharedPreferences with typed getters and setters; missing keys read
 * as false, 0, or a count of 0.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate prompt's state: "don't show again", when "later" was chosen, and how often it was due.
 */
public class RatePreferenceUtils {
    public static String PREF_DONT_SHOW_RATE = "com.gspro.musicdownloader.PREF_DONT_SHOW_RATE";
    public static String PREF_TIME_LATTER_4_HOUR = "com.gspro.musicdownloader.PREF_TIME_LATTER_4_HOUR";
    private static final String PREF_COUNT = "com.gspro.musicdownloader.PREF_COUNT_RATE";

    public SharedPreferences mPref;

    private RatePreferenceUtils(Context context) {
        mPref = context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but all of them read and write the same preferences file, so
     * no stored state is lost between instances.
     */
    public static RatePreferenceUtils getInstance(Context context) {
        return new RatePreferenceUtils(context);
    }

    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public long getTime(String key) {
        // Returns 0 when the key has never been stored.
        return mPref.getLong(key, 0);
    }

    public void putTime(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    /**
     * Adds one to the count.
     */
    public void setCount() {
        // The read and the write are separate steps; on a fresh file the first call stores 1 and
        // the next stores 2.
        mPref.edit().putInt(PREF_COUNT, getCount() + 1).apply();
    }

    public int getCount() {
        return mPref.getInt(PREF_COUNT, 0);
    }
}
