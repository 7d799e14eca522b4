/*
 * Receives the songs FolderLoader found in one folder, newest first.
 */
package com.music.downloader.mp3.player.ui.fragment.libary.presenter;

import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

public interface FolderOfflineListenner {
    void onLoadFolderSuccessful(ArrayList<Song> songs);
}
