/*
 * Last fallback for CategoryAdCloseListener. When the FanFull ad it was attached to closes or
 * fails, it sets adsShowed on the owner's activity and starts CategoryActivity with the owner's
 * category under the same extra key. Neither callback checks adsShowed first, so each of them
 * navigates.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import android.content.Intent;

import com.music.downloader.mp3.player.ui.activity.category.CategoryActivity;
import com.music.downloader.mp3.player.utils.FanFull;

public class CategoryFanAdsFallbackListener implements FanFull.FanAdsListener {
    public final CategoryAdCloseListener owner;

    public CategoryFanAdsFallbackListener(CategoryAdCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdsClose() {
        owner.activity.adsShowed = true;
        owner.activity.startActivity(new Intent(owner.activity, CategoryActivity.class).putExtra("com.gspro.musicdownloader.category_intent", owner.category));
    }

    @Override
    public void onAdsFailed() {
        owner.activity.adsShowed = true;
        owner.activity.startActivity(new Intent(owner.activity, CategoryActivity.class).putExtra("com.gspro.musicdownloader.category_intent", owner.category));
    }
}
