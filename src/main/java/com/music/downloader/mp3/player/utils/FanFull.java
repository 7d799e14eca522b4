/*
 * Holds one process-wide Facebook interstitial ad and shows it on demand. getSharedInstance lazily
 * creates the shared object, and initFan builds the ad on the application context, attaches an
 * InterstitialListener and starts the first load. showAds either shows a loaded ad, keeping the
 * caller's listener in mAdsListener, or calls that listener's onAdsFailed at once. When the shown
 * ad is dismissed, the listener gets onAdsClose and a new ad starts loading, so each shown ad is
 * followed by a reload. initFan must run before loadAds, which uses interstitialAd without a null
 * check.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The Facebook interstitial: showAds shows a loaded ad and reports its closing through
 * InterstitialListener, or calls onAdsFailed when none is loaded.
 */
public class FanFull  {

    /**
     * Shared instance; getSharedInstance checks and sets it without any locking.
     */
    public static  FanFull adsUtils;
    public InterstitialAd interstitialAd;
    public boolean isReload =false;
    /**
     * Set only by showAds just before show(), and read by the dismissal callback to report the
     * close.
     */
    public FanAdsListener mAdsListener;

    public interface FanAdsListener {
        void onAdsFailed();
        void onAdsClose();
    }

    public static FanFull getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new FanFull();
        }
        return adsUtils;
    }

    public void initFan(Context context) {
        interstitialAd = new InterstitialAd(context.getApplicationContext(), "YOUR_FAN_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialListener(this));
        loadAds();
    }

    /**
     * False before initFan has run, and until the SDK reports the current load as finished.
     */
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

    /**
     * The ad callbacks of the FanFull it was built with: a dismissed ad calls the waiting
     * listener's onAdsClose and loads the next one.
     */
    public static class InterstitialListener implements InterstitialAdListener {
        public final FanFull owner;

        public InterstitialListener(FanFull owner) {
            this.owner = owner;
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            owner.mAdsListener.onAdsClose();
            owner.loadAds();
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
