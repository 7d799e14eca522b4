package com.music.downloader.mp3.player.utils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * The Facebook interstitial: showAds shows a loaded ad and reports its closing through
 * FanOpenApp$1, or calls onAdsFailed when none is loaded.
 */
public class FanOpenApp {

    public static  FanOpenApp adsUtils;
    public InterstitialAd interstitialAd;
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
        interstitialAd = new InterstitialAd(context.getApplicationContext(), "YOUR_FAN_OPEN_APP_ID");
        interstitialAd.setAdListener(new FanOpenApp$1(this));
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
