package com.music.a;

/** Stand-in for the ad SDK's init callback (see AdCenter). */
public interface RequestListener {
    void onFinish(int status, String response);

    void onScreenCreated(Object screen);

    void onScreenStart(Object screen);

    void onUpdate(boolean isForceUpdate);
}
