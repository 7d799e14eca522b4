package com.music.downloader.mp3.player.other;

import android.app.Activity;

public class MoreApps {
    public static void showMoreApp(Activity activity, boolean isFinish) {
    }
}
