/*
 * Searches online audio. While the user types, suggestions are requested and shown in a list. A
 * search, started from a suggestion or the keyboard action, hides the keyboard and both lists,
 * shows a spinner and asks SearchUtils for results. lastQuery links these steps: text equal to it
 * never shows suggestions. Paging keeps each answer's nextPage token for onLoadMore. The service
 * is bound on each resume and unbound on stop. A tapped result is sent to MusicPlayerService, and
 * then PlayerActivity opens.
 */
package com.music.downloader.mp3.player.ui.activity.search;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.OnlineAudioAdapter;
import com.music.downloader.mp3.player.adapter.SugestionsAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.listener.LoadMoreListener;
import com.music.downloader.mp3.player.listener.OnClickedItemSearchListener;
import com.music.downloader.mp3.player.listener.SugestionsInterface;
import com.music.downloader.mp3.player.listener.SusguestionListerner;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.net.SearchUtils;
import com.music.downloader.mp3.player.net.listener.OnSearchResult;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Online search: suggestions while typing, then the results with paging; a tapped result plays.
 */
public class SearchActivity extends BaseActivity implements OnSearchResult, OnlineAudioAdapter.OnItemSelected,
        OnlineAudioAdapter.OnLoadMoreListener, LoadMoreListener, SugestionsInterface {
    public EditText mEtSearch;
    public RecyclerView rv_video_search;
    public TextView mTvEmpty;
    public AVLoadingIndicatorView mProgressBar;
    public ListView rvSearchSuggest;
    public ImageView btnClose;
    public PlayerView searchPlayerView;
    public FrameLayout adView;
    public LinearLayout bannerContainer;

    public SearchUtils searchUtils;
    public OnlineAudioAdapter mAdapter;
    public ArrayList<String> lstSuggestion = new ArrayList<>();
    public SugestionsAdapter mSugestionsAdapter;
    /**
     * The text last searched: suggestions are not shown for it.
     */
    public String lastQuery = "";
    /**
     * Holds the token from the latest page of results. onLoadMore sends it to ask for the next
     * page, and only a successful answer replaces it.
     */
    public String nextPage = "";
    public long mLastClickTime;
    /**
     * Set to true only in onServiceConnected, so onStop unbinds only after a connection was made.
     */
    public boolean mBound = false;

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ((MusicPlayerService.MusicServiceBinder) iBinder).getService().initViewCategory(searchPlayerView);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        searchPlayerView.setPlayerListener(this);
        searchUtils = new SearchUtils(this);

        mAdapter = new OnlineAudioAdapter(this, this);
        mAdapter.setLoadMore(this);
        rv_video_search.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_video_search.setAdapter(mAdapter);
        // As on CategoryActivity: the next page loads when the second-last item comes into view.
        rv_video_search.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The check dy > 0 limits this to downward scrolls. With 20 items, it fires when
                // position 18 becomes the last fully visible item.
                if (dy > 0 && manager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 2) {
                    mAdapter.showLoading();
                }
            }
        });

        mSugestionsAdapter = new SugestionsAdapter(this, lstSuggestion, new OnClickedItemSearchListener(text -> {
            // search runs before setText, so lastQuery already equals the new text when the
            // watcher fires. The watcher then hides the suggestions instead of requesting new ones
            // for the chosen text.
            search(text);
            mEtSearch.setText(text);
            mEtSearch.setSelection(text.length());
        }));
        rvSearchSuggest.setAdapter(mSugestionsAdapter);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Blank text, or the text that was just searched, hides the list; anything else
                // requests suggestions, which arrive later.
                if (text.trim().isEmpty() || text.equals(lastQuery)) {
                    rvSearchSuggest.setVisibility(View.GONE);
                } else {
                    SearchUtils.suggestions(text, new SusguestionListerner(SearchActivity.this));
                }
            }
        });
        // Any editor action searches the current text, and returning true consumes the action.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });

        // A value of 1 loads a banner into adView; any other value loads ads into bannerContainer.
        if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
            loadBanner(adView);
        } else {
            loadAds(bannerContainer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With BIND_AUTO_CREATE, binding creates the service if it is not already running.
        bindService(new Intent(this, MusicPlayerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBound) {
            unbindService(connection);
            // Android does not call onServiceDisconnected for an explicit unbind, so the flag is
            // cleared here.
            mBound = false;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Clearing the text makes the watcher see blank text and hide the suggestions.
                mEtSearch.setText("");
                break;
            case R.id.btn_back_search:
                onBackPressed();
                break;
        }
    }

    public void search(String query) {
        // Set first, so that the text watcher and late suggestion answers can tell this text was
        // searched.
        lastQuery = query;
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        rvSearchSuggest.setVisibility(View.GONE);
        rv_video_search.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        searchUtils.search(this, query);
    }

    @Override
    public void onSuccesSearch(ArrayList<String> text) {
        // The list is emptied and refilled in place because it is the same object that was given
        // to mSugestionsAdapter.
        lstSuggestion.clear();
        lstSuggestion.addAll(text);
        mSugestionsAdapter.notifyDataSetChanged();
        // An answer that comes after the search was made is not shown.
        boolean searched = mEtSearch.getText().toString().equals(lastQuery);
        rvSearchSuggest.setVisibility(text.isEmpty() || searched ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSearchSuccessful(ArrayList<VideoFromSearch> list, String nextToken) {
        nextPage = nextToken;
        mAdapter.addAll(list);
        rv_video_search.scrollToPosition(0);
        mProgressBar.setVisibility(View.GONE);
        // An empty page keeps the results list hidden and shows the empty message instead.
        rv_video_search.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mTvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchFailed(String message) {
        // search already hid the results list, so only the empty message shows.
        mProgressBar.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickItem(VideoFromSearch video, int position) {
        // An offline tap shows an error and does not reset the one-second guard.
        if (!AppUtils.isOnline(this)) {
            ToastUtils.error(this, getString(R.string.not_internet_connection));
            return;
        }
        // With taps at 5000 and 5600 ms of elapsed time, the second is dropped; a tap at 6100 ms
        // passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(this, MusicPlayerService.class);
        // The same string serves as the action and as the key of the video extra.
        intent.setAction("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER");
        intent.putExtra("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER", video);
        startService(intent);
        startActivity(new Intent(this, PlayerActivity.class));
    }

    @Override
    public void onLoadMore() {
        // Sends the token from the latest page, so the request continues after the page last
        // added.
        SearchUtils.loadMoreSong(this, nextPage, this);
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<VideoFromSearch> list, String nextToken) {
        nextPage = nextToken;
        mAdapter.dismissLoading();
        mAdapter.addItemMore(list);
        mAdapter.setMore(true);
    }

    @Override
    public void onLoadMoreFailed() {
        // Like success, failure dismisses the loading row and calls setMore(true). nextPage is
        // left unchanged, so the next load asks for the same page.
        mAdapter.dismissLoading();
        mAdapter.setMore(true);
    }
}
