/*
 * Mirrors CategoryAdCloseListener with the ad order reversed. A FanFull ad is tried first. If it
 * fails while adsShowed is still false, a MusicUtils interstitial is shown with
 * CategoryAdCloseFallbackListener, which opens the category either way.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import android.content.Intent;

import com.music.downloader.mp3.player.model.Category;
import com.music.downloader.mp3.player.ui.activity.category.CategoryActivity;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.MusicUtils;

public class CategoryFanAdsListener implements FanFull.FanAdsListener {
    public final MainActivity activity;
    public final Category category;
    public CategoryFanAdsListener(MainActivity activity, Category category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onAdsClose() {
        // adsShowed keeps CategoryActivity from being started twice, and onResume clears it again
        // for the next visit.
        if (!activity.adsShowed) {
            activity.adsShowed = true;
            activity.startActivity(new Intent(activity, CategoryActivity.class).putExtra("com.gspro.musicdownloader.category_intent", category));
        }
    }

    @Override
    public void onAdsFailed() {
        if (!activity.adsShowed) {
            MusicUtils.getSharedInstance().showInterstitialAd(new CategoryAdCloseFallbackListener(this));
        }
    }
}
