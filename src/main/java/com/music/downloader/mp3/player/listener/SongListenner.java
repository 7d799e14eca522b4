/*
 * Delivers the loaded song list; only success is reported.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

public interface SongListenner {
    public void onAudioLoadedSuccessful(ArrayList<Song> songs);
}
