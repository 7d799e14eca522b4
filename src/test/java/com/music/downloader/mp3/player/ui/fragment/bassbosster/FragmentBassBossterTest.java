/*
 * Checks that the bass fragment of the player screen drives the player service's BassBoost: the
 * switch turns it on and a slider touch sets its strength. The fragment is taken by its place in
 * the fragment manager, index 2.
 */
package com.music.downloader.mp3.player.ui.fragment.bassbosster;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentBassBossterTest {
    @Test
    public void bassStrengthReachesBassBoost() {
        AppHost.start();
        MusicPlayerService service = AppHost.host(MusicPlayerService.class);
        AppHost.host(DownloadMp3Service.class);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // Robolectric lists the activity's bindService intents as started ones; a bind is no start.
        shadowOf(AppHost.app()).clearStartedServices();
        FragmentBassBosster bass = (FragmentBassBosster) activity.getSupportFragmentManager().getFragments().get(2);
        bass.sw_EnableBass.performClick();
        // Event times use uptimeMillis, the clock that MotionEvent times are based on.
        long t = SystemClock.uptimeMillis();
        // A touch down at half the slider's width is expected to give strength 500.
        bass.bassSlider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bass.bassSlider.getWidth() / 2f, 0, 0));
        // Pumps so the slider's change reaches the service before it is read.
        AppHost.pump();
        assertTrue(service.bassBoost.getEnabled());
        assertEquals(500, service.bassBoost.getRoundedStrength());
    }
}
