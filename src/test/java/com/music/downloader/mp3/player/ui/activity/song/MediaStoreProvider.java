package com.music.downloader.mp3.player.ui.activity.song;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

/**
 * Test stand-in for Android's MediaStore, which Robolectric lacks: its audio table in SQLite,
 * answering queries under the "media" authority.
 */
public class MediaStoreProvider extends ContentProvider {
    public SQLiteDatabase db;

    /**
     * Registers the provider and puts in songs, each {title, artist, album, path}.
     */
    public static void addSongs(String[]... songs) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String[] song : songs) {
            ContentValues values = new ContentValues();
            values.put(Media.TITLE, song[0]);
            values.put(Media.ARTIST, song[1]);
            values.put(Media.ARTIST_ID, song[1].hashCode());
            values.put(Media.ALBUM, song[2]);
            values.put(Media.ALBUM_ID, song[2].hashCode());
            values.put(Media.DATA, song[3]);
            values.put(Media.DURATION, "180000");
            ApplicationProvider.getApplicationContext().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title, artist, artist_id INTEGER, album, album_id INTEGER, _data,"
                + " duration, is_music DEFAULT 1)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
