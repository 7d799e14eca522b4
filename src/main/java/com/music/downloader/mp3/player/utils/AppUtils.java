package com.music.downloader.mp3.player.utils;

import android.content.Context;

import com.music.downloader.mp3.player.listener.DeleteFileListenner;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;

public class AppUtils {
    public static boolean isOnline(Context context) {
        return false;
    }

    public static boolean isInternetAvailable(Context context) {
        return false;
    }

    public static String outputPath(Context context) {
        return "";
    }

    public static double round(double value, int places) {
        return value;
    }

    public static boolean deleteFile(Context context, String path) {
        return false;
    }

    public static void deleteFile(Context context, Song song, int position, DeleteFileListenner listener) {
    }

    public static long getCurrentMillisecond() {
        return System.currentTimeMillis();
    }

    public static String getCurrentLanguage() {
        return "";
    }

    public static void shareText(Context context, String subject, String text) {
    }

    public static int randomAds() {
        return 0;
    }

    public static int getRandomNumber(int max) {
        return 0;
    }

    public static String convertDuration(long duration) {
        return "";
    }

    public static boolean isMusicDownloaded(Context context, VideoFromSearch video) {
        return false;
    }
}
