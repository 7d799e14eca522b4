/*
 * Handles the end-of-video event of a Google Mobile Ads VideoController by calling only the base
 * implementation.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import com.google.android.gms.ads.VideoController;

public final class MainVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
