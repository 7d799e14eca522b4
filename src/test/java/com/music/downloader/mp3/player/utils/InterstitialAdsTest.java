/*
 * Checks that the four interstitial helpers report failure through their listeners when no ad has
 * loaded. The splash screen is built and pumped first, then each helper's show method is called in
 * turn. One shared list records every callback in the order it arrives.
 */
package com.music.downloader.mp3.player.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.ui.activity.plash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Screens go on only from the helpers' callbacks, so a helper with no ad must still answer. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    @Test
    public void helpersWithNoAdLoadedReportFailure() {
        AppHost.start();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Pumping lets the splash screen's posted work run before the helpers are asked to show
        // anything.
        AppHost.pump();
        List<String> calls = new ArrayList<>();
        MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
            @Override
            public void onAdClose() {
                calls.add("closed");
            }

            @Override
            public void onAdFailed() {
                calls.add("music failed");
            }
        });
        AdsOpenAppUtils.getSharedInstance().showInterstitialAd(new AdsOpenAppUtils.AdCloseListener() {
            @Override
            public void onAdClose() {
                calls.add("closed");
            }

            @Override
            public void onAdFailed() {
                calls.add("open app failed");
            }
        });
        FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
            @Override
            public void onAdsFailed() {
                calls.add("fan full failed");
            }

            @Override
            public void onAdsClose() {
                calls.add("closed");
            }
        });
        FanOpenApp.getSharedInstance().showAds(new FanOpenApp.FanAdsListener() {
            @Override
            public void onAdsFailed() {
                calls.add("fan open app failed");
            }

            @Override
            public void onAdsClose() {
                calls.add("closed");
            }
        });
        // Nothing is pumped before this assertion, so each failure callback must run during its
        // show call, in call order, and no close callback may fire.
        assertEquals("[music failed, open app failed, fan full failed, fan open app failed]", calls.toString());
    }
}
