/*
 * Shows a vertical list of trending audio items for one country, picked from a horizontal strip of
 * locales whose selected index is kept in preferences. Opening the screen, tapping a country or
 * pressing reload shows the spinner and asks SearchUtils for that locale's trending URL. The
 * answer arrives on onSearchSuccessful, which copies the results into listTrending and the
 * adapter, or on onSearchFailed, which reveals the reload button. Tapping a result shows a
 * full-screen ad and opens PlayerActivity when the ad closes or fails, while the chosen item goes
 * to MusicPlayerService at once. The adsShowed flag, cleared in onResume, keeps the player from
 * being opened twice per visit.
 */
package com.music.downloader.mp3.player.ui.activity.trending;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.NationalTrendingAdapter;
import com.music.downloader.mp3.player.adapter.OnlineAudioAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.model.LocaleLanguage;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.net.SearchUtils;
import com.music.downloader.mp3.player.net.listener.OnSearchResult;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.activity.download.DownloadManagerActivity;
import com.music.downloader.mp3.player.ui.activity.search.SearchActivity;
import com.music.downloader.mp3.player.utils.AppConstants;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.MusicUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class TrendingActivity extends BaseActivity implements OnlineAudioAdapter.OnItemSelected, OnSearchResult {

    /**
     * Latest results, kept in the same order as the adapter so onClickItem can pick the tapped
     * item by its position.
     */
    public ArrayList<VideoFromSearch> listTrending = new ArrayList<>();
    public RecyclerView rvTrending, rvNation;
    public OnlineAudioAdapter trendingAdapter;
    public RelativeLayout root;
    public SearchUtils searchUtils;
    public AVLoadingIndicatorView loadingView;
    public TextView btnReload;
    /**
     * Locales for the country strip; the saved trending position indexes straight into this list,
     * so it must stay below its size.
     */
    public ArrayList<LocaleLanguage> lstLocal = new ArrayList<>();
    public NationalTrendingAdapter mNationalTrendingAdapter;
    /**
     * Set once PlayerActivity has been started from an ad callback, so a second callback from the
     * same tap does not open it again.
     */
    public boolean adsShowed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setNavigationBarColor(Color.BLACK);
        setContentView(R.layout.activity_trending);
        init();
        // Runs after init because root stays null until ButterKnife has bound it.
        marginNavigationBar(root);
    }

    @Override
    public void onResume() {
        super.onResume();
        adsShowed = false;
    }

    public void init() {
        // Must come first: it fills rvTrending, rvNation, loadingView, btnReload and root through
        // TrendingActivity_ViewBinding, and every later line here uses those fields.
        ButterKnife.bind(this);
        trendingAdapter = new OnlineAudioAdapter(this, this);
        rvTrending.setHasFixedSize(true);
        rvTrending.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTrending.setAdapter(trendingAdapter);

        searchUtils = new SearchUtils(this);
        lstLocal = AppConstants.getListLocate(this);
        // On a country tap, shows loading, requests that locale's trending list, highlights and
        // scrolls to the tile, then saves the position so reload and the next launch use the same
        // country.
        mNationalTrendingAdapter = new NationalTrendingAdapter(this, lstLocal, (locale, position) -> {
            changeViewSearch(true);
            String url = locale.getYoutubeTrend();
            searchUtils.trending(TrendingActivity.this, url);
            mNationalTrendingAdapter.setIndex(position);
            rvNation.smoothScrollToPosition(position);
            PreferenceUtils.getInstance(TrendingActivity.this).putPositionTrending(position);
        });
        rvNation.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvNation.setHasFixedSize(true);
        rvNation.setAdapter(mNationalTrendingAdapter);

        // Restores the last chosen country, so the strip, the highlight and the URL below all use
        // the same index.
        int posCheck = PreferenceUtils.getInstance(this).getPositionTrending();
        rvNation.scrollToPosition(posCheck);
        mNationalTrendingAdapter.setIndex(posCheck);
        changeViewSearch(true);
        String url = lstLocal.get(posCheck).getYoutubeTrend();
        searchUtils.trending(TrendingActivity.this, url);
    }

    /**
     * Reached through the listeners set in TrendingActivity_ViewBinding; any id not listed here is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReload:
                changeViewSearch(true);
                // Reload reads the saved position rather than the adapter; the two agree because
                // every country tap stores its index.
                int posCheck = PreferenceUtils.getInstance(this).getPositionTrending();
                String url = lstLocal.get(posCheck).getYoutubeTrend();
                searchUtils.trending(TrendingActivity.this, url);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivDownloads:
                startActivity(new Intent(this, DownloadManagerActivity.class));
                break;
            case R.id.ivSearch:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    /**
     * Passing true shows only the spinner and passing false shows only the list; neither case
     * shows btnReload, so onSearchFailed turns it on after this call.
     */
    public final void changeViewSearch(boolean typeLoading) {
        if (typeLoading) {
            loadingView.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.GONE);
            rvTrending.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            btnReload.setVisibility(View.GONE);
            rvTrending.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickItem(VideoFromSearch itemSearch, int position) {
        if (AppUtils.isOnline(this)) {
            // Ad type 1 tries the MusicUtils interstitial first and falls back to FanFull; any
            // other value uses the reverse order. In each branch the player opens once an ad
            // closes or both ads fail.
            if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
                MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
                    @Override
                    public void onAdClose() {
                        // Checks adsShowed so a repeated close callback cannot start
                        // PlayerActivity twice.
                        if (!adsShowed) {
                            adsShowed = true;
                            startActivity(new Intent(TrendingActivity.this, PlayerActivity.class));
                        }
                    }

                    @Override
                    public void onAdFailed() {
                        if (!adsShowed) {
                            FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
                                @Override
                                public void onAdsClose() {
                                    // This fallback is reached only after the adsShowed check in
                                    // the outer callback, so it sets the flag without testing it
                                    // again.
                                    adsShowed = true;
                                    startActivity(new Intent(TrendingActivity.this, PlayerActivity.class));
                                }

                                @Override
                                public void onAdsFailed() {
                                    adsShowed = true;
                                    startActivity(new Intent(TrendingActivity.this, PlayerActivity.class));
                                }
                            });
                        }
                    }
                });
            } else {
                FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
                    @Override
                    public void onAdsClose() {
                        if (!adsShowed) {
                            adsShowed = true;
                            startActivity(new Intent(TrendingActivity.this, PlayerActivity.class));
                        }
                    }

                    @Override
                    public void onAdsFailed() {
                        if (!adsShowed) {
                            MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
                                @Override
                                public void onAdClose() {
                                    adsShowed = true;
                                    startActivity(new Intent(TrendingActivity.this, PlayerActivity.class));
                                }

                                @Override
                                public void onAdFailed() {
                                    adsShowed = true;
                                    startActivity(new Intent(TrendingActivity.this, PlayerActivity.class));
                                }
                            });
                        }
                    }
                });
            }
            // Started right away rather than after the ad, so the service gets the item while the
            // ad is still on screen; the action string also serves as the extra key.
            Intent iPlayBack = new Intent(this, MusicPlayerService.class);
            iPlayBack.setAction("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER");
            // position comes from the adapter and indexes listTrending, which onSearchSuccessful
            // fills in the same order.
            iPlayBack.putExtra("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER", listTrending.get(position));
            startService(iPlayBack);
        } else {
            ToastUtils.error(this, getString(R.string.error_not_online));
        }
    }

    @Override
    public void onSearchSuccessful(ArrayList<VideoFromSearch> listSearch, String querySearch) {
        // Cleared before copying so indices match the new results; for example, after a 50-item
        // list, a 30-item answer leaves exactly 30 entries, not 80.
        listTrending.clear();
        listTrending.addAll(listSearch);
        changeViewSearch(false);
        trendingAdapter.addAll(listSearch);
        // Goes back to the top so a newly chosen country's list starts at its first item.
        rvTrending.smoothScrollToPosition(0);
    }

    @Override
    public void onSearchFailed(String querySearch) {
        // Hides the spinner and shows the list area, then reveals reload, which re-requests the
        // saved country.
        changeViewSearch(false);
        btnReload.setVisibility(View.VISIBLE);
    }

}
