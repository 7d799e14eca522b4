/*
 * Runs the full-screen player. It binds to MusicPlayerService for playback and to
 * DownloadMp3Service for the download queue, and hands its views to the player service so the
 * service drives title, progress and play state. Playback commands go out as Intent actions
 * through startService. Both bindings are made in onResume and released in onStop, and each
 * connection callback sets up part of the UI in whichever order they arrive. A three-page pager
 * (player, equalizer, bass) is kept in step with a bottom navigation bar, and EventBus sticky
 * events update favorite and download state or close the screen.
 */
package com.music.downloader.mp3.player.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.NowPlayingAdapter;
import com.music.downloader.mp3.player.adapter.PagerAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.base.BaseApplication;
import com.music.downloader.mp3.player.bus.AddToLoveSong;
import com.music.downloader.mp3.player.bus.CountDownload;
import com.music.downloader.mp3.player.bus.EndSong;
import com.music.downloader.mp3.player.bus.FinishDownload;
import com.music.downloader.mp3.player.bus.StopService;
import com.music.downloader.mp3.player.database.SongListDao;
import com.music.downloader.mp3.player.database.SongListSqliteHelper;
import com.music.downloader.mp3.player.listener.OnItemNowPlayingOnlineClick;
import com.music.downloader.mp3.player.listener.OnItemSongClickListener;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.other.MusicClass;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.dialog.DialogMoreListener;
import com.music.downloader.mp3.player.ui.dialog.DialogMoreSongUtil;
import com.music.downloader.mp3.player.ui.dialog.DialogTooltipHeadphone;
import com.music.downloader.mp3.player.ui.fragment.bassbosster.FragmentBassBosster;
import com.music.downloader.mp3.player.ui.fragment.equalizer.FragmentEqualizer;
import com.music.downloader.mp3.player.ui.fragment.player.FragmentPlayer;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.MusicUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.RatePreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.music.downloader.mp3.player.utils.ViewUtils;
import com.music.downloader.mp3.player.widget.SwipeViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the dialog, song-click and online now-playing callbacks, so this same instance is
 * passed as the listener to NowPlayingAdapter and DialogMoreSongUtil.
 */
