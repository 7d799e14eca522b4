package com.music.downloader.mp3.player.utils;

import android.app.Activity;

public class MusicUtils {
    public static MusicUtils adsUtils;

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

    public void setupInterstitialAd(Activity activity) {
    }

    public void showInterstitialAd(AdCloseListener listener) {
    }
}
