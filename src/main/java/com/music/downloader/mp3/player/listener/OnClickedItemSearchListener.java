/*
 * Holds an OnItemClickedSearch callback in a public field so it can be passed around and called
 * later.
 */
package com.music.downloader.mp3.player.listener;

public class OnClickedItemSearchListener {
    public OnItemClickedSearch onItemClicked;

    public OnClickedItemSearchListener(OnItemClickedSearch onItemClicked) {
        this.onItemClicked = onItemClicked;
    }
}