public class PlayerActivity extends BaseActivity implements DialogMoreListener, OnItemSongClickListener, OnItemNowPlayingOnlineClick {
    public LinearLayout viewLoading;
    public AVLoadingIndicatorView bufferView;
    public BottomNavigationView navigation;
    public SlidingUpPanelLayout mSliding;
    public ImageView btn_more, btn_priveBig, btn_NextBig, btn_shuffle, btn_loop, btn_playPause, btn_now_Playing;
    public ImageButton btnFavorite;
    public AppCompatSeekBar seekBarSmall;
    public TextView tv_timePlaying, tv_duration, tv_name, tv_artist, tv_count_download;
    public Dialog dialogRating;
    public RecyclerView rv_nowPlaying;
    public LinearLayoutManager llManager;
    public NowPlayingAdapter adapter;
    /**
     * Index of the current song in lstAudioPlay, copied from the player service on each connect
     * and used to scroll the now-playing list to that row.
     */
    public int position;
    public PagerAdapter adapterPagerControl;
    public PreferenceUtils preferenceUtils;
    public SongListDao songListDao;
    public SongListSqliteHelper songListSqliteHelper;
    public SwipeViewPager pagerControl;
    /**
     * The service's play queue, read when the player service connects; it is the list shown in the
     * now-playing panel.
     */
    public ArrayList<Song> lstAudioPlay;
    public ImageButton btnBack;
    public DialogMoreSongUtil dialogMoreSongUtil;
    /**
     * Holds "none" only until init replaces it with the "notify" extra, which is null when the
     * launching Intent has no such extra; onBackPressed uses it to decide whether to reopen
     * MainActivity.
     */
    public String ACTION_NOTIFICATION = "none";
    public MusicPlayerService musicPlayerService;
    /**
     * Set on connect and cleared on disconnect; unbindServicePlayMusic checks it before unbinding.
     */
    public boolean mBound = false;
    /**
     * Called asynchronously after bindService; it fills the queue and adapter, then gives the
     * service references to this activity's views so later playback updates come from the service
     * itself.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
            musicPlayerService = binder.getService(); //Get instance of your service!
            mBound = true;
            // The queue and position must be read before setDataBind, since it builds the adapter
            // from them.
            lstAudioPlay = musicPlayerService.getListAudio();
            position = musicPlayerService.getSongPos();
            setDataBind();
            // After this call the service holds the title, artist, play button, time labels, list
            // adapter, seek bar, favorite button and buffering views, and updates them directly.
            musicPlayerService.setUIConTrolPlayerActivity(tv_name, tv_artist, btn_playPause, tv_duration, tv_timePlaying, adapter, rv_nowPlaying, seekBarSmall, btnFavorite, viewLoading, bufferView);
            musicPlayerService.initDataPlayerActivity();
            // set ui when start service
            if (musicPlayerService.isPlayOnline()) {
                // Online playback hides the more-menu and favorite button and shows the download
                // counter; the shuffle button instead shows whether the current online track is
                // already downloaded.
                btn_more.setVisibility(View.INVISIBLE);
                btnFavorite.setVisibility(View.INVISIBLE);
                tv_count_download.setVisibility(View.VISIBLE);
                if (AppUtils.isMusicDownloaded(PlayerActivity.this, musicPlayerService.getCurrentOnline())) {
                    btn_shuffle.setImageResource(R.drawable.ic_down_cir_full);
                } else
                    btn_shuffle.setImageResource(R.drawable.bt_download_player);
            } else {
                // Offline playback restores the menu and favorite buttons, hides the counter, and
                // shows the stored shuffle state on the shuffle button.
                btn_more.setVisibility(View.VISIBLE);
                tv_count_download.setVisibility(View.GONE);
                btnFavorite.setVisibility(View.VISIBLE);
                if (preferenceUtils.getBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC")) {
                    btn_shuffle.setImageResource(R.drawable.ic_shuffle_on);
                } else {
                    btn_shuffle.setImageResource(R.drawable.ic_shuffle_off);
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The platform calls this only when a connection is lost unexpectedly, not after
            // unbindService; clearing the flag stops unbindServicePlayMusic from unbinding a dead
            // connection.
            mBound = false;
        }
    };

    public DownloadMp3Service downloadService;
    /**
     * Set while the download service is bound; unbindDownload checks it before unbinding.
     */
    public boolean bounDownload = false;
    /**
     * Writes the current queue size into the counter as soon as the download service connects,
     * whatever the playback mode.
     */
    public ServiceConnection connectionDownload = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadMp3Service.DownloadServiceBinder binder = (DownloadMp3Service.DownloadServiceBinder) service;
            downloadService = binder.getService(); //Get instance of your service!
            bounDownload = true;
            // set text count download
            tv_count_download.setText("" + downloadService.getSizeQueeDownload());
            // set default visibility tv_count_download
            if (musicPlayerService != null) {
                // The two services connect in no fixed order; if the player service is not bound
                // yet, its own callback sets the counter's visibility instead. Example: online
                // playback with a queue of 2 shows "2", while a queue of 0 hides the counter.
                if (musicPlayerService.isPlayOnline() && downloadService.getSizeQueeDownload() > 0)
                    tv_count_download.setVisibility(View.VISIBLE);
                else tv_count_download.setVisibility(View.GONE);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bounDownload = false;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        checkListPermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        MusicClass.showBannerWithNameView("banner_demo", this, "banner_ad_container");
        // The activity registers itself as the application's current context here and clears it
        // again in onDestroy.
        BaseApplication.setContext(this);
        getString(R.string.msg_error_card);
        // init does all view setup and listener wiring; service data only arrives later through
        // the connection callbacks.
        init();
    }

    /**
     * Builds a fresh NowPlayingAdapter on every player service connection, loads the queue into it
     * and scrolls so the current song is visible. Example: position 5 scrolls the list to its
     * sixth row.
     */
    public void setDataBind() {
        adapter = new NowPlayingAdapter(this, this, this);
        llManager = new LinearLayoutManager(this);
        rv_nowPlaying.setLayoutManager(llManager);
        // Declares that adapter changes never resize the RecyclerView itself, so item updates skip
        // a full layout pass.
        rv_nowPlaying.setHasFixedSize(true);
        rv_nowPlaying.setAdapter(adapter);
        adapter.setListOffline(lstAudioPlay);
        rv_nowPlaying.scrollToPosition(position);
    }

