/*
 * Queries SongLoader for one folder's songs and passes the list straight to the listener, on the
 * calling thread.
 */
package com.music.downloader.mp3.player.ui.fragment.libary.presenter;

import android.content.Context;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.ui.activity.song.SongLoader;

/**
 * Reads the MediaStore songs inside a folder, newest first, and hands them to the listener.
 */
public class FolderLoader {
    private final Context context;
    private final String folderPath;
    private final FolderOfflineListenner listener;

    public FolderLoader(Context context, String folderPath, FolderOfflineListenner listener) {
        this.context = context;
        this.folderPath = folderPath;
        this.listener = listener;
    }

    public void loadInBackground() {
        // The LIKE pattern folderPath + "/%" also matches subfolders: for "/sdcard/Music", both
        // "/sdcard/Music/a.mp3" and "/sdcard/Music/live/b.mp3" match.
        listener.onLoadFolderSuccessful(SongLoader.query(context, MediaStore.Audio.Media.DATA + " LIKE ?",
                new String[]{folderPath + "/%"}, MediaStore.Audio.Media.DATE_ADDED + " DESC"));
    }
}
