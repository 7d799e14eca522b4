/*
 * Last fallback for CategoryFanAdsListener. When the MusicUtils interstitial closes or fails, it
 * sets adsShowed on the owner's activity and opens CategoryActivity with the owner's category.
 * Unlike the first-level listeners, neither callback checks adsShowed first, so both of them
 * navigate.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import android.content.Intent;

import com.music.downloader.mp3.player.ui.activity.category.CategoryActivity;
import com.music.downloader.mp3.player.utils.MusicUtils;

public class CategoryAdCloseFallbackListener implements MusicUtils.AdCloseListener {
    public final CategoryFanAdsListener owner;

    public CategoryAdCloseFallbackListener(CategoryFanAdsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClose() {
        owner.activity.adsShowed = true;
        owner.activity.startActivity(new Intent(owner.activity, CategoryActivity.class).putExtra("com.gspro.musicdownloader.category_intent", owner.category));
    }

    @Override
    public void onAdFailed() {
        owner.activity.adsShowed = true;
        owner.activity.startActivity(new Intent(owner.activity, CategoryActivity.class).putExtra("com.gspro.musicdownloader.category_intent", owner.category));
    }
}
