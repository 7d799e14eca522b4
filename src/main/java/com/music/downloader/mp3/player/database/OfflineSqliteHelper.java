/*
 * Creates the equalizer preset table and fills it the first time the database file is made. Each
 * row is built by values() from a name and five levels. The two BUILT_IN arrays are paired by
 * index.
 */
package com.music.downloader.mp3.player.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.music.downloader.mp3.player.R;

/**
 * Equalizer presets: one row per preset (five band levels in millibels), in spinner order by id.
 * The built-in presets come first, then the user's named presets, then the "custom" row.
 */
public class OfflineSqliteHelper extends SQLiteOpenHelper {
    public static final String TABLE_PRESET = "preset";
    public static final String[] BUILT_IN_NAMES = {"Normal", "Classical", "Dance", "Flat", "Folk",
            "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"};
    /**
     * Row i holds the five levels for BUILT_IN_NAMES[i]. Both arrays have 10 entries, and every
     * row has the 5 levels that values() reads.
     */
    public static final int[][] BUILT_IN_LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400},
            {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0}, {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0},
            {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500}, {-100, 200, 500, 100, -200},
            {500, 300, -100, 300, 500}};
    public final String customName;

    public OfflineSqliteHelper(Context context) {
        super(context, "OfflineSqliteHelper", null, 1);
        // Read from resources when the helper is built. The custom row's name therefore follows
        // the locale in use when onCreate first runs.
        customName = context.getString(R.string.custom);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE name means inserting a second row with an existing name fails, and insert
        // returns -1. AUTOINCREMENT ids are never reused, so id order matches insertion order.
        db.execSQL("CREATE TABLE " + TABLE_PRESET + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE,"
                + " slider1 INTEGER, slider2 INTEGER, slider3 INTEGER, slider4 INTEGER, slider5 INTEGER)");
        // onCreate runs only for a fresh table, so the built-in presets get ids 1 to 10: "Normal"
        // is id 1 with levels 300, 0, 0, 0, 300.
        for (int i = 0; i < BUILT_IN_NAMES.length; i++) {
            db.insert(TABLE_PRESET, null, values(BUILT_IN_NAMES[i], BUILT_IN_LEVELS[i]));
        }
        // new int[5] is all zeros, so the custom row starts flat, with id 11.
        db.insert(TABLE_PRESET, null, values(customName, new int[5]));
    }

    /**
     * Reads exactly levels[0] to levels[4] into slider1 to slider5. Fewer than five levels throws
     * ArrayIndexOutOfBoundsException, and any extra levels are ignored.
     */
    static ContentValues values(String name, int... levels) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        for (int i = 0; i < 5; i++) {
            values.put("slider" + (i + 1), levels[i]);
        }
        return values;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
