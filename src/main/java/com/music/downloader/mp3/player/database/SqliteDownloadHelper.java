/*
 * Creates the single table of queued videos.
 */
package com.music.downloader.mp3.player.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the download queue: one row per waiting video, the oldest first by id.
 */
public class SqliteDownloadHelper extends SQLiteOpenHelper {
    public static final String TABLE = "waiting_download";

    public SqliteDownloadHelper(Context context) {
        super(context, "SqliteDownloadHelper", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, even after deletes, so ordering by id still follows
        // the order in which rows were queued.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, videoId TEXT, title TEXT,"
                + " thumbnail TEXT, channelTitle TEXT, duration TEXT, resourceThumb INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
