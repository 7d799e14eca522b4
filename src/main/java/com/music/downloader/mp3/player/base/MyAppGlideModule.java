/*
 * Declares the application's Glide module without overriding any registry or option settings.
 */
package com.music.downloader.mp3.player.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
