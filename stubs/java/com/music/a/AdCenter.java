package com.music.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the in-house ad mediation SDK (com.music.a), which no registry serves. No ad ever
 * fills: init reports status 0 (ads off), and every load, show, banner or native request ends in
 * its listener's error callback, on the main thread. Nothing is bought or shown.
 */
public class AdCenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static AdsListener adsListener;

    public static void init(Activity activity, String key, int timeoutSeconds, final RequestListener listener) {
        MAIN.post(() -> listener.onFinish(0, ""));
    }

    public static void setAdListener(AdsListener listener) {
        adsListener = listener;
    }

    public static boolean isIron(Activity activity) {
        return false;
    }

    public static void setEnableAds(boolean enable) {
    }

    public static void loadAndShow(Activity activity, String param) {
        fail(param);
    }

    public static void loadAds(Activity activity, String param) {
        fail(param);
    }

    public static void showAds(Activity activity, String param) {
        fail(param);
    }

    public static void showBanner(String param, Activity activity, String containerName, NTBNListener listener) {
        noFill(listener);
    }

    public static void showBanner(String param, Activity activity, ViewGroup container, NTBNListener listener) {
        noFill(listener);
    }

    public static void showNative(String param, Activity activity, String containerName, NTBNListener listener) {
        noFill(listener);
    }

    public static void showNative(String param, Activity activity, ViewGroup container, NTBNListener listener) {
        noFill(listener);
    }

    public static void showBannerG(String param, Activity activity, int position, final BannerGListener listener) {
        MAIN.post(() -> listener.onError("no fill"));
    }

    public static void setDefaultAdsFlurry(Activity activity, String param, String keyCa, String keyGo,
                                           String keyAp, String extra, int a, int b) {
    }

    private static void fail(final String param) {
        final AdsListener listener = adsListener;
        if (listener != null) {
            MAIN.post(() -> {
                listener.onStartLoad(param);
                listener.onError(param, "no fill");
            });
        }
    }

    private static void noFill(final NTBNListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onFinish(false, "no fill"));
        }
    }
}
