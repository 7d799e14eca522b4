/*
 * Opens CategoryActivity for a chosen category once a MusicUtils interstitial is dismissed. If the
 * interstitial fails, it hands off to a FanFull ad, whose fallback listener navigates whatever the
 * outcome. The activity's adsShowed flag, which onResume clears, stops the category screen from
 * being started twice during one visit.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import android.content.Intent;

import com.music.downloader.mp3.player.model.Category;
import com.music.downloader.mp3.player.ui.activity.category.CategoryActivity;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.MusicUtils;

public class CategoryAdCloseListener implements MusicUtils.AdCloseListener {
    public final MainActivity activity;
    public final Category category;
    public CategoryAdCloseListener(MainActivity activity, Category category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onAdClose() {
        // The flag is set before startActivity, so a repeated close callback finds it true and
        // does nothing.
        if (!activity.adsShowed) {
            activity.adsShowed = true;
            activity.startActivity(new Intent(activity, CategoryActivity.class).putExtra("com.gspro.musicdownloader.category_intent", category));
        }
    }

    @Override
    public void onAdFailed() {
        if (!activity.adsShowed) {
            FanFull.getSharedInstance().showAds(new CategoryFanAdsFallbackListener(this));
        }
    }
}
