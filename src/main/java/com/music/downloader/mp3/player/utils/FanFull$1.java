package com.music.downloader.mp3.player.utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * The ad callbacks of the FanFull it was built with: a dismissed ad calls the waiting listener's
 * onAdsClose and loads the next one.
 */
public class FanFull$1 implements InterstitialAdListener {
    public final FanFull owner;

    public FanFull$1(FanFull owner) {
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
