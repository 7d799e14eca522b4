/*
 * Inflates a layout looked up by name and, on every third resume of this instance, opens the
 * more-apps screen and resets the counter.
 */
package com.music.downloader.mp3.player;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.music.downloader.mp3.player.other.ModUtils;
import com.music.downloader.mp3.player.other.MoreApps;

public class Main3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ModUtils.getIdLayout(this, "activity_main3"));
    }

    /**
     * Not saved across recreation, so a new instance starts again from zero.
     */
    int count;

    @Override
    protected void onResume() {
        super.onResume();
        count++;
        Log.e("AdsUtils", "count show more app: " + count);
        if (count == 3) {
            MoreApps.showMoreApp(this, false);
            count = 0;
        }
    }
}
