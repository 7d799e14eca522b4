/*
 * Stores and reads the songs of a single list database, with path as the primary key. Inserting
 * skips a song whose path is already present, deleting matches by path alone, and reading rebuilds
 * Song objects from the columns by position.
 */
package com.music.downloader.mp3.player.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

/**
 * The songs of one list, keyed by file path.
 */
public class SongListDao {
    public SongListSqliteHelper helper;

    public SongListDao(SongListSqliteHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns the new row id, or -1 when the song's path is already in the list.
     */
    public long insertFavoriteSong(Song song) {
        ContentValues values = new ContentValues();
        values.put("id", song.id);
        values.put("title", song.title);
        values.put("artist", song.artist);
        values.put("album", song.album);
        values.put("duration", song.duration);
        values.put("path", song.mSongPath);
        return helper.getWritableDatabase().insertWithOnConflict("songs", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public int deleteFavoriteSong(Song song) {
        // Only the path is matched. The song's id and other fields play no part in which row is
        // removed.
        return helper.getWritableDatabase().delete("songs", "path=?", new String[]{song.mSongPath});
    }

    public ArrayList<Song> getAllFavoriteSong() {
        ArrayList<Song> songs = new ArrayList<>();
        // A null projection returns every column in table order: id, title, artist, album,
        // duration, path. The indexes 0 to 5 below depend on that order. path is a TEXT key, so
        // rowid is separate and new rows normally get a higher one, which puts older songs first.
        Cursor cursor = helper.getReadableDatabase().query("songs", null, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return songs;
    }
}
