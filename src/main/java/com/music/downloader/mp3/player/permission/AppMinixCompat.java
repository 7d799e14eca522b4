package com.music.downloader.mp3.player.permission;

import android.app.Activity;

import java.util.List;

public class AppMinixCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, List<String> permissions) {
        return false;
    }

    public static boolean isGrantedPermission(Activity activity, List<String> permissions) {
        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    }
}
