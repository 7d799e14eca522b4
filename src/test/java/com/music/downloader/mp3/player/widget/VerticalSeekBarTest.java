/*
 * Checks that VerticalSeekBar turns a touch's height into progress measured from the bottom. The
 * bar is laid out 300 px tall with no padding and a max of 3000. A down event and then a move
 * event are sent, and only the progress changes flagged as from the user are recorded.
 */
package com.music.downloader.mp3.player.widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VerticalSeekBarTest {
    /** A touch's height from the bottom sets the level, and reaches the listener as the user's. */
    @Test
    public void touchHeightSetsProgressFromUser() {
        VerticalSeekBar bar = new VerticalSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.setMax(3000);
        // With zero padding, the whole 300 px height is the track, which keeps the arithmetic
        // below exact.
        bar.setPadding(0, 0, 0, 0);
        bar.layout(0, 0, 40, 300);
        ArrayList<Integer> fromUser = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
                if (user) fromUser.add(progress);
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        long t = SystemClock.uptimeMillis();
        // y = 75 is 225 px above the bottom: 225 / 300 × 3000 = 2250.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 75, 0));
        // y = 0 is the very top, 300 px above the bottom, so the progress is the full 3000.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 0, 0));
        assertEquals("[2250, 3000]", fromUser.toString());
    }
}
