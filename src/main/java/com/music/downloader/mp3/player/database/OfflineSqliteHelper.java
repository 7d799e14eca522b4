package com.music.downloader.mp3.player.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineSqliteHelper extends SQLiteOpenHelper {
    public OfflineSqliteHelper(Context context) {
        super(context, "OfflineSqliteHelper", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
