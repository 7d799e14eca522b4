package com.music.downloader.mp3.player.utils;

import android.app.Activity;

public class AdsOpenAppUtils {
    public static AdsOpenAppUtils adsUtils;

    public interface AdCloseListener {
        void onAdClose();

        void onAdFailed();
    }

    public static AdsOpenAppUtils getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new AdsOpenAppUtils();
        }
        return adsUtils;
    }

    public void setupInterstitialAd(Activity activity) {
    }

    public void showInterstitialAd(AdCloseListener listener) {
    }
}
