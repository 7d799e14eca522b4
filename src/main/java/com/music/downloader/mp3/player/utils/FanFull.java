package com.music.downloader.mp3.player.utils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Every method here is empty: canShowInterstitialAd always returns false and showAds never calls
 * its listener.
 */
public class FanFull  {

    public static  FanFull adsUtils;
    public InterstitialAd interstitialAd;
    public boolean isReload =false;
    public FanAdsListener mAdsListener;

    public interface FanAdsListener {
        void onAdsFailed();
        void onAdsClose();
    }

    /**
     * Creates the one shared instance on the first call and returns it after that.
     */
    public static FanFull getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new FanFull();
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
