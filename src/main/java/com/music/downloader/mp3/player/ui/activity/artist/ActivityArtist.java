package com.music.downloader.mp3.player.ui.activity.artist;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.base.BaseActivity;

public class ActivityArtist extends BaseActivity {
    public RecyclerView rv_artist;
    public TextView tv_count_artist;
    public Toolbar mToolbar;
    public TemplateView native_view;
}
