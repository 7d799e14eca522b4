/*
 * Reports a tap on an online now-playing entry, passing the chosen search result.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.VideoFromSearch;

public interface OnItemNowPlayingOnlineClick {

    public void onItemNowPlayingOnlineClick(VideoFromSearch videoFromSearch);
}
