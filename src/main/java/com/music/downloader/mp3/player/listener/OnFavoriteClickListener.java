/*
 * Click callbacks for a favorites list. A row tap passes the item along with that row's image and
 * title views; a more tap passes only the position and the item.
 */
package com.music.downloader.mp3.player.listener;

import android.widget.ImageView;
import android.widget.TextView;

import com.music.downloader.mp3.player.model.Favorite;

public interface OnFavoriteClickListener {
    public void onItemFavoriteClick(int pos, Favorite favorite, ImageView imgBig, TextView txtTitle);

    public void onMoreClick(int pos, Favorite favorite);
}
