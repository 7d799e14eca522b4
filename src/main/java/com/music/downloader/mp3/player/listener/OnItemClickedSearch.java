/*
 * Receives the text of a tapped search entry.
 */
package com.music.downloader.mp3.player.listener;

public interface OnItemClickedSearch {
    public void onClick(String textClicked);
}
