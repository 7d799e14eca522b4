/*
 * Keeps the queue of videos waiting to download in one SQLite table of the download helper. An
 * insert adds a row built from a VideoFromSearch, a delete removes one row by its id, and the
 * getter reads every row back ordered by id.
 */
package com.music.downloader.mp3.player.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public class DownloadDao {
    private final SqliteDownloadHelper helper;

    public DownloadDao(SqliteDownloadHelper helper) {
        this.helper = helper;
    }

    public long insertWaitingDownload(VideoFromSearch video) {
        ContentValues values = new ContentValues();
        values.put("videoId", video.videoId);
        values.put("title", video.title);
        values.put("thumbnail", video.thumbnail);
        values.put("channelTitle", video.channelTitle);
        values.put("duration", video.duration);
        values.put("resourceThumb", video.resourceThumb);
        // Returns the new row id, or -1 on failure, as SQLiteDatabase.insert does; no id is put
        // here.
        return helper.getWritableDatabase().insert(SqliteDownloadHelper.TABLE, null, values);
    }

    public int deleteQueeDownload(int dbID) {
        return helper.getWritableDatabase().delete(SqliteDownloadHelper.TABLE, "id = ?", new String[]{String.valueOf(dbID)});
    }

    /**
     * The queue, oldest first, each item carrying its row id in dbID.
     */
    public ArrayList<VideoFromSearch> getAllWaittingDownload() {
        ArrayList<VideoFromSearch> list = new ArrayList<>();
        // Null columns select every column in table order; the reads below depend on that order,
        // with the id at index 0 and an int at index 6.
        Cursor c = helper.getReadableDatabase().query(SqliteDownloadHelper.TABLE, null, null, null, null, null, "id");
        while (c.moveToNext()) {
            // The nulls and false fill fields that the table does not store.
            list.add(new VideoFromSearch(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), null, null,
                    c.getString(4), null, c.getString(5), false, c.getInt(6)));
        }
        c.close();
        return list;
    }
}
