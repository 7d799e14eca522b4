package com.music.downloader.mp3.player.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One database per song list; the name picks the list ("DEFAULT_FAVORITEDOWNLOAD" holds the
 * favourites, a playlist's favorite_id holds that playlist).
 */
public class SongListSqliteHelper extends SQLiteOpenHelper {
    public SongListSqliteHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE songs (id INTEGER, title TEXT, artist TEXT, album TEXT, duration TEXT, path TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