    /**
     * BIND_AUTO_CREATE creates the download service if it is not running, so the queue count can
     * be shown before any download was requested.
     */
    public final void bindServiceDownload() {
        Intent bindIntent = new Intent(PlayerActivity.this, DownloadMp3Service.class);
        bindService(bindIntent, connectionDownload, Context.BIND_AUTO_CREATE);
    }

    /**
     * The flag skips unbinding when no connection exists, and the empty catch absorbs the
     * IllegalArgumentException the platform throws for a connection that is not registered.
     */
    public final void unbindDownload() {
        if (bounDownload) {
            try {
                unbindService(connectionDownload);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Both services are bound on every resume and released in onStop, so the views handed to the
     * player service belong to a visible activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindService();
        bindServiceDownload();
    }

    /**
     * A first back press only collapses an expanded now-playing panel; a later one unbinds the
     * player service and leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mSliding.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            unbindServicePlayMusic();
            // A launch that carried the "notify" extra reopens MainActivity before finishing so
            // back has a screen to return to; any other launch simply finishes.
            if (ACTION_NOTIFICATION != null) {
                startActivity(new Intent(PlayerActivity.this, MainActivity.class));
                finish();
            } else finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the context set in onCreate so the application no longer refers to a destroyed
        // activity.
        BaseApplication.setContext(null);
    }

    @Override
    public void onStop() {
        // Both services are unbound before super.onStop, and an open rating dialog is dismissed so
        // it does not outlive the window it belongs to.
        unbindServicePlayMusic();
        unbindDownload();
        if (dialogRating != null && dialogRating.isShowing()) {
            dialogRating.dismiss();
        }
        super.onStop();
    }

    /**
     * Reads the launch extra, opens the favorites database, restores the shuffle and loop icons
     * from preferences, and wires the seek bar, bottom navigation and view pager.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        ButterKnife.bind(this);
        ACTION_NOTIFICATION = getIntent().getStringExtra("notify");
        // Returning false leaves each touch unconsumed, so normal click handling for btn_shuffle
        // still runs.
        btn_shuffle.setOnTouchListener((v, event) -> false);
        songListSqliteHelper = new SongListSqliteHelper(this, "DEFAULT_FAVORITEDOWNLOAD");
        songListDao = new SongListDao(songListSqliteHelper);
        // Each bottom navigation item gets a long-click listener that returns true, consuming long
        // presses so they trigger nothing else.
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            findViewById(navigation.getMenu().getItem(i).getItemId()).setOnLongClickListener(v -> true);
        }
        dialogMoreSongUtil = new DialogMoreSongUtil(PlayerActivity.this, this, true);
        preferenceUtils = PreferenceUtils.getInstance(PlayerActivity.this);
        tv_name.setSelected(true);
        if (preferenceUtils.getBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC")) {
            btn_shuffle.setImageResource(R.drawable.ic_shuffle_on);
        } else btn_shuffle.setImageResource(R.drawable.ic_shuffle_off);

        // Loop mode values are 0 for off, 1 for repeat one and 999 for repeat all; any other
        // stored value leaves the layout's default icon in place.
        if (preferenceUtils.getInt("com.gspro.musicdownloader.action.loop_music") == 0) {
            btn_loop.setImageResource(R.drawable.ic_repeat_off);
        } else if (preferenceUtils.getInt("com.gspro.musicdownloader.action.loop_music") == 1) {
            btn_loop.setImageResource(R.drawable.ic_repeat_one_on);
        } else if (preferenceUtils.getInt("com.gspro.musicdownloader.action.loop_music") == 999) {
            btn_loop.setImageResource(R.drawable.ic_repeat_on);
        }

        seekBarSmall.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user (fromUser true) seek the service; progress set by code as
                // the song plays would otherwise feed back into seekMusic. Nothing happens while
                // the service is unbound.
                if (b) {
                    if (musicPlayerService != null) {
                        musicPlayerService.seekMusic(i);
                    }
                }
            }
        });
        initViewPager();
    }

    /**
     * Toggles the current song in the favorites table: checkLoveSong true means it is already a
     * favorite, so it is deleted; otherwise it is inserted. Requires a bound player service.
     */
    public void onAddToFavorite() {
        if (!musicPlayerService.checkLoveSong()) {
            btnFavorite.setImageResource(R.drawable.favorite_on);
            long idNewSong = songListDao.insertFavoriteSong(musicPlayerService.getCurentSong());
            // insertFavoriteSong returning -1 means no row was added, which is reported as a
            // warning instead of a success.
            if (idNewSong != -1) {
                ToastUtils.success(PlayerActivity.this, getString(R.string.song_add_to_favorite));
            } else ToastUtils.warning(PlayerActivity.this, getString(R.string.singer_exist));
        } else {
            btnFavorite.setImageResource(R.drawable.favorite_off);
            songListDao.deleteFavoriteSong(musicPlayerService.getCurentSong());
            ToastUtils.success(PlayerActivity.this, getString(R.string.song_remove_to_playlist));

        }
        // Runs after either branch so the service picks up the new favorite state.
        musicPlayerService.refreshLoveSong();
    }

    /**
     * Page order is fixed as 0 player, 1 equalizer, 2 bass, and the pager selection and the bottom
     * navigation item are kept in step in both directions.
     */
    public void initViewPager() {
        adapterPagerControl = new PagerAdapter(getSupportFragmentManager());
        adapterPagerControl.addFragment(new FragmentPlayer(), getString(R.string.title_player));
        adapterPagerControl.addFragment(new FragmentEqualizer(), getString(R.string.equalizer));
        adapterPagerControl.addFragment(new FragmentBassBosster(), getString(R.string.title_bass));
        pagerControl.setAdapter(adapterPagerControl);
        // With three pages the limit is 2, so all three fragments stay alive and none is recreated
        // when swiping.
        pagerControl.setOffscreenPageLimit(adapterPagerControl.getCount() - 1);
        pagerControl.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int page) {
                // Swiping to a page other than the player checks the matching navigation item and
                // may show the headphone tooltip; page 0 only checks the first item.
                switch (page) {
                    case 1:
                        navigation.getMenu().getItem(1).setChecked(true);
                        showToolTipHeadphone();
                        break;
                    case 2:
                        navigation.getMenu().getItem(2).setChecked(true);
                        showToolTipHeadphone();
                        break;
                    case 3:
                        navigation.getMenu().getItem(3).setChecked(true);
                        showToolTipHeadphone();
                        break;
                    default:
                        navigation.getMenu().getItem(0).setChecked(true);
                        break;
                }

            }

            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping an item shows an ad only when it leads to a different page than the current one.
        // Example: tapping the R.id.bass item while already on page 1 shows no ad and stays on
        // page 1.
        navigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.last:
                    if (pagerControl.getCurrentItem() != 2) {
                        showAds();
                    }
                    navigation.getMenu().getItem(2).setChecked(true);
                    pagerControl.setCurrentItem(2);
                    break;
                case R.id.bass:
                    if (pagerControl.getCurrentItem() != 1) {
                        showAds();
                    }
                    navigation.getMenu().getItem(1).setChecked(true);
                    pagerControl.setCurrentItem(1);
                    break;
                case R.id.player:
                    if (pagerControl.getCurrentItem() != 0) {
                        showAds();
                    }
                    navigation.getMenu().getItem(0).setChecked(true);
                    pagerControl.setCurrentItem(0);
                    break;
                default:
                    navigation.getMenu().getItem(0).setChecked(true);
                    pagerControl.setCurrentItem(0);
            }
            // Returning false tells BottomNavigationView not to mark the tapped item itself, which
            // is why every case calls setChecked explicitly.
            return false;
        });
    }


    /**
     * Does nothing when offline. Type 1 tries the MusicUtils interstitial first and falls back to
     * FanFull on failure; any other type tries FanFull first and falls back to MusicUtils. A
     * second failure ends the chain, and close callbacks do nothing.
     */
    public void showAds() {
        if (AppUtils.isOnline(this)) {
            if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
                MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onAdFailed() {
                        FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
                            @Override
                            public void onAdsFailed() {

                            }

                            @Override
                            public void onAdsClose() {

                            }
                        });
                    }
                });
            } else {
                FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
                    @Override
                    public void onAdsFailed() {
                        MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
                            @Override
                            public void onAdClose() {
                            }

                            @Override
                            public void onAdFailed() {

                            }
                        });
                    }

                    @Override
                    public void onAdsClose() {

                    }
                });
            }

        }
    }

    /**
     * The tooltip dialog appears on every call while the PREF_TOOLTIP_HEADPHONE flag is false.
     */
    public void showToolTipHeadphone() {
        if (!preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_TOOLTIP_HEADPHONE")) {
            new DialogTooltipHeadphone(PlayerActivity.this).show();
        }
    }

    /**
     * Dispatches by view id; the play, next and previous buttons send Intent actions to
     * MusicPlayerService, while more and shuffle read the bound service directly and so need it
     * connected.
     */
    public void onClickControl(View view) {
        switch (view.getId()) {
            case R.id.btn_priveBig:
                prive();
                break;
            case R.id.btn_NextBig:
                next();
                break;
            case R.id.btn_playPause:
                playAudio();
                break;
            case R.id.btn_more:
                // The more dialog opens only when the service reports a current song.
                if (musicPlayerService.getCurentSong() != null)
                    dialogMoreSongUtil.showDialogMore(musicPlayerService.getCurentSong(), true, null, false);
                break;
            case R.id.btn_shuffle:
                // while playing online this button acts as the download button
                if (musicPlayerService.isPlayOnline()) {
                    // An already-downloaded track only produces a toast; otherwise the rating
                    // dialog may appear and the track is queued for download.
                    if (AppUtils.isMusicDownloaded(this, musicPlayerService.getCurrentOnline())) {
                        ToastUtils.success(this, getString(R.string.error_download));
                    } else {
                        showRateDialog();
                        download();
                    }

                } else {
                    shuffleMusic();
                }
                break;
            case R.id.btn_backPlayer:
                onBackPressed();
                break;
            case R.id.btn_loop:
                loopMusic();
                break;
            case R.id.btn_now_Playing:
                showListPlaying();
                break;
            default:
                break;


        }
    }

    /**
     * Opens the now-playing panel; if it is already expanded nothing changes.
     */
    public final void showListPlaying() {
        if (mSliding.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }


    /**
     * Queues the current online track by starting DownloadMp3Service with the add-to-queue action
     * and the track as an extra; without a connection only an error toast appears.
     */
    public final void download() {
        if (AppUtils.isOnline(PlayerActivity.this)) {
            Intent intent = new Intent(PlayerActivity.this, DownloadMp3Service.class);
            intent.setAction("com.gspro.musicdownloader.action.addqueedownload");
            intent.putExtra("Extra_video", musicPlayerService.getCurrentOnline());
            startService(intent);
            ToastUtils.success(PlayerActivity.this, this.getString(R.string.download_added));
        } else ToastUtils.error(PlayerActivity.this, getString(R.string.error_not_connect));
    }

    /**
     * Flips the stored shuffle flag and animates the button to the icon matching the new value.
     */
    public final void shuffleMusic() {
        if (preferenceUtils.getBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC")) {
            preferenceUtils.putBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC", false);
            ViewUtils.ImageViewAnimatedChange(PlayerActivity.this, btn_shuffle, ViewUtils.convertDrawableToBitmap(PlayerActivity.this, R.drawable.ic_shuffle_off));
        } else {
            preferenceUtils.putBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC", true);
            ViewUtils.ImageViewAnimatedChange(PlayerActivity.this, btn_shuffle, ViewUtils.convertDrawableToBitmap(PlayerActivity.this, R.drawable.ic_shuffle_on));
        }
    }

    public final void loopMusic() {
        // cycles 0 -> 999 -> 1 -> 0
        if (preferenceUtils.getInt("com.gspro.musicdownloader.action.loop_music") == 0) {
            preferenceUtils.putInt("com.gspro.musicdownloader.action.loop_music", 999);
            ViewUtils.ImageViewAnimatedChange(PlayerActivity.this, btn_loop, ViewUtils.convertDrawableToBitmap(PlayerActivity.this, R.drawable.ic_repeat_on));

        } else if (preferenceUtils.getInt("com.gspro.musicdownloader.action.loop_music") == 999) {
            preferenceUtils.putInt("com.gspro.musicdownloader.action.loop_music", 1);
            ViewUtils.ImageViewAnimatedChange(PlayerActivity.this, btn_loop, ViewUtils.convertDrawableToBitmap(PlayerActivity.this, R.drawable.ic_repeat_one_on));

        } else {
            // Any stored value other than 0 or 999 lands here and resets the mode to 0.
            preferenceUtils.putInt("com.gspro.musicdownloader.action.loop_music", 0);
            ViewUtils.ImageViewAnimatedChange(PlayerActivity.this, btn_loop, ViewUtils.convertDrawableToBitmap(PlayerActivity.this, R.drawable.ic_repeat_off));

        }

    }

    /**
     * The connection callback, not this call, sets mBound and fills the UI, since binding
     * completes asynchronously.
     */
    public final void bindService() {
        Intent bindIntent = new Intent(this, MusicPlayerService.class);
        bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Same guard and swallowed exception as unbindDownload, so calling it twice (from
     * onBackPressed and onStop) does not crash.
     */
    public final void unbindServicePlayMusic() {
        if (mBound) {
            try {
                unbindService(connection);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Commands are delivered through startService with an action string, so they reach the
     * service's onStartCommand and need no bound reference.
     */
    public final void next() {
        Intent intent = new Intent(this, MusicPlayerService.class);
        intent.setAction("com.gspro.musicdownloader.action.next");
        startService(intent);
    }

    /**
     * Unlike next, this shows the buffering indicator and hides the play/pause button before
     * sending the action.
     */
    public final void prive() {
        bufferView.setVisibility(View.VISIBLE);
        btn_playPause.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, MusicPlayerService.class);
        intent.setAction("com.gspro.musicdownloader.action.prive");
        startService(intent);

    }

    public void playAudio() {
        Intent intent = new Intent(this, MusicPlayerService.class);
        intent.setAction("com.gspro.musicdownloader.action.playpause");
        startService(intent);
    }

    /**
     * Opens the system screen for granting write-settings permission to this package, in its own
     * task through FLAG_ACTIVITY_NEW_TASK, and stores the song in ringtone.
     */
    @Override
    public void onNeedPermisionWriteSetting(Song song) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ringtone = song;
    }

    @Override
    public void onAddToPlayNext(Song song) {
        musicPlayerService.addSongToNext(song);
    }

    @Override
    public void onMoreClick(Song song, int position) {
    }

    /**
     * Online, the picked item is sent to the service and PlayerActivity is started again; offline,
     * the service's queue and position are replaced and the current song stopped before the
     * offline-data action is sent. Both paths collapse an open panel.
     */
    @Override
    public void onItemSongClick(ArrayList<Song> listAudioPlays, int pos) {
        if (musicPlayerService.isPlayOnline()) {
            Intent intent = new Intent(PlayerActivity.this, MusicPlayerService.class);
            intent.setAction("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER");
            intent.putExtra("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER", listAudioPlays.get(pos));
            startService(intent);
            startActivity(new Intent(this, PlayerActivity.class));
        } else {
            musicPlayerService.setListMusic(listAudioPlays, pos);
            musicPlayerService.stopSong();
            Intent i = new Intent(this, MusicPlayerService.class);
            i.setAction("com.gspro.musicdownloader.ACTION.SETDATAOFFLINEPLAYER");
            startService(i);

        }

        if (mSliding.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onDeleteSongFromPlaylist(Song song) {

    }

    @Override
    public void onDeleteSongSuccessFull(Song song) {

    }


    /**
     * Shows only if the user never chose rate, at least 3 hours (3 × 3,600,000 = 10,800,000 ms)
     * have passed since the last later tap, and the incremented counter is a multiple of 4.
     * Example: counter 7 becomes 8 and the dialog shows; 8 becomes 9 and it does not.
     */
    public void showRateDialog() {
        if (!RatePreferenceUtils.getInstance(this).getBoolean(RatePreferenceUtils.PREF_DONT_SHOW_RATE)) {

            long timeLatter = RatePreferenceUtils.getInstance(this).getTime(RatePreferenceUtils.PREF_TIME_LATTER_4_HOUR);
            if (System.currentTimeMillis() - timeLatter >= 3 * (60 * 60 * 1000)) {
                // The counter only advances when the time check passes, so calls within three
                // hours of a later tap do not count toward the next showing.
                RatePreferenceUtils.getInstance(this).setCount();
                if (RatePreferenceUtils.getInstance(this).getCount() % 4 == 0) {
                    dialogRating = new Dialog(this);
                    dialogRating.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogRating.setContentView(R.layout.dialog_rating);
                    dialogRating.getWindow()
                            .setBackgroundDrawableResource(android.R.color.transparent);
                    dialogRating.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView tvRate = dialogRating.findViewById(R.id.tv_rate);
                    TextView tvLater = dialogRating.findViewById(R.id.tv_later);
                    tvRate.setOnClickListener(v -> {
                        // Rate sets the never-show flag, so every later call returns at the first
                        // check.
                        RatePreferenceUtils.getInstance(PlayerActivity.this).putBoolean(RatePreferenceUtils.PREF_DONT_SHOW_RATE, true);
                        rateInStore();
                        dialogRating.dismiss();
                    });
                    tvLater.setOnClickListener(v -> {
                        // Later stores the current time, which starts a fresh three-hour pause.
                        RatePreferenceUtils.getInstance(PlayerActivity.this).putTime(RatePreferenceUtils.PREF_TIME_LATTER_4_HOUR, System.currentTimeMillis());
                        dialogRating.dismiss();
                    });
                    dialogRating.show();
                }
            }
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStopService(StopService stopService) {
        if (stopService.stop) {
            if (!isFinishing())
                finish();
            // The sticky true event is replaced by a sticky false one; EventBus redelivers sticky
            // events on registration, so without this an instance that subscribes later would
            // close right away.
            EventBus.getDefault().postSticky(new StopService(false));
        }
    }

    /**
     * Refreshes the service's favorite data and the player screen, then sets the favorite icon
     * from the event's isPlayingAct flag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddToLoveSong(AddToLoveSong addToLoveSong) {
        if (musicPlayerService != null) {
            musicPlayerService.refreshLoveSong();
            musicPlayerService.initDataPlayerActivity();
        }
        if (addToLoveSong.isPlayingAct) {
            if (btnFavorite != null)
                btnFavorite.setImageResource(R.drawable.favorite_on);
        } else {
            if (btnFavorite != null)
                btnFavorite.setImageResource(R.drawable.favorite_off);
        }
    }

    /**
     * Sends the chosen online video to the service with the same action used for online song
     * clicks, but without starting the activity again, then collapses the panel.
     */
    @Override
    public void onItemNowPlayingOnlineClick(VideoFromSearch video) {
        Intent intent = new Intent(PlayerActivity.this, MusicPlayerService.class);
        intent.setAction("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER");
        intent.putExtra("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER", video);
        startService(intent);
        if (mSliding.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }


    /**
     * Applies only in online mode; a positive count shakes the download button once for 500 ms and
     * shows the number, while zero or less hides the counter.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void countDownload(CountDownload countDownload) {
        if (musicPlayerService != null && musicPlayerService.isPlayOnline()) {
            if (tv_count_download != null) {
                if (countDownload.count > 0) {
                    YoYo.with(Techniques.Shake)
                            .duration(500)
                            .repeat(0)
                            .playOn(findViewById(R.id.btn_download));
                    tv_count_download.setVisibility(View.VISIBLE);
                    tv_count_download.setText("" + countDownload.count);
                } else {
                    tv_count_download.setVisibility(View.GONE);

                }
            }
        }


    }

    /**
     * When a song ends, resets the shuffle button to the downloaded or download icon for the
     * current online track; unlike refreshData it does not check for online mode.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EndSong(EndSong endSong) {
        if (endSong.isEnd && !isFinishing()) {
            if (musicPlayerService != null) {
                if (AppUtils.isMusicDownloaded(this, musicPlayerService.getCurrentOnline())) {
                    btn_shuffle.setImageResource(R.drawable.ic_down_cir_full);
                } else
                    btn_shuffle.setImageResource(R.drawable.bt_download_player);
            }
        }
    }

    /**
     * After a download finishes during online playback, the button switches to the downloaded icon
     * if the current track is now stored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(FinishDownload finishDownload) {
        if (finishDownload.isRefresh && !isFinishing()) {
            if (musicPlayerService != null && musicPlayerService.isPlayOnline()) {
                if (AppUtils.isMusicDownloaded(this, musicPlayerService.getCurrentOnline())) {
                    btn_shuffle.setImageResource(R.drawable.ic_down_cir_full);
                } else
                    btn_shuffle.setImageResource(R.drawable.bt_download_player);
            }
        }
    }

}
