/*
 * Callbacks a dialog reports through after creating, deleting or updating a favorite playlist, or
 * when a song needs a new playlist.
 */
package com.music.downloader.mp3.player.ui.dialog;

import com.music.downloader.mp3.player.model.Favorite;
import com.music.downloader.mp3.player.model.Song;

public interface DialogFavoriteListener {

    void onCreateNewPlaylist(Favorite playlist);

    void deletePlaylistDone(int id);

    void onCreatePlaylistFromDialog(Song song);

    void onUpdatePlaylist(int id, Favorite playlist);
}
