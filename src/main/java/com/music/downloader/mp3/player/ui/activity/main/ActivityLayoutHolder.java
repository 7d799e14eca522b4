/*
 * Pairs an Activity with a FrameLayout, holding both in final fields that the constructor sets
 * once and never changes.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import android.app.Activity;
import android.widget.FrameLayout;

public final class ActivityLayoutHolder {
    private final Activity activity;
    private final FrameLayout layout;

    public ActivityLayoutHolder(Activity activity, FrameLayout layout) {
       this.activity = activity;
       this.layout = layout;
    }
}
