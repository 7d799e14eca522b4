/*
 * Delivers the next page of search results with the token for the page after it, or failure.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public interface LoadMoreListener {
    void onLoadMoreSuccess(ArrayList<VideoFromSearch> videoFromSearches, String nexPageToken);
    void onLoadMoreFailed();
}
