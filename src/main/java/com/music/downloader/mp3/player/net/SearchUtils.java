package com.music.downloader.mp3.player.net;

import android.content.Context;

import com.music.downloader.mp3.player.listener.LoadMoreListener;
import com.music.downloader.mp3.player.net.listener.OnSearchResult;

public class SearchUtils {
    public SearchUtils(Context context) {
    }

    public void trending(OnSearchResult listener, String bp) {
    }

    public void search(OnSearchResult listener, String keyword) {
    }

    public static void loadMoreSong(Context context, String token, LoadMoreListener listener) {
    }
}
