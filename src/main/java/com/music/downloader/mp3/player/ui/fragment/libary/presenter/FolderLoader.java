package com.music.downloader.mp3.player.ui.fragment.libary.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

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
        ArrayList<Song> songs = new ArrayList<>();
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.DATA + " LIKE ?", new String[]{folderPath + "/%"},
                MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                songs.add(new Song(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
            c.close();
        }
        listener.onLoadFolderSuccessful(songs);
    }
}
