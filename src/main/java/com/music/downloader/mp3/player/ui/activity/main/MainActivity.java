/*
 * Home screen of the player, showing a horizontal trending list for a region picked in a spinner,
 * a two-column category grid, an offline library grid, a drawer menu and a player view. A spinner
 * selection calls SearchUtils.trending, and the results come back through onSearchSuccessful or
 * onSearchFailed, which switch between the list, progress, empty and error views. onResume binds
 * MusicPlayerService and DownloadMp3Service through two ServiceConnections that set mBound and
 * bounDownload, and onDestroy checks those flags before unbinding. Most click handlers share
 * mLastClickTime, so a second debounced tap within one second of the last accepted one is dropped.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.library.banner.BannerLayout;
import com.music.downloader.mp3.player.MusicUtil;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.GridAdapterCategory;
import com.music.downloader.mp3.player.adapter.GridAdapterTrending;
import com.music.downloader.mp3.player.adapter.SpinnerTrendingAdapter;
import com.music.downloader.mp3.player.adapter.TabOfflineAdapter;
import com.music.downloader.mp3.player.adapter.banner.WebBannerAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.bus.CountDownload;
import com.music.downloader.mp3.player.bus.NetworkChange;
import com.music.downloader.mp3.player.model.Category;
import com.music.downloader.mp3.player.model.LocaleLanguage;
import com.music.downloader.mp3.player.model.TabModel;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.net.SearchUtils;
import com.music.downloader.mp3.player.net.listener.OnSearchResult;
import com.music.downloader.mp3.player.other.MusicClass;
import com.music.downloader.mp3.player.other.RateApp;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.activity.TotuorialActivity;
import com.music.downloader.mp3.player.ui.activity.album.ActivityAlbum;
import com.music.downloader.mp3.player.ui.activity.artist.ActivityArtist;
import com.music.downloader.mp3.player.ui.activity.category.CategoryActivity;
import com.music.downloader.mp3.player.ui.activity.download.DownloadManagerActivity;
import com.music.downloader.mp3.player.ui.activity.folder.ActivityFolder;
import com.music.downloader.mp3.player.ui.activity.playlist.ActivityPlaylist;
import com.music.downloader.mp3.player.ui.activity.search.SearchActivity;
import com.music.downloader.mp3.player.ui.activity.song.ActivitySong;
import com.music.downloader.mp3.player.ui.activity.trending.TrendingActivity;
import com.music.downloader.mp3.player.ui.dialog.timer.DialogTimePicker;
import com.music.downloader.mp3.player.utils.AdsOpenAppUtils;
import com.music.downloader.mp3.player.utils.AppConstants;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.FanOpenApp;
import com.music.downloader.mp3.player.utils.GridSpacingItemDecoration;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.RatePreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.music.downloader.mp3.player.widget.EqualSpacingItemDecoration;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements
    OnSearchResult, GridAdapterTrending.OnTrendingClickItem{

  @BindView(R.id.drawer_layout)
  public DrawerLayout drawer;
  @BindView(R.id.btn_menu)
  public ImageButton btn_menu;
  @BindView(R.id.btnDownLoading)
  public ImageView btnDownLoading;
  @BindView(R.id.tv_count_download)
  public TextView tv_count_download;
  @BindView(R.id.img_avt)
  public ImageView imgAvt;
  @BindView(R.id.banner)
  public BannerLayout mBanner;
  @BindView(R.id.progressBar1)
  public AVLoadingIndicatorView mProgressBar;
  @BindView(R.id.tv_empty)
  public TextView mTvEmpty;
  @BindView(R.id.btnSearch)
  public TextView mEtSearch;
  @BindView(R.id.lst_video_online)
  public RecyclerView rv_video_search;
  @BindView(R.id.lst_recommend)
  public RecyclerView rv_recommend;
  @BindView(R.id.lst_offline)
  public RecyclerView rv_tab;
  @BindView(R.id.tv_timer)
  public TextView tvTimer;
  @BindView(R.id.simpleSpinner)
  public Spinner mSpinner;
  @BindView(R.id.img_error)
  public ImageView imgError;
  @BindView(R.id.player_view)
  public PlayerView viewPlayer;

  /**
   * 60 × 60 × 1000 milliseconds.
   */
  public static long ONE_HOUR_MS = 3600000L;
  /**
   * Position of the trending region last loaded. It stays -1 until loadTrending runs, and -1 makes
   * callbackLoadTrending load without comparing positions.
   */
  public int trendingPos = -1;
  /**
   * The category ad listeners read and set this flag, so a first-level listener starts
   * CategoryActivity only while it is false. onResume resets it.
   */
  public boolean adsShowed = false;
  /**
   * Value of SystemClock.elapsedRealtime at the last accepted debounced click, compared against a
   * 1000 ms window.
   */
  public long mLastClickTime;
  public Dialog dialogRating;
  /**
   * Current trending results. This same list instance is given to mTrendingAdapter and refilled in
   * place.
   */
  public ArrayList<VideoFromSearch> lstVideoFromSearch;
  public SearchUtils searchUtils;
  public GridAdapterTrending mTrendingAdapter;
  public GridAdapterCategory recomendAdapter;
  public TabOfflineAdapter mTabOfflineAdapter;
  /**
   * Exit dialog that initAds builds and showAdsNative reuses. It is null until initAds has run.
   */
  public Dialog mDialog;
  public boolean mBound = false;
  public MusicPlayerService musicPlayerService;
  public DownloadMp3Service downloadService;

  public ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      MusicPlayerService.MusicServiceBinder b = (MusicPlayerService.MusicServiceBinder) binder;
      musicPlayerService = b.getService();
      // The cast only works for the MusicPlayerService binder. The player view and timer label are
      // handed over before initDataMain, and mBound is set last.
      musicPlayerService.initViewMainActivity(viewPlayer, tvTimer);
      musicPlayerService.initDataMain();
      mBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      mBound = false;
    }
  };

  /**
   * True while DownloadMp3Service is connected. unbindDownload checks it before unbinding.
   */
  public boolean bounDownload = false;
  public ServiceConnection connectionDownload = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      DownloadMp3Service.DownloadServiceBinder b =
          (DownloadMp3Service.DownloadServiceBinder) binder;
      downloadService = b.getService();
      bounDownload = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      bounDownload = false;
    }
  };

  public ArrayList<TabModel> listTab = new ArrayList<>();
  public SpinnerTrendingAdapter spinnerAdapter;
  public int posSpinner;
  public ArrayList<LocaleLanguage> lstLocal = new ArrayList<>();

  public void showBanner(Activity activity) {
    // A Handler made without a looper uses the calling thread's looper, so when called from
    // onCreate the banner loads on the main thread 5000 ms (5 s) later.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        MusicClass.showBannerWithNameView("banner_demo", activity, "banner_ad_container");
      }
    }, 5000);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Only the permission request is wanted here; the returned boolean is ignored.
    checkListPermission();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_v1);
    MusicUtil.start(this);
    showBanner(this);
    // init calls ButterKnife.bind, which needs the content view that is set two lines above.
    init();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Clearing the flag lets the category ad listeners navigate again after the user returns to
    // this screen.
    adsShowed = false;
    // Ad type 1 builds the exit dialog now; any other type goes through loadNativeFanExit instead.
    if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
      initAds();
    } else {
      loadNativeFanExit();
    }
    // Binding is repeated on every resume, and each connection's callbacks keep its bound flag up
    // to date.
    bindService();
    bindServiceDownload();

    // On the first resume the service is not connected yet, so this refresh runs only on later
    // resumes; onServiceConnected covers the first one.
    if (musicPlayerService != null) {
      musicPlayerService.initDataMain();
    }
  }

  @Override
  public void onClickPlayTrending(int position) {
    // The guards run in order: online block, permissions, connectivity, then the one-second
    // debounce. A tap rejected earlier never updates mLastClickTime.
    if (PreferenceUtils.getInstance(this).isBlockOnline()) {
      ToastUtils.warning(this, getString(R.string.content_block_online));
      return;
    }
    if (!checkListPermission()) {
      return;
    }
    if (!AppUtils.isOnline(this)) {
      ToastUtils.error(this, getString(R.string.not_internet_connection));
      return;
    }
    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
      return;
    }
    mLastClickTime = SystemClock.elapsedRealtime();
    // With results, the tapped item goes to MusicPlayerService as a start command. With none, the
    // list shows the loading state and trending is requested again for the stored region.
    // PlayerActivity opens below in both cases.
    if (lstVideoFromSearch.size() > 0) {
      Intent intent = new Intent(MainActivity.this, MusicPlayerService.class);
      intent.setAction("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER");
      intent.putExtra("com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER", lstVideoFromSearch.get(position));
      startService(intent);
    } else {
      changeViewSearch();
      ToastUtils.error(MainActivity.this, getString(R.string.no_trend));
      // The stored trending position indexes lstLocal, so it must be within that list's size.
      String locate = lstLocal.get(PreferenceUtils.getInstance(MainActivity.this).getPositionTrending()).getYoutubeTrend();
      searchUtils.trending(MainActivity.this, locate);
    }
    startActivity(new Intent(MainActivity.this, PlayerActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  public void init() {
    Intent intent = getIntent();
    // The open-app ad is shown only when the launching intent asks for it. Ad type 1 tries
    // AdsOpenAppUtils first and falls back to FanOpenApp on failure; other types use the reverse
    // order. None of the close callbacks does anything further.
    if (intent.getBooleanExtra("show_ads", false)) {
      if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
        AdsOpenAppUtils.getSharedInstance().showInterstitialAd(new AdsOpenAppUtils.AdCloseListener() {
          @Override
          public void onAdClose() {
          }

          @Override
          public void onAdFailed() {
            FanOpenApp.getSharedInstance().showAds(new FanOpenApp.FanAdsListener() {
              @Override
              public void onAdsClose() {

              }

              @Override
              public void onAdsFailed() {

              }
            });
          }
        });
      } else {
        FanOpenApp.getSharedInstance().showAds(new FanOpenApp.FanAdsListener() {
          @Override
          public void onAdsClose() {

          }

          @Override
          public void onAdsFailed() {
            AdsOpenAppUtils.getSharedInstance().showInterstitialAd(new AdsOpenAppUtils.AdCloseListener() {
              @Override
              public void onAdClose() {
              }

              @Override
              public void onAdFailed() {
              }
            });
          }
        });
      }
    }

    // The views are bound here, after the ad calls. Binding must come before anything below uses a
    // bound field such as viewPlayer or mBanner.
    ButterKnife.bind(this);
    lstVideoFromSearch = new ArrayList<>();
    searchUtils = new SearchUtils(this);

    listTab = AppConstants.getListTab(this);
    viewPlayer.setPlayerListener(this);

    //setupBanner
    List<Integer> resources = new ArrayList<>();
    // Three local images feed the top banner, and taps on banner items are ignored.
    resources.add(R.drawable.banner_image4);
    resources.add(R.drawable.banner_image2);
    resources.add(R.drawable.banner_image1);
    WebBannerAdapter adapter = new WebBannerAdapter(this, resources);
    adapter.setOnBannerItemClickListener(position -> {

    });
    mBanner.setAdapter(adapter);

    mTrendingAdapter = new GridAdapterTrending(this, this);
    rv_video_search.setAdapter(mTrendingAdapter);
    rv_video_search.setHasFixedSize(true);
    rv_video_search.addItemDecoration(new EqualSpacingItemDecoration(24));
    rv_video_search.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    // A category tap goes through openCategory, which starts CategoryActivity directly without
    // showing an ad.
    recomendAdapter = new GridAdapterCategory(this, this::openCategory);
    rv_recommend.setHasFixedSize(true);
    rv_recommend.setLayoutManager(new GridLayoutManager(this, 2));
    rv_recommend.addItemDecoration(new EqualSpacingItemDecoration(24));
    rv_recommend.setAdapter(recomendAdapter);
    recomendAdapter.initData();

    lstLocal = AppConstants.getListLocate(this);
    // Tab positions 0 to 4 open songs, albums, artists, folders and playlists, and any other
    // position does nothing. The permission check and the debounce run before the switch.
    mTabOfflineAdapter = new TabOfflineAdapter(this, listTab, position -> {
      if (!checkListPermission()) {
        return;
      }
      if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
        return;
      }
      mLastClickTime = SystemClock.elapsedRealtime();
      switch (position) {
        case 0: {
          startActivity(new Intent(MainActivity.this, ActivitySong.class));
          break;
        }
        case 1: {
          startActivity(new Intent(MainActivity.this, ActivityAlbum.class));
          break;
        }
        case 2: {
          startActivity(new Intent(MainActivity.this, ActivityArtist.class));
          break;
        }
        case 3: {
          startActivity(new Intent(MainActivity.this, ActivityFolder.class));
          break;
        }
        case 4: {
          startActivity(new Intent(MainActivity.this, ActivityPlaylist.class));
          break;
        }
      }

    });

    rv_tab.setLayoutManager(new GridLayoutManager(this, 5));
    rv_tab.addItemDecoration(new GridSpacingItemDecoration(5, 16, false, 0));
    rv_tab.setHasFixedSize(false);
    rv_tab.setAdapter(mTabOfflineAdapter);

    spinnerAdapter = new SpinnerTrendingAdapter(MainActivity.this, lstLocal, position -> {

    });

    // Choosing a region shows the loading state and requests that region's trending list. It also
    // stores the position and the region's trend key, and marks first-run setup as done.
    mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
        spinnerAdapter.setIndex(position);
        LocaleLanguage localeLanguage = lstLocal.get(position);
        changeViewSearch();
        String locate = localeLanguage.getYoutubeTrend();
        searchUtils.trending(MainActivity.this, locate);
        PreferenceUtils.getInstance(MainActivity.this).putPositionTrending(position);
        PreferenceUtils.getInstance(MainActivity.this).putTrending(localeLanguage.getYoutubeTrend());
        PreferenceUtils.getInstance(MainActivity.this).setFirstTrending(true);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    mSpinner.setAdapter(spinnerAdapter);
    // This runs last, after the spinner has its adapter and listener, because loadTrending moves
    // the spinner selection.
    callbackLoadTrending();
  }

  public void openCategory(Category category) {
    startActivity(new Intent(this, CategoryActivity.class)
        .putExtra("com.gspro.musicdownloader.category_intent", category));
  }

  public void changeViewSearch() {
    rv_video_search.setVisibility(View.GONE);
    mTvEmpty.setVisibility(View.GONE);
    imgError.setVisibility(View.INVISIBLE);
    mProgressBar.setVisibility(View.VISIBLE);
  }

  public void callbackLoadTrending() {
    // Example: with trendingPos 3 and stored position 3 nothing loads; with stored position 5
    // trending reloads; with trendingPos -1 it always loads.
    if (trendingPos != -1) {
      if (trendingPos != PreferenceUtils.getInstance(MainActivity.this).getPositionTrending()) {
        loadTrending();
      }
    } else {
      loadTrending();
    }
  }

  public void loadTrending() {
    if (!PreferenceUtils.getInstance(this).getFirstTrending()) {
      // First run: preselect the trending region matching the device language
      String currentLanguage = AppUtils.getCurrentLanguage();
      ArrayList<LocaleLanguage> listLocate = AppConstants.getListLocate(this);
      int index = 0;
      // With no match, index stays 0.
      for (int i = 0; i < listLocate.size(); i++) {
        if (currentLanguage.equals(listLocate.get(i).getLocate())) {
          index = i;
          break;
        }
      }
      // Example: if the device language matches entry 2, position 2 and its trend key are stored
      // and the spinner moves to 2. The search itself is left to the spinner's selection listener.
      trendingPos = index;
      PreferenceUtils.getInstance(this).putPositionTrending(index);
      PreferenceUtils.getInstance(this).putTrending(lstLocal.get(index).getYoutubeTrend());
      PreferenceUtils.getInstance(this).setFirstTrending(true);
      changeViewSearch();
      mSpinner.setSelection(index);
    } else {
      changeViewSearch();
      // Later runs restore the saved position into both posSpinner and trendingPos before
      // selecting it in the spinner.
      posSpinner = PreferenceUtils.getInstance(MainActivity.this).getPositionTrending();
      trendingPos = posSpinner;
      mSpinner.setSelection(trendingPos);
    }
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open drawer; exit runs only when the drawer is closed.
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      closeDrawer();
    } else {
      exit();
    }
  }

  @OnClick({R.id.icon_pre, R.id.tv_timer, R.id.menu_download_yt, R.id.menu_setting,
      R.id.btnDownLoading, R.id.btnSearch})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_menu:
      case R.id.icon_pre: {
        showMenu();
      }
      break;
      // Download button: it is refused while online features are blocked, and then needs
      // permissions and a passed debounce before the download manager opens.
      case R.id.btnDownLoading: {
        if (PreferenceUtils.getInstance(this).isBlockOnline()) {
          ToastUtils.warning(this, getString(R.string.content_block_online));
          return;
        }
        if (checkListPermission()) {
          if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
          }
          mLastClickTime = SystemClock.elapsedRealtime();
          gotoDownload(false);
        }
      }
      break;
      // Drawer entry that opens the download manager without the show_ads extra and then closes
      // the drawer.
      case R.id.menu_download_yt: {
        if (PreferenceUtils.getInstance(this).isBlockOnline()) {
          ToastUtils.warning(this, getString(R.string.content_block_online));
          return;
        }
        gotoDownload(false);
        closeDrawer();
      }
      break;
      case R.id.btnSearch: {
        if (PreferenceUtils.getInstance(this).isBlockOnline()) {
          ToastUtils.warning(this, getString(R.string.content_block_online));
          return;
        }
        startActivity(new Intent(this, SearchActivity.class));
      }
      break;
      case R.id.tv_timer:
      case R.id.menu_timer: {
        // Opens DialogTimePicker after the debounce; its callback does nothing with the chosen
        // minutes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
          return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        DialogTimePicker.INSTANCE.showDialogTimePicker(this, minutes -> {
        });
      }
      break;
      case R.id.menu_setting: {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
          return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The settings entry opens the download manager with the show_ads extra set.
        gotoDownload(true);
      }
      break;
      case R.id.menu_share: {
        // Shares the app name and a store link built from this app's package name, then closes the
        // drawer.
        AppUtils.shareText(this, getString(R.string.app_name), getString(R.string.share_app_content) + " https://play.google.com/store/apps/details?id=" + getPackageName());
        closeDrawer();
      }
      break;
      case R.id.menu_dont_down_ads: {
        openPubGGPlay("examplepublisher");
        closeDrawer();
      }
      break;
      case R.id.menu_rate_us: {
        rateInStore();
        closeDrawer();
      }
      break;
      case R.id.menu_mult_player_tut: {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
          return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        startActivity(new Intent(this, TotuorialActivity.class)
            .putExtra("show_ads", true));
      }
      break;
      case R.id.menu_privacy: {
        openUrl("https://policy.example/privacy");
        closeDrawer();
      }
      break;
      case R.id.btnMoreTrending:
        startActivity(new Intent(this, TrendingActivity.class));
        break;
    }
  }

  /**
   * showAds only adds the show_ads extra; both branches use the same enter and exit transition.
   */
  public void gotoDownload(boolean showAds) {
    if (showAds) {
      startActivity(new Intent(MainActivity.this, DownloadManagerActivity.class).putExtra("show_ads", true));
      overridePendingTransition(R.anim.enter, R.anim.exit);
    } else {
      startActivity(new Intent(MainActivity.this, DownloadManagerActivity.class));
      overridePendingTransition(R.anim.enter, R.anim.exit);
    }

  }

  public void showMenu() {
    // isDrawerVisible is also true for a drawer that is partly open, so a tap during the slide
    // closes it.
    if (drawer.isDrawerVisible(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      drawer.openDrawer(GravityCompat.START);
    }
  }

  public void closeDrawer() {
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    }
  }

  /**
   * The progress bar always hides. An empty adapter hides the list and shows the not-found text
   * and the error image in its place.
   */
  public final void updateSearchViewResult() {
    mProgressBar.setVisibility(View.GONE);
    if (mTrendingAdapter.isEmpty()) {
      mTvEmpty.setText(getString(R.string.not_find_song));
      mTvEmpty.setVisibility(View.VISIBLE);
      imgError.setVisibility(View.VISIBLE);
      rv_video_search.setVisibility(View.GONE);
    } else {
      mTvEmpty.setVisibility(View.GONE);
      imgError.setVisibility(View.INVISIBLE);
      rv_video_search.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onSearchSuccessful(ArrayList<VideoFromSearch> mSearchResult, String key) {
    // The work is posted with runOnUiThread, which runs it at once when already on the main
    // thread. The list contents are replaced in place, the adapter is reset, and the view scrolls
    // back to the first item.
    runOnUiThread(() -> {
      lstVideoFromSearch.clear();
      lstVideoFromSearch.addAll(mSearchResult);
      mTrendingAdapter.setData(lstVideoFromSearch);
      updateSearchViewResult();
      rv_video_search.scrollToPosition(0);
    });

  }

  @Override
  public void onSearchFailed(String msg) {
    // The message depends on connectivity at the time of failure: offline shows the no-connection
    // text, and online shows the not-found text.
    if (AppUtils.isOnline(this)) {
      mTvEmpty.setText(getString(R.string.not_find_song));
    } else {
      mTvEmpty.setText(getString(R.string.not_internet_connection));
    }
    mProgressBar.setVisibility(View.GONE);
    mTvEmpty.setVisibility(View.VISIBLE);
    imgError.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDestroy() {
    // Each unbind is guarded by its bound flag.
    super.onDestroy();
    unbindServicePlayMusic();
    unbindDownload();
  }

  public final void bindService() {
    // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives in connection.
    bindService(new Intent(this, MusicPlayerService.class), connection,
        Context.BIND_AUTO_CREATE);
  }

  public final void unbindServicePlayMusic() {
    if (mBound) {
      // unbindService throws IllegalArgumentException for a connection that is not registered; the
      // catch ignores any such exception.
      try {
        unbindService(connection);
      } catch (Exception ex) {
      }
    }
  }

  public final void bindServiceDownload() {
    bindService(new Intent(this, DownloadMp3Service.class), connectionDownload,
        Context.BIND_AUTO_CREATE);
  }

  public final void unbindDownload() {
    if (bounDownload) {
      try {
        unbindService(connectionDownload);
      } catch (Exception ex) {
      }
    }
  }

  public void showRateDialog() {
    dialogRating = new Dialog(this);
    // A new dialog is made on each call. The no-title feature has to be requested before
    // setContentView.
    dialogRating.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialogRating.setContentView(R.layout.dialog_rate_us);
    dialogRating.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialogRating.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView no = dialogRating.findViewById(R.id.dialog_btn_no);
    TextView yes = dialogRating.findViewById(R.id.dialog_btn_yes);

    yes.setOnClickListener(view -> {
      // Yes: stores the don't-show-rate flag, opens the store rating, dismisses the dialog and
      // finishes this activity.
      RatePreferenceUtils.getInstance(MainActivity.this).putBoolean(RatePreferenceUtils.PREF_DONT_SHOW_RATE, true);
      rateInStore();
      dialogRating.dismiss();
      finish();
    });
    no.setOnClickListener(v -> {
      // No: stores the current time under the later-reminder key, dismisses the dialog and moves
      // on to the exit dialog.
      RatePreferenceUtils.getInstance(MainActivity.this).putTime(RatePreferenceUtils.PREF_TIME_LATTER_4_HOUR, System.currentTimeMillis());
      dialogRating.dismiss();
      showAdsNative();
    });
    dialogRating.show();
  }

  /**
   * Shows the exit dialog and builds it first when it is absent. With an ad type other than 1 and
   * no earlier dialog, only loadNativeFanExit runs and nothing is shown.
   */
  public final void showAdsNative() {
    if (mDialog != null) {
      mDialog.show();
    } else {
      if (PreferenceUtils.getInstance(MainActivity.this).getTypeADs() == 1) {
        initAds();
      } else {
        loadNativeFanExit();
      }
      // The exit dialog is only built by initAds
      if (mDialog != null) {
        mDialog.show();
      }
    }
  }

  /**
   * Builds the exit dialog without showing it. btn_exit only dismisses it, while btn_cancel
   * dismisses it and calls finishAffinity. The native ad container is handed to loadNativeAd
   * before create.
   */
  public final void initAds() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    LayoutInflater inflater = LayoutInflater.from(this);
    View nativeLayout = inflater.inflate(R.layout.fan_exit_dialog, null);

    FrameLayout frameLayout = nativeLayout.findViewById(R.id.native_ad_container);
    builder.setView(nativeLayout);

    TextView btnExit = nativeLayout.findViewById(R.id.btn_exit);
    TextView btnCancel = nativeLayout.findViewById(R.id.btn_cancel);

    btnExit.setOnClickListener(this::onFanExitDismiss);
    btnCancel.setOnClickListener(this::onFanExitConfirm);

    loadNativeAd(MainActivity.this, frameLayout);

    mDialog = builder.create();
    // getWindow returns the dialog's window once create has run, so the transparent background can
    // be set before the dialog is shown.
    mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }

  /**
   * Sticky, so the last NetworkChange posted is also delivered on registration. On reconnect the
   * list shows the loading state and trending is requested again for the stored region. Removing
   * the sticky event stops it from being delivered again.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void changeConection(NetworkChange change) {
    if (change.isConection) {
      rv_video_search.setVisibility(View.GONE);
      mTvEmpty.setVisibility(View.GONE);
      imgError.setVisibility(View.INVISIBLE);
      mProgressBar.setVisibility(View.VISIBLE);
      searchUtils.trending(MainActivity.this, PreferenceUtils.getInstance(MainActivity.this).getTrending());
      EventBus.getDefault().removeStickyEvent(change);
    }
  }

  @SuppressLint("SetTextI18n")
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void countDownload(CountDownload count) {
    // Badge: a positive count shakes the download button for 500 ms and shows the number; zero or
    // less hides the badge.
    if (tv_count_download != null) {
      if (count.count > 0) {
        YoYo.with(Techniques.Shake).duration(500).repeat(0).playOn(findViewById(R.id.btnDownLoading));
        tv_count_download.setVisibility(View.VISIBLE);
        tv_count_download.setText(count.count + "");
      } else {
        tv_count_download.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Only closes the exit dialog.
   */
  private void onFanExitDismiss(View view){
    mDialog.dismiss();
  }

  /**
   * finishAffinity closes this activity and the activities below it in the task that share its
   * affinity.
   */
  private void onFanExitConfirm(View view){
    mDialog.dismiss();
    finishAffinity();
  }

  public static void loadNativeAd(@NonNull Activity activity,
      @NonNull FrameLayout frameLayout) {
  }

  /**
   * With the drawer closed, back goes to RateApp's rate-later flow.
   */
  public void exit() {
    RateApp.showRateLater(this, 1, true);
  }

  public void loadNativeFanExit() {
  }
}
