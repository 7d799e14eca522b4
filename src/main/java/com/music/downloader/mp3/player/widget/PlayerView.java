package com.music.downloader.mp3.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public interface PlayerListener {
        void onOpenPlayer();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerListener(PlayerListener listener) {
    }
}
