package com.music.downloader.mp3.player.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The AdMob interstitial shown between screens. */
public class MusicUtils {
    public static MusicUtils adsUtils;
    public InterstitialAd interstitialAd;
    public AdCloseListener adCloseListener;
    protected String adUnitId = "YOUR_ADMOB_INTERSTITIAL_ID";

    public interface AdCloseListener {
        void onAdClose();

        void onAdFailed();
    }

    public static MusicUtils getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new MusicUtils();
        }
        return adsUtils;
    }

    /** Starts loading an interstitial; a closed one is replaced by the next. */
    public void setupInterstitialAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adCloseListener.onAdClose();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded ad and calls onAdClose once it is closed; with none loaded, onAdFailed. */
    public void showInterstitialAd(AdCloseListener listener) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            adCloseListener = listener;
            interstitialAd.show();
        } else {
            listener.onAdFailed();
        }
    }
}
