package com.music.a;

/** Stand-in for the ad SDK's overlay banner callback (see AdCenter). */
public interface BannerGListener {
    void onError(String error);

    void onLoaded(String msg);
}
