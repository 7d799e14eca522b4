package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad callbacks; no ad ever fills (see InterstitialAd). */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
