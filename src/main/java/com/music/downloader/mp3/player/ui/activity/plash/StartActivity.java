/*
 * Entry activity with no layout of its own: onCreate runs the setup calls on four shared-instance
 * helpers, then starts LoadingActivity and finishes at once, so Back from the loading screen does
 * not return here.
 */
package com.music.downloader.mp3.player.ui.activity.plash;

import android.content.Intent;
import android.os.Bundle;

import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.utils.AdsOpenAppUtils;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.FanOpenApp;
import com.music.downloader.mp3.player.utils.MusicUtils;

public class StartActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicUtils.getSharedInstance().setupInterstitialAd(this);
        AdsOpenAppUtils.getSharedInstance().setupInterstitialAd(this);
        FanOpenApp.getSharedInstance().initFan(this);
        FanFull.getSharedInstance().initFan(this);
        // Setup runs before navigation, so the helpers are set up before LoadingActivity repeats
        // the MusicUtils call.
        Intent inLoading = new Intent(this, LoadingActivity.class);
        startActivity(inLoading);
        finish();
    }
}
