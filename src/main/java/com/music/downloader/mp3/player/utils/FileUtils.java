/*
 * Storage helpers: one finds the root of a removable storage volume, and the other reports free
 * internal storage in whole megabytes.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileUtils {

    /**
     * Returns the first removable volume root it finds, or an empty string when there is none. On
     * KitKat and later it checks each app-specific external files directory; below that it splits
     * the SECONDARY_STORAGE variable into paths.
     */
    public static String getStorageSDDirectories(Context context) {
        String strSDCardPathString = System.getenv("SECONDARY_STORAGE");
        boolean IS_OVER_KITKAT;
        String[] list = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            IS_OVER_KITKAT = true;
        } else {
            IS_OVER_KITKAT = false;
        }

        if (IS_OVER_KITKAT) {
            List<String> result = new ArrayList<>();

            File fileList[] = context.getExternalFilesDirs(null);
            for (File file : fileList) {
                String applicationPath = "";
                try {
                    // Cutting at "/Android" turns, e.g., /storage/ABCD-1234/Android/data/pkg/files
                    // into the volume root /storage/ABCD-1234; a null entry from
                    // getExternalFilesDirs throws here and is skipped.
                    applicationPath = file.getPath().split("/Android")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                    applicationPath = null;
                }

                boolean removable;
                if (applicationPath != null) {
                    // A root counts as removable if the platform says so (Lollipop and later), or
                    // if SECONDARY_STORAGE contains it.
                    removable = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                            && Environment.isExternalStorageRemovable(file))
                            || strSDCardPathString != null && strSDCardPathString.contains(applicationPath);
                    if (removable) {
                        result.add(applicationPath);
                    }
                }
            }

            list = result.toArray(new String[0]);
        } else {
            Set<String> storageDirectories = new HashSet<>();
            if (!TextUtils.isEmpty(strSDCardPathString)) {
                String[] directories = strSDCardPathString.split(File.pathSeparator);
                Collections.addAll(storageDirectories, directories);
            }
            // HashSet order is undefined, so when there are several paths, which one is returned
            // is not fixed.
            list = storageDirectories.toArray(new String[storageDirectories.size()]);
        }
        if (list.length == 0) {
            return "";
        }
        return list[0];
    }
    public static long getAvailableMemory() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are widened to long so their product cannot overflow int; the division then
        // truncates, e.g. 1,572,864 bytes gives 1.
        long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
        return bytesAvailable / (1024 * 1024);
    }
}
