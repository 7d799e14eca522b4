/*
 * Queries MediaStore off the main thread for every audio row flagged as music, sorted by file
 * path, and groups the rows by parent directory into Folder objects in the order each folder is
 * first met. The finished list reaches the listener on the main thread through onPostExecute.
 * Construct the task with its listener, then start it with execute.
 */
package com.kunkun.mp3player.ui.fragment.main.folder_selected.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.model.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Finds the folders that hold the device's songs (from MediaStore, off the main thread), each
 * with its path and how many songs lie directly in it.
 */
public class ScanningFolderAsync extends AsyncTask<Void, Void, ArrayList<Folder>> {
    public interface OnScanFolderListener {
        void onScanFolderDone(ArrayList<Folder> folders);
    }

    public Context context;
    public OnScanFolderListener listener;

    public ScanningFolderAsync(Context context, OnScanFolderListener listener) {
        // The application context is stored rather than the caller's, so the task itself holds no
        // activity context while it runs.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected ArrayList<Folder> doInBackground(Void... voids) {
        // Keyed by parent path, so songs in one folder merge into one entry, and insertion order
        // keeps folders in the order their first song appears in the DATA-sorted cursor.
        LinkedHashMap<String, Folder> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.IS_MUSIC + "!=0", null,
                MediaStore.Audio.Media.DATA);
        while (cursor.moveToNext()) {
            File parent = new File(cursor.getString(0)).getParentFile();
            Folder folder = folders.get(parent.getPath());
            if (folder == null) {
                // The last argument is folders.size() before the put, so the first folder gets 0,
                // the second 1, and so on.
                folder = new Folder(parent.getName(), 0, parent.getPath(), folders.size());
                folders.put(folder.path, folder);
            }
            // Only songs directly in the folder count; a song in a subfolder adds to that
            // subfolder's entry.
            folder.count++;
        }
        cursor.close();
        return new ArrayList<>(folders.values());
    }

    @Override
    protected void onPostExecute(ArrayList<Folder> folders) {
        listener.onScanFolderDone(folders);
    }
}
