package com.music.downloader.mp3.player.database;

import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

public class SongListDao {
    public SongListDao(SongListSqliteHelper helper) {
    }

    public long insertFavoriteSong(Song song) {
        return -1;
    }

    public int deleteFavoriteSong(Song song) {
        return 0;
    }

    public ArrayList<Song> getAllFavoriteSong() {
        return new ArrayList<>();
    }
}
