/*
 * Callback receiving the loaded artist list; there is no matching failure callback.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.Artist;

import java.util.ArrayList;

public interface ArtistListenner {
    void onLoadArtistSuccessful(ArrayList<Artist> listArtist);
}
