package com.music.downloader.mp3.player.utils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * The Facebook interstitial: showAds shows a loaded ad and reports its closing through
 * FanFull$1, or calls onAdsFailed when none is loaded.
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
        interstitialAd = new InterstitialAd(context.getApplicationContext(), "YOUR_FAN_PLACEMENT_ID");
        interstitialAd.setAdListener(new FanFull$1(this));
        loadAds();
    }

    public final boolean canShowInterstitialAd() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public final void loadAds() {
        interstitialAd.loadAd();
    }

    public void showAds(final FanAdsListener fInterstitialAdListener) {
        if (canShowInterstitialAd()) {
            mAdsListener = fInterstitialAdListener;
            interstitialAd.show();
        } else {
            fInterstitialAdListener.onAdsFailed();
        }
    }
}
