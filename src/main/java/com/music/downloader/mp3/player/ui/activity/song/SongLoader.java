package com.music.downloader.mp3.player.ui.activity.song;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.listener.SearchListenner;
import com.music.downloader.mp3.player.listener.SongListenner;
import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the device's songs from MediaStore off the main thread, by title. execute() takes them
 * all; execute(selection, args...) only those that match (an album, an artist, a folder, a
 * search). The songs go to the SongListenner, or to the SearchListenner for a search.
 */
public class SongLoader extends AsyncTask<String, Void, ArrayList<Song>> {
    public Context context;
    public SongListenner songListenner;
    public SearchListenner searchListenner;

    public SongLoader(Context context, SongListenner songListenner) {
        this.context = context.getApplicationContext();
        this.songListenner = songListenner;
    }

    public SongLoader(Context context, SearchListenner searchListenner) {
        this.context = context.getApplicationContext();
        this.searchListenner = searchListenner;
    }

    @Override
    protected ArrayList<Song> doInBackground(String... selection) {
        String where = MediaStore.Audio.Media.IS_MUSIC + "!=0";
        if (selection.length > 0) {
            where += " AND " + selection[0];
        }
        return query(context, where, selection.length > 1 ? Arrays.copyOfRange(selection, 1, selection.length) : null,
                MediaStore.Audio.Media.TITLE);
    }

    /** The MediaStore songs that match, in the given order; FolderLoader reads a folder with it too. */
    public static ArrayList<Song> query(Context context, String where, String[] args, String order) {
        ArrayList<Song> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA},
                where, args, order);
        while (cursor.moveToNext()) {
            songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return songs;
    }

    @Override
    protected void onPostExecute(ArrayList<Song> songs) {
        if (songListenner != null) {
            songListenner.onAudioLoadedSuccessful(songs);
        } else {
            searchListenner.onAudioSearchSuccessful(songs);
        }
    }
}
