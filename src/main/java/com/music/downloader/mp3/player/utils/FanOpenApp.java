/*
 * Follows the same show-and-reload flow as FanFull, but for a separate ad placement with its own
 * shared instance. getSharedInstance creates the object on first use, and initFan creates the ad
 * from the application context, registers an InterstitialListener and loads. showAds shows the ad
 * only when it has finished loading; otherwise it reports onAdsFailed to the caller right away.
 * Dismissing a shown ad calls onAdsClose on the stored listener and loads the next ad. loadAds
 * assumes initFan has already created interstitialAd.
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
public class FanOpenApp {

    /**
     * Lazily created by getSharedInstance, which does not lock.
     */
    public static  FanOpenApp adsUtils;
    public InterstitialAd interstitialAd;
    public boolean isReload =false;
    public FanAdsListener mAdsListener;

    public interface FanAdsListener {
        void onAdsFailed();
        void onAdsClose();
    }

    public static FanOpenApp getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new FanOpenApp();
        }
        return adsUtils;
    }

    public void initFan(Context context) {
        interstitialAd = new InterstitialAd(context.getApplicationContext(), "YOUR_FAN_OPEN_APP_ID");
        interstitialAd.setAdListener(new InterstitialListener(this));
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
            // Saved before show so that onInterstitialDismissed can tell this caller the ad has
            // closed.
            mAdsListener = fInterstitialAdListener;
            interstitialAd.show();
        } else {
            // No ad is ready, so the caller hears back at once and no load is started here.
            fInterstitialAdListener.onAdsFailed();
        }
    }

    /**
     * The ad callbacks of the FanOpenApp it was built with: a dismissed ad calls the waiting
     * listener's onAdsClose and loads the next one.
     */
    public static class InterstitialListener implements InterstitialAdListener {
        public final FanOpenApp owner;

        public InterstitialListener(FanOpenApp owner) {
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
