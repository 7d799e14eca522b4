package com.music.downloader.mp3.player.base;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class BaseApplication extends Application {
    /** The screen that set it last (PlayerActivity, TotuorialActivity); null once it has gone. */
    public static Context context;

    public static void setContext(Context context) {
        BaseApplication.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileDownloader.setup(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
