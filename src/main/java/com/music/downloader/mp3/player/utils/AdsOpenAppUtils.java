package com.music.downloader.mp3.player.utils;

/** The AdMob interstitial shown when the app opens; it works as MusicUtils does. */
public class AdsOpenAppUtils extends MusicUtils {
    public static AdsOpenAppUtils adsUtils;

    public interface AdCloseListener extends MusicUtils.AdCloseListener {
    }

    public AdsOpenAppUtils() {
        adUnitId = "YOUR_ADMOB_OPEN_APP_ID";
    }

    public static AdsOpenAppUtils getSharedInstance() {
        if (adsUtils == null) {
            adsUtils = new AdsOpenAppUtils();
        }
        return adsUtils;
    }
}
