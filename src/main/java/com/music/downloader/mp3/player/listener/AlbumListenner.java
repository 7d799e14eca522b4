/*
 * Callback receiving the loaded album list; it has no failure method.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.Album;

import java.util.ArrayList;

public interface AlbumListenner {
    void onAlbumLoadedSuccessful(ArrayList<Album> listAlbum);
}
