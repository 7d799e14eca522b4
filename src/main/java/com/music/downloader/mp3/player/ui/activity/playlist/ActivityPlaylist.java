package com.music.downloader.mp3.player.ui.activity.playlist;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.music.downloader.mp3.player.base.BaseActivity;

public class ActivityPlaylist extends BaseActivity {
    public ConstraintLayout btn_add_new_playlist;
    public RecyclerView rv_favorite;
    public RelativeLayout root;
    public Toolbar mToolbar;

    public void onClick() {
    }
}
