/*
 * Shows a paged list of online audio results for one category passed in the launching intent,
 * plays a chosen item through MusicPlayerService, and binds that service while visible so it can
 * drive the embedded player view. init starts a search on the category keyword; onSearchSuccessful
 * fills the adapter and stores the next-page token. onLoadMore, the adapter's load-more callback
 * registered in init, then fetches the next page with that token, and onLoadMoreSuccess or
 * onLoadMoreFailed updates the list. The service is bound in onResume and unbound in onStop, and
 * mBound is shared between those calls and the connection callbacks.
 */
package com.music.downloader.mp3.player.ui.activity.category;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.OnlineAudioAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.listener.LoadMoreListener;
import com.music.downloader.mp3.player.model.Category;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.net.SearchUtils;
import com.music.downloader.mp3.player.net.listener.OnSearchResult;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.activity.download.DownloadManagerActivity;
import com.music.downloader.mp3.player.ui.activity.search.SearchActivity;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity implements OnSearchResult, OnlineAudioAdapter.OnItemSelected, OnlineAudioAdapter.OnLoadMoreListener, LoadMoreListener {
    /**
     * Continuation token from the last successful search or load-more; it stays empty until the
     * first result arrives, so an earlier onLoadMore sends an empty token.
     */
    public String nextPage = "";

    /**
     * Elapsed-realtime stamp of the last handled tap, used by onClickItem to drop taps less than
     * one second apart.
     */
    public long mLastClickTime;
    public OnlineAudioAdapter mYoutubeVideoAdapter;

    public RecyclerView rvCategory;

    public TextView tvTitle;

    public PlayerView playerView;

    public AVLoadingIndicatorView loadingView;

    public LinearLayout errorView;

    public FrameLayout adView;

    public SearchUtils searchUtils;
    public Category mCategory;

    public LinearLayout bannerContainer;

    /**
     * The cast to MusicServiceBinder only holds for the in-process binder returned by
     * MusicPlayerService; on connect, the service is handed playerView so it can update the
     * on-screen player.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ((MusicPlayerService.MusicServiceBinder) iBinder).getService().initViewCategory(CategoryActivity.this.playerView);
            CategoryActivity.this.mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            CategoryActivity.this.mBound = false;
        }
    };

    /**
     * Written both from bindService's return value and from the connection callbacks, so it is
     * true as soon as binding is requested, before the service connects.
     */
    public boolean mBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        init();

        // An ad type of 1 loads the banner into the adView frame; any other value loads ads into
        // bannerContainer instead.
        if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
            loadBanner(adView);
        } else {
            loadAds(bannerContainer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding in onResume and unbinding in onStop keeps the player view attached only while
        // the screen is shown.
        bindService();
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindServicePlayMusic();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void bindService() {
        this.mBound = bindService(new Intent(this, MusicPlayerService.class), this.connection, Context.BIND_AUTO_CREATE);
    }

    public final void unbindServicePlayMusic() {
        // Unbinds once bindService has taken the connection, even if it was not reported yet. The
        // catch absorbs the exception unbindService throws when the connection is no longer
        // registered.
        if (this.mBound) {
            try {
                unbindService(this.connection);
            } catch (Exception e) {
                // The service may already be unbound.
            }
        }
    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks up the views in the content
     * view just set.
     */
    public void init() {
        ButterKnife.bind(this);

        // The intent must carry a Category under this key; mCategory is dereferenced two lines
        // below with no null check.
        mCategory = getIntent().getParcelableExtra("com.gspro.musicdownloader.category_intent");
        playerView.setPlayerListener(this);
        String keyword = mCategory.keyword;
        this.searchUtils = new SearchUtils(this);
        this.searchUtils.search(this, keyword);
        this.tvTitle.setText(getString(R.string.keyword_categoryy) + " " + this.mCategory.title);
        this.mYoutubeVideoAdapter = new OnlineAudioAdapter(this, this);
        this.mYoutubeVideoAdapter.setLoadMore(this);
        this.rvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.rvCategory.setAdapter(this.mYoutubeVideoAdapter);
        this.rvCategory.setHasFixedSize(true);
        this.rvCategory.setAdapter(this.mYoutubeVideoAdapter);

        // Fires only on downward scrolls (dy > 0) when the second-last item is fully visible. With
        // 20 items, that is position 18.
        this.rvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == CategoryActivity.this.mYoutubeVideoAdapter.getItemCount() - 2) {
                    CategoryActivity.this.mYoutubeVideoAdapter.showLoading();
                }
            }
        });
    }

    /**
     * Routes the toolbar button clicks wired by the view binding; any other id, including the
     * toolbar itself, hits default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                return;
            case R.id.btnDownload:
                startActivity(new Intent(this, DownloadManagerActivity.class));
                return;
            case R.id.btnSearch:
                startActivity(new Intent(this, SearchActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Appends the first page rather than replacing the list, then scrolls to the top and swaps the
     * loading indicator for the list.
     */
    @Override
    public void onSearchSuccessful(ArrayList<VideoFromSearch> list, String nextToken) {
        this.nextPage = nextToken;
        this.mYoutubeVideoAdapter.addAll(list);
        this.rvCategory.scrollToPosition(0);
        this.errorView.setVisibility(View.GONE);
        this.rvCategory.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Hides both the list and the spinner so only the error view is visible.
     */
    @Override
    public void onSearchFailed(String message) {
        this.errorView.setVisibility(View.VISIBLE);
        this.rvCategory.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Offline taps show an error but still fall through and stamp mLastClickTime, so a tap within
     * the next second is dropped even if the device is back online.
     */
    @Override
    public void onClickItem(VideoFromSearch videoFromSearch, int position) {
        if (!AppUtils.isOnline(this)) {
            ToastUtils.error(this, getString(R.string.error_message));
        } else if (SystemClock.elapsedRealtime() - this.mLastClickTime < 1000) {
            return;
        } else {
            // The service receives the selected item under the same key as its action, then the
            // player screen is opened on top.
            Intent intent = new Intent(this, MusicPlayerService.class);
            intent.setAction("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER");
            intent.putExtra("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER", videoFromSearch);
            startService(intent);
            startActivity(new Intent(this, PlayerActivity.class));
        }
        this.mLastClickTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onLoadMore() {
        // Passes this activity as the callback, so the page arrives in onLoadMoreSuccess or
        // onLoadMoreFailed.
        SearchUtils.loadMoreSong(this, this.nextPage, this);
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<VideoFromSearch> list, String nextToken) {
        // Replaces the token so the next load-more continues from this page; the loading row is
        // dismissed before the new items are appended.
        this.nextPage = nextToken;
        this.errorView.setVisibility(View.GONE);
        this.mYoutubeVideoAdapter.dismissLoading();
        this.mYoutubeVideoAdapter.addItemMore(list);
        this.mYoutubeVideoAdapter.setMore(true);
    }

    /**
     * A failed page hides the whole list, not only the loading row, leaving the same error screen
     * as a failed first search.
     */
    @Override
    public void onLoadMoreFailed() {
        this.errorView.setVisibility(View.VISIBLE);
        this.rvCategory.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        this.mYoutubeVideoAdapter.dismissLoading();
        this.mYoutubeVideoAdapter.setMore(true);
    }
}
