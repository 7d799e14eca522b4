package com.music.downloader.mp3.player.ui.activity.song;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

public class ActivitySong extends BaseActivity {
    public RecyclerView rv_song;
    public AVLoadingIndicatorView progressBar;
    public TextView tv_count_song_frgSong;
    public EditText edtSearch;
    public RecyclerView rvSearch;
    public TextView tvEmptySearch;
    public ImageButton btnBack;
    public TemplateView native_view;
}
