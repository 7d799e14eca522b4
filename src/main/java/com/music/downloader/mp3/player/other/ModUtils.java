package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

public class ModUtils {
    public static int getIdLayout(Context context, String name) {
        return 0;
    }

    public static int findViewId(Context context, String name) {
        return 0;
    }

    public static int getIdDrawable(Context context, String name) {
        return 0;
    }

    public static void visibleView(Activity activity, String name) {
    }

    public static boolean isNetworkAvailable(Context context) {
        return false;
    }

    public static void goToMarket(Activity activity, String packageName) {
    }

    public static boolean checkInstalled(String packageName, Context context) {
        return false;
    }

    public static void setFontForTextView(Context context, TextView textView) {
    }

    public static Class<?> getLauncherActivity(Context context) {
        return null;
    }
}
