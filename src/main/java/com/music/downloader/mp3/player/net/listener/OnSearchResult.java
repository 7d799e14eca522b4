/*
 * Answers a SearchUtils page load: the videos and next-page token (null if none), or an error
 * message.
 */
package com.music.downloader.mp3.player.net.listener;

import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.util.ArrayList;

public interface OnSearchResult {
    void onSearchSuccessful(ArrayList<VideoFromSearch> list, String nextToken);

    void onSearchFailed(String message);
}
