package com.music.downloader.mp3.player.ui.activity.album;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.base.BaseActivity;

public class ActivityAlbum extends BaseActivity {
    public RecyclerView rv_album;
    public TextView tv_count_album;
    public ImageButton btnBack;
    public TemplateView native_view;
}
