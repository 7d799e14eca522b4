/*
 * Receives the result of resolving a playable audio URL: the URL, or failure.
 */
package com.music.downloader.mp3.player.listener;

public interface GenerateUrlListener {
    public void onGenerateUrlSongDone(String url);

    public void onGenerateUrlSongFailed();
}
