/*
 * Builds and shows two dialogs for a local song: one showing its title, artist and duration, and
 * one asking whether to delete it. Both set up their window the same way and keep no state between
 * calls. The delete dialog does no work itself. On confirm it passes the song, position and
 * listener on to AppUtils.deleteFile.
 */
package com.music.downloader.mp3.player.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.GlideApp;
import com.music.downloader.mp3.player.listener.DeleteFileListenner;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogUtils {
    public static void showDialogInfomationSongOffline(Context context, Song song) {
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this order
        // cannot be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_information_song);
        // Without the dim flag the screen behind stays at full brightness, and the transparent
        // background lets the layout draw its own shape.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView title = dialog.findViewById(R.id.title);
        TextView artist = dialog.findViewById(R.id.artist);
        TextView album = dialog.findViewById(R.id.album);
        TextView duration = dialog.findViewById(R.id.duration);
        TextView path = dialog.findViewById(R.id.path);
        ImageButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        CircleImageView img = dialog.findViewById(R.id.img_album);
        // Path and album rows are hidden, so only title, artist and duration show.
        path.setVisibility(View.GONE);
        album.setVisibility(View.GONE);
        title.setText(song.title);
        // A duration string that is not numeric makes Integer.valueOf throw NumberFormatException
        // here, and the dialog is never shown.
        duration.setText(AppUtils.convertDuration(Integer.valueOf(song.duration)));
        artist.setText(song.artist);
        // Always loads the placeholder drawable; the song's own artwork is not used.
        GlideApp.with(context).load(R.drawable.ic_place_holder_small).into(img);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void showDialogDelete(Context context, Song song, int pos, DeleteFileListenner listenner) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_music);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        final Button btnCancel = dialog.findViewById(R.id.cancel);
        final Button btnDelete = dialog.findViewById(R.id.delete);
        btnDelete.setOnClickListener(v -> {
            // The dialog closes before deleteFile runs, so it is already gone when any result from
            // the delete arrives.
            dialog.dismiss();
            AppUtils.deleteFile(context, song, pos, listenner);
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
