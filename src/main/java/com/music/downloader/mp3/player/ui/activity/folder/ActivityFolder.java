package com.music.downloader.mp3.player.ui.activity.folder;


import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.base.BaseActivity;

public class ActivityFolder extends BaseActivity {
    public RecyclerView rv_folder;
    public Toolbar mToolbar;
    public TemplateView native_view;
}
