/*
 * Runs a MediaStore query for music rows, sorted by album name, in doInBackground, which AsyncTask
 * runs off the main thread. It hands the resulting Album list to the listener in onPostExecute,
 * which AsyncTask runs on the main thread. The constructor keeps the application context rather
 * than the context passed in.
 */
package com.music.downloader.mp3.player.ui.activity.album;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.listener.AlbumListenner;
import com.music.downloader.mp3.player.model.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Groups the device's songs in MediaStore by album, off the main thread, and counts each album's
 * songs.
 */
public class AlbumLoader extends AsyncTask<Void, Void, ArrayList<Album>> {
    public Context context;
    public AlbumListenner listener;

    public AlbumLoader(Context context, AlbumListenner listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected ArrayList<Album> doInBackground(Void... voids) {
        // The map is keyed by album ID, and a LinkedHashMap keeps first-seen order, so the result
        // stays in the cursor's album-name order.
        LinkedHashMap<Long, Album> albums = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM},
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.ALBUM);
        while (cursor.moveToNext()) {
            // Rows (5, A), (5, A), (9, B) give two Albums: A with count 2 and B with count 1. Two
            // albums with the same name but different IDs stay separate entries.
            Album album = albums.get(cursor.getLong(0));
            if (album == null) {
                album = new Album(cursor.getLong(0), cursor.getString(1));
                albums.put(album.id, album);
            }
            album.count++;
        }
        cursor.close();
        return new ArrayList<>(albums.values());
    }

    @Override
    protected void onPostExecute(ArrayList<Album> albums) {
        listener.onAlbumLoadedSuccessful(albums);
    }
}
