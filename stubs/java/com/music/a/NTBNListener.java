package com.music.a;

/** Stand-in for the ad SDK's banner and native callback (see AdCenter). */
public interface NTBNListener {
    void onFinish(boolean isDisplay, String info);
}
