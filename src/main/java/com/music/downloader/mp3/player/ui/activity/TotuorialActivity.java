/*
 * Shows a tutorial screen whose toolbar navigation icon acts as back. When the activity is started
 * with the boolean extra "show_ads", it first tries a full-screen ad from one provider and falls
 * back to the other. The stored ad type picks which provider goes first. The close callbacks are
 * empty, so the screen never waits for an ad. The activity registers itself as BaseApplication's
 * context while alive and clears it on destroy.
 */
package com.music.downloader.mp3.player.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.base.BaseApplication;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.MusicUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

public class TotuorialActivity extends BaseActivity {

    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusbarColor("#85b2ff");
        // The extra defaults to false, so a launch without it shows no ad at all.
        boolean showAds = getIntent().getBooleanExtra("show_ads", false);
        if (showAds) {
            // With type 1, the MusicUtils interstitial is tried and FanFull is used only if it
            // fails. With any other value, such as 0 or 2, FanFull goes first and MusicUtils is
            // the fallback.
            if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
                MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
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

                    @Override
                    public void onAdClose() {
                    }

                });

            } else {
                FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
                    @Override
                    public void onAdsFailed() {
                        MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
                            @Override
                            public void onAdFailed() {

                            }

                            @Override
                            public void onAdClose() {
                            }
                        });
                    }

                    @Override
                    public void onAdsClose() {
                    }
                });
            }
        }
        // The layout must be set before initView runs, because findViewById would otherwise return
        // null. The navigation listener call below would then throw.
        setContentView(R.layout.activity_totuorial);
        // The static context is pointed at this activity until onDestroy resets it.
        BaseApplication.setContext(this);
        initView();
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // The context is reset before super.onDestroy so BaseApplication does not keep a reference
        // to this destroyed activity.
        BaseApplication.setContext(null);
        super.onDestroy();
    }

    /**
     * This must run after setContentView, since it only looks up the toolbar in the current
     * layout.
     */
    public final void initView() {
        mToolbar = findViewById(R.id.toolbar);
    }
}
