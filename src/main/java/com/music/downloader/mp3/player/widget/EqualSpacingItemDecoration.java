package com.music.downloader.mp3.player.widget;

import androidx.recyclerview.widget.RecyclerView;

public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public EqualSpacingItemDecoration(int spacing) {
    }
}
