package com.music.downloader.mp3.player.ui.dialog;

import android.app.Activity;

import com.music.downloader.mp3.player.model.Favorite;
import com.music.downloader.mp3.player.model.Song;

public class DialogMoreSongUtil {
    public DialogMoreSongUtil(Activity activity, DialogMoreListener listener, boolean isPlayerActivity) {
    }

    public void showDialogMore(Song song, boolean isPlaying, Favorite favorite, boolean isPlaylist) {
    }
}
