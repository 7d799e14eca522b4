package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' video controller; no ad video ever plays. */
public final class VideoController {
    private VideoController() {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
