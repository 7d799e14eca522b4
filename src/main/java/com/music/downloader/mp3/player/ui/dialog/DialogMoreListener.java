/*
 * Callbacks for song actions from a dialog: deletion, play next, removal from a playlist and a
 * write-settings permission request.
 */
package com.music.downloader.mp3.player.ui.dialog;

import com.music.downloader.mp3.player.model.Song;

public interface DialogMoreListener {

    void onDeleteSongSuccessFull(Song song);

    void onAddToPlayNext(Song song);

    void onDeleteSongFromPlaylist(Song song);

    void onNeedPermisionWriteSetting(Song song);
}
