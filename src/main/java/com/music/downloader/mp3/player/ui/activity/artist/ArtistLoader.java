/*
 * Queries MediaStore for music rows sorted by artist name in doInBackground, off the main thread,
 * and groups them into Artist entries with song counts. The list goes to the listener in
 * onPostExecute on the main thread. The constructor keeps the application context rather than the
 * one passed in.
 */
package com.music.downloader.mp3.player.ui.activity.artist;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.listener.ArtistListenner;
import com.music.downloader.mp3.player.model.Artist;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Groups the device's songs in MediaStore by artist, off the main thread, and counts each artist's
 * songs.
 */
public class ArtistLoader extends AsyncTask<Void, Void, ArrayList<Artist>> {
    public Context context;
    public ArtistListenner listener;

    public ArtistLoader(Context context, ArtistListenner listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected ArrayList<Artist> doInBackground(Void... voids) {
        // The map is keyed by artist ID; a LinkedHashMap preserves insertion order, so the list
        // keeps the cursor's artist-name order.
        LinkedHashMap<Long, Artist> artists = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.ARTIST);
        while (cursor.moveToNext()) {
            // Rows (3, X), (7, Y), (7, Y) give X with count 1 and Y with count 2. Artists that
            // share a name but have different IDs stay separate.
            Artist artist = artists.get(cursor.getLong(0));
            if (artist == null) {
                artist = new Artist(cursor.getLong(0), cursor.getString(1));
                artists.put(artist.id, artist);
            }
            artist.count++;
        }
        cursor.close();
        return new ArrayList<>(artists.values());
    }

    @Override
    protected void onPostExecute(ArrayList<Artist> artists) {
        listener.onLoadArtistSuccessful(artists);
    }
}
