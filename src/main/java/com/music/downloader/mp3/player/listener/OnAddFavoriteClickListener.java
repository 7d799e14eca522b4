/*
 * Reports a tap on the favorite button of the item at the given position.
 */
package com.music.downloader.mp3.player.listener;

public interface OnAddFavoriteClickListener {
    void onItemFavoriteClick(int pos);
}
