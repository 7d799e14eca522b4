package com.flurry.android;

import android.content.Context;

/** Stand-in for Flurry analytics: starts nothing and sends no event. */
public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void logEvent(String event) {
    }

    public static class Builder {
        public void build(Context context, String apiKey) {
        }
    }
}
