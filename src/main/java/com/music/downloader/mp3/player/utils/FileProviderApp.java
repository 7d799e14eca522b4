package com.music.downloader.mp3.player.utils;

import android.content.Context;

public class FileProviderApp {
    public static void share(Context context, String path) {
    }
}
