package com.music.downloader.mp3.player.database;

import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public class DownloadDao {
    public DownloadDao(SqliteDownloadHelper helper) {
    }

    public long insertWaitingDownload(VideoFromSearch video) {
        return -1;
    }

    public int deleteQueeDownload(int dbID) {
        return 0;
    }

    public ArrayList<VideoFromSearch> getAllWaittingDownload() {
        return new ArrayList<>();
    }
}
