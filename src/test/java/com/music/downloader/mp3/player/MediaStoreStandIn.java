package com.music.downloader.mp3.player;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

/**
 * Android's media store, which Robolectric leaves out: the audio table of MediaStore.Audio.Media in
 * an in-memory SQLite database. Every URI of the "media" authority reads and writes it; a URI
 * ending in a row id selects that row.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " mime_type TEXT, title TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, duration INTEGER,"
                + " date_added INTEGER, is_music INTEGER DEFAULT 1, is_ringtone INTEGER)");
        return true;
    }

    /** Puts songs into the media store, each {title, artist, album, path}, as the device's scanner would. */
    public static void addSongs(String[]... songs) {
        for (String[] song : songs) {
            ContentValues values = new ContentValues();
            values.put(Media.TITLE, song[0]);
            values.put(Media.ARTIST, song[1]);
            values.put(Media.ARTIST_ID, song[1].hashCode());
            values.put(Media.ALBUM, song[2]);
            values.put(Media.ALBUM_ID, song[2].hashCode());
            values.put(Media.DATA, song[3]);
            values.put(Media.DURATION, 180000);
            AppHost.app().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private static String where(Uri uri, String selection) {
        String id = uri.getLastPathSegment();
        return id != null && id.matches("\\d+") ? "_id = " + id + (selection == null ? "" : " AND (" + selection + ")") : selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("audio", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("audio", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("audio", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
