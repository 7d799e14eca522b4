package com.music.downloader.mp3.player.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity extends BaseActivity {
    public EditText mEtSearch;
    public RecyclerView rv_video_search;
    public TextView mTvEmpty;
    public AVLoadingIndicatorView mProgressBar;
    public ListView rvSearchSuggest;
    public ImageView btnClose;
    public PlayerView searchPlayerView;
    public FrameLayout adView;
    public LinearLayout bannerContainer;

    public void onClick(View view) {
    }
}
