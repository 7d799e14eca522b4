package com.music.downloader.mp3.player.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    public static Context context;

    public static void setContext(Context context) {
        BaseApplication.context = context;
    }
}
