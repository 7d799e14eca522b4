/*
 * Builds a plain Dialog from the dialog_more_song layout for one song and wires up each row. Every
 * row dismisses the dialog before it acts. Play next and the outcome of a delete go back through
 * DialogMoreListener, while ringtone, share and details are handled here or by helpers. The
 * play-next row shows only when the object was built with isPlayerActivity set to true.
 */
package com.music.downloader.mp3.player.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.dialog.DialogUtils;
import com.music.downloader.mp3.player.listener.DeleteFileListenner;
import com.music.downloader.mp3.player.model.Favorite;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.utils.FileProviderApp;

/**
 * A song's options: play next (only in the player), ringtone, share, details and delete (of the
 * song's file).
 */
public class DialogMoreSongUtil {
    public Activity activity;
    public DialogMoreListener listener;
    public boolean isPlayer;

    public DialogMoreSongUtil(Activity activity, DialogMoreListener listener, boolean isPlayerActivity) {
        this.activity = activity;
        this.listener = listener;
        this.isPlayer = isPlayerActivity;
    }

    public void showDialogMore(Song song, boolean isPlaying, Favorite favorite, boolean isPlaylist) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_more_song);
        ((TextView) dialog.findViewById(R.id.tv_more_title)).setText(song.title);
        // The row is hidden with GONE, so it takes no space outside the player; its click listener
        // is still set but cannot be reached.
        dialog.findViewById(R.id.tv_play_next).setVisibility(isPlayer ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_play_next).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAddToPlayNext(song);
        });
        dialog.findViewById(R.id.tv_ringtone).setOnClickListener(v -> {
            dialog.dismiss();
            // From Android 6.0, setting a ringtone needs the write-settings permission; without it
            // the listener is asked to handle that. Otherwise activity must be a BaseActivity, or
            // the cast fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                listener.onNeedPermisionWriteSetting(song);
            } else {
                ((BaseActivity) activity).setRingoneFunction(song);
            }
        });
        dialog.findViewById(R.id.tv_share).setOnClickListener(v -> {
            dialog.dismiss();
            FileProviderApp.share(activity, song.mSongPath);
        });
        dialog.findViewById(R.id.tv_detail).setOnClickListener(v -> {
            dialog.dismiss();
            DialogUtils.showDialogInfomationSongOffline(activity, song);
        });
        dialog.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dialog.dismiss();
            // Position 0 is passed because this dialog has no list position; only a successful
            // delete reaches the listener.
            DialogUtils.showDialogDelete(activity, song, 0, new DeleteFileListenner() {
                @Override
                public void onDeleteSuccess(int pos) {
                    listener.onDeleteSongSuccessFull(song);
                }

                @Override
                public void onDeleteFailed(int pos) {
                }
            });
        });
        dialog.show();
    }
}
