package com.music.downloader.mp3.player.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.music.downloader.mp3.player.base.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;

public class ListSongActivity extends BaseActivity {
    public Toolbar mToolbar;
    public TextView tv_title;
    public TextView tv_countSong;
    public RecyclerView rvListSong;
    public TextView btnPlayAll;
    public CircleImageView imgThumb;
    public RelativeLayout root;

    public void onListenAll() {
    }
}
