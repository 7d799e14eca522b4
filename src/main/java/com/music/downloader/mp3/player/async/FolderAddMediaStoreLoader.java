package com.music.downloader.mp3.player.async;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Hands every file of a folder to the media scanner, so that its songs reach MediaStore.
 */
public class FolderAddMediaStoreLoader {
    private final Context context;
    private final String folderPath;

    public FolderAddMediaStoreLoader(Context context, String folderPath) {
        this.context = context;
        this.folderPath = folderPath;
    }

    public void loadInBackground() {
        File[] files = new File(folderPath).listFiles();
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
