package com.flurry.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Flurry's remote config: the first fetch succeeds, later ones find the config
 * unchanged; activating completes, and every key answers the default the caller gives. Callbacks
 * come on the main thread.
 */
public final class FlurryConfig {
    private static final FlurryConfig INSTANCE = new FlurryConfig();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FlurryConfigListener> listeners = new ArrayList<>();
    private boolean fetched;

    public static FlurryConfig getInstance() {
        return INSTANCE;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    public void fetchConfig() {
        boolean changed = !fetched;
        fetched = true;
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            main.post(changed ? listener::onFetchSuccess : listener::onFetchNoChange);
        }
    }

    public boolean activateConfig() {
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            main.post(() -> listener.onActivateComplete(false));
        }
        return true;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
