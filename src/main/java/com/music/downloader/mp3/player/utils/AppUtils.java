package com.music.downloader.mp3.player.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.listener.DeleteFileListenner;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;

import org.schabi.newpipe.extractor.MediaFormat;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Random;

public class AppUtils {
    private static final Random RANDOM = new Random();

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks the connectivity service only, with no network I/O: callers run on the main thread. */
    public static boolean isInternetAvailable(Context context) {
        return isOnline(context);
    }

    /**
     * The download folder: the PREF_LOCATION_DOWNLOAD preference, or when unset
     * &lt;external storage&gt;/Jamendo Song, created if missing.
     */
    public static String outputPath(Context context) {
        String path = PreferenceUtils.getInstance(context).getString("PREF_LOCATION_DOWNLOAD");
        if (path.isEmpty()) {
            File dir = new File(Environment.getExternalStorageDirectory(), "Jamendo Song");
            dir.mkdirs();
            path = dir.getPath();
        }
        return path;
    }

    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean deleteFile(Context context, String path) {
        return new File(path).delete();
    }

    /** Deletes the song's file, then its MediaStore row, and reports which to the listener. */
    public static void deleteFile(Context context, Song song, int position, DeleteFileListenner listener) {
        if (deleteFile(context, song.mSongPath)) {
            context.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id), null, null);
            listener.onDeleteSuccess(position);
        } else {
            listener.onDeleteFailed(position);
        }
    }

    public static long getCurrentMillisecond() {
        return System.currentTimeMillis();
    }

    /** The device locale as language_COUNTRY, the form of AppConstants' locale codes (e.g. en_US). */
    public static String getCurrentLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static void shareText(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    /** A draw from 1 to 100, compared with the served AdMob-vs-FAN percent. */
    public static int randomAds() {
        return RANDOM.nextInt(100) + 1;
    }

    /** A draw from 0 to max, both included. */
    public static int getRandomNumber(int max) {
        return RANDOM.nextInt(max + 1);
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String convertDuration(long duration) {
        long seconds = duration / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Whether the download folder holds the file DownloadMp3Service.addToQueeDownload writes for
     * the video: "Jmd-" + the title without the characters it strips + "." + a format suffix.
     */
    public static boolean isMusicDownloaded(Context context, VideoFromSearch video) {
        String name = "Jmd-" + video.title.replaceAll("[\\\\/*?\"<>()|#.:%]", "") + ".";
        for (MediaFormat format : MediaFormat.values()) {
            if (new File(outputPath(context), name + format.suffix).exists()) {
                return true;
            }
        }
        return false;
    }
}
