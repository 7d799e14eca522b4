package com.music.downloader.mp3.player.utils;

import android.content.Context;

/**
 * Same empty shape as FanFull: canShowInterstitialAd always returns false and showAds never calls
 * its listener.
 */
public class FanOpenApp {

    public static  FanOpenApp adsUtils;
    public boolean isReload =false;
    public FanAdsListener mAdsListener;

    public interface FanAdsListener {
        void onAdsFailed();
        void onAdsClose();
    }

    /**
     * Creates the shared instance on the first call.
     */
    public static FanOpenApp getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new FanOpenApp();
        }
        return adsUtils;
    }

    public void initFan(Context context) {
    }

    public final boolean canShowInterstitialAd() {
        return false;

    }

    public final void loadAds() {
    }

    public void showAds(final FanAdsListener fInterstitialAdListener) {

    }
}
