/*
 * Inflates the test layout, binds views with ButterKnife, then asks VDConvertUtils for an audio
 * URL for a fixed id string.
 */
package com.music.downloader.mp3.player;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.extractY2Mate.VDConvertUtils;
import com.music.downloader.mp3.player.extractY2Mate.Y2MateListener;

public class TestActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Binding happens right after setContentView, because ButterKnife needs the inflated views
        // to exist.
        init();
        VDConvertUtils.getInstance(this).getAudioUsingNetWorking("AY3eVlZ7Hew", new Y2MateListener() {
            // The outcome comes back through these callbacks. Both only log at error level, and
            // the URL is not used further.
            @Override
            public void onPareAudioDone(String urlAudio) {
                Log.e("Url",urlAudio);
            }

            @Override
            public void onPareAudioError() {
                Log.e("Failed","Eror");
            }
        });
    }

    public void init(){
        ButterKnife.bind(this);
    }
}
