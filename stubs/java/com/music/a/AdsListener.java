package com.music.a;

/** Stand-in for the ad SDK's full-screen ad callbacks (see AdCenter). */
public interface AdsListener {
    void onDismissed(String param);

    void onError(String param, String msg);

    void onLoaded(String param);

    void onStartLoad(String param);

    void onAdOpened(String param);
}
