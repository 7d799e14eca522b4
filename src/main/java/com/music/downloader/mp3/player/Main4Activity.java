/*
 * Shows a layout looked up by name and schedules an alarm notification when created. It also has
 * helpers that post a native or banner ad into a view named "view_test" after a delay, and one
 * that opens Main3Activity with a Category extra.
 */
package com.music.downloader.mp3.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.music.downloader.mp3.player.noticenter.AlarmNoti;
import com.music.downloader.mp3.player.model.Category;
import com.music.downloader.mp3.player.other.ModUtils;
import com.music.downloader.mp3.player.other.MusicClass;

public class Main4Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ModUtils.getIdLayout(this, "activity_main4"));
        AlarmNoti.setAlarmNotification(this, "11", "38");
    }

    public void showNative(Activity activity) {
        // A no-argument Handler uses the calling thread's looper, so the ad call runs on that
        // thread after 3000 ms. showBanner works the same way with 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MusicClass.showNativeWithNameView("native_demo", activity, "view_test");
            }
        }, 3000);
    }

    public void showBanner(Activity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MusicClass.showBannerWithNameView("banner_demo", activity, "view_test");
            }
        }, 5000);
    }

    public void startMain3Activity(Category category) {
        // The extra key is a plain string, so any reader of this intent must use exactly the same
        // string to get the Category back.
        startActivity(new Intent(this, Main3Activity.class).putExtra("com.gspro.musicdownloader.category_intent", category));
    }
}
