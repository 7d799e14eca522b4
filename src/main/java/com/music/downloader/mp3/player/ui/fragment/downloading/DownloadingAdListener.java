/*
 * Shows the downloading screen's native ad view when an ad loads, with a one-second bounce-in
 * animation, and hides it again when the ad is closed.
 */
package com.music.downloader.mp3.player.ui.fragment.downloading;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;

public class DownloadingAdListener extends AdListener {

    public final DownloadingFragment fragment;

    public DownloadingAdListener(DownloadingFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.native_view.setVisibility(View.GONE);
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        fragment.native_view.setVisibility(View.VISIBLE);
        // repeat(0) plays the bounce once; native_view must already be bound, because both
        // callbacks read it.
        YoYo.with(Techniques.BounceInDown)
                .duration(1000)
                .repeat(0)
                .playOn(fragment.native_view);
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {

        super.onAdOpened();
    }

    @Override
    public void onAdClicked() {

        super.onAdClicked();
    }
}
