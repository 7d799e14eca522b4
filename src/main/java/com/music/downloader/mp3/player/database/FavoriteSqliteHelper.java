package com.music.downloader.mp3.player.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The playlists' database: one row (id, favorite_id, name) a playlist. Each playlist's songs are
 * kept by a SongListSqliteHelper named by its favorite_id.
 */
public class FavoriteSqliteHelper extends SQLiteOpenHelper {
    public FavoriteSqliteHelper(Context context) {
        super(context, "playlist.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY, favorite_id TEXT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
