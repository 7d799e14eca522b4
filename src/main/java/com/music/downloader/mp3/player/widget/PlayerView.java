/*
 * Inflates the mini player layout into this FrameLayout and keeps its title, artist and button
 * views. The button sends the play/pause action to MusicPlayerService, and a tap on the bar itself
 * calls PlayerListener. setData shows the bar and refreshes its text and icon.
 */
package com.music.downloader.mp3.player.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.service.MusicPlayerService;

/**
 * The mini player bar: the current song and a play/pause button; a tap elsewhere opens the player.
 * MusicPlayerService fills it through setData.
 */
public class PlayerView extends FrameLayout {
    public TextView tvTitle, tvArtist;
    public ImageView btnPlayPause;

    public interface PlayerListener {
        void onOpenPlayer();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_player_view, this);
        tvTitle = findViewById(R.id.tv_mini_title);
        tvArtist = findViewById(R.id.tv_mini_artist);
        btnPlayPause = findViewById(R.id.btn_mini_play);
        // Only the action is sent; the button's icon changes only when setData is called again.
        btnPlayPause.setOnClickListener(v -> context.startService(new Intent(context, MusicPlayerService.class)
                .setAction("com.gspro.musicdownloader.action.playpause")));
    }

    public void setPlayerListener(PlayerListener listener) {
        // Replaces any earlier click listener on the bar; taps on the button go to the button's
        // own listener instead.
        setOnClickListener(v -> listener.onOpenPlayer());
    }

    public void setData(String title, String artist, boolean isPlaying) {
        setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvArtist.setText(artist);
        btnPlayPause.setImageResource(isPlaying ? R.drawable.ic_pause_in_notification : R.drawable.ic_play_in_notification);
    }
}
