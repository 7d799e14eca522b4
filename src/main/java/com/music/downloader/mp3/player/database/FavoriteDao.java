/*
 * Maps Favorite objects to and from rows of the favorite table, and opens the helper's database on
 * each call. The caller supplies id, which is also the key that update and delete match on.
 */
package com.music.downloader.mp3.player.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.music.downloader.mp3.player.model.Favorite;

import java.util.ArrayList;

/**
 * Keeps the playlists (model.Favorite) in FavoriteSqliteHelper's table, oldest first.
 */
public class FavoriteDao {
    /**
     * Opened again on every call. The open helper returns the same database once it is open.
     */
    public FavoriteSqliteHelper helper;

    public FavoriteDao(FavoriteSqliteHelper helper) {
        this.helper = helper;
    }

    /**
     * id is an INTEGER PRIMARY KEY, so an id already in the table makes the insert fail, and it
     * returns -1 instead of a row id.
     */
    public long insertFavorite(Favorite favorite) {
        ContentValues values = new ContentValues();
        values.put("id", favorite.id);
        values.put("favorite_id", favorite.favorite_id);
        values.put("name", favorite.name);
        return helper.getWritableDatabase().insert("favorite", null, values);
    }

    /**
     * Only the name is written. The row is picked by id, and the result is the number of rows
     * changed, 0 when no row has that id.
     */
    public int updateFavorite(Favorite favorite) {
        ContentValues values = new ContentValues();
        values.put("name", favorite.name);
        return helper.getWritableDatabase().update("favorite", values, "id=?", new String[]{String.valueOf(favorite.id)});
    }

    public int deleteFavorite(Favorite favorite) {
        return helper.getWritableDatabase().delete("favorite", "id=?", new String[]{String.valueOf(favorite.id)});
    }

    public ArrayList<Favorite> getAllFavorite() {
        ArrayList<Favorite> favorites = new ArrayList<>();
        // The cursor indexes 0, 1 and 2 below follow this projection's order: id, favorite_id,
        // name.
        Cursor cursor = helper.getReadableDatabase().query("favorite", new String[]{"id", "favorite_id", "name"},
                null, null, null, null, "id");
        while (cursor.moveToNext()) {
            favorites.add(new Favorite(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return favorites;
    }
}
