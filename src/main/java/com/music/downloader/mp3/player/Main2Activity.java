/*
 * Shows a layout whose id ModUtils looks up at run time by the name activity_main2, rather than
 * through R.
 */
package com.music.downloader.mp3.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.music.downloader.mp3.player.other.ModUtils;

/** Demo screen with only its own layout. */
public class Main2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ModUtils.getIdLayout(this, "activity_main2"));
    }
}
