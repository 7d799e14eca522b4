/*
 * Song list clicks: a row tap passes the whole list and its index, while a more tap passes the
 * single song.
 */
package com.music.downloader.mp3.player.listener;

import com.music.downloader.mp3.player.model.Song;

import java.util.ArrayList;

public interface OnItemSongClickListener {
    void onItemSongClick(ArrayList<Song> songs, int pos);

    void onMoreClick(Song song, int pos);
}
