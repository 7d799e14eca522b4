/*
 * Delivers recommended videos as a list of search results, or signals that fetching them failed.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public interface RecommendListener {
    public void onGetListRecomendSuccess(ArrayList<VideoFromSearch> videoFromSearches);

    public void onGetListRecomendFailed();
}
