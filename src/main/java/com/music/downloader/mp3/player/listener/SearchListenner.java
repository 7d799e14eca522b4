/*
 * Delivers the songs found by an audio search; there is no failure callback.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

public interface SearchListenner {
    void onAudioSearchSuccessful(ArrayList<Song> listSong);
}
