/*
 * Casts Glide's request manager to GlideRequests, which the app's Glide module factory builds.
 */
package com.music.downloader.mp3.player.base;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
