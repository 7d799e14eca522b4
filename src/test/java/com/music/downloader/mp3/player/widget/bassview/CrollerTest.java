/*
 * Checks how the Croller knob maps a touch angle to a step, and that it ignores touches while
 * disabled. The knob is laid out 200 × 200 around the centre (100, 100), and every reported step
 * is collected in order.
 */
package com.music.downloader.mp3.player.widget.bassview;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CrollerTest {
    /** The angle from the bottom, clockwise past the 30 degree gap, picks one of steps 0..10. */
    @Test
    public void touchAngleSetsStepOnlyWhenEnabled() {
        Croller knob = new Croller(RuntimeEnvironment.getApplication(), null);
        knob.layout(0, 0, 200, 200);
        ArrayList<Integer> steps = new ArrayList<>();
        knob.setOnProgressChangedListener(steps::add);
        // The top is 180 degrees round from the bottom, which gives step 5, the middle of 0..10.
        touch(knob, 100, 0);
        // The right edge is 270 degrees clockwise from the bottom, which gives step 8.
        touch(knob, 200, 100);
        // This point is about 6 degrees from the bottom, inside the gap, so the step is 0.
        touch(knob, 90, 200);
        knob.setEnabled(false);
        // While disabled, the same top touch that gave 5 adds no step.
        touch(knob, 100, 0);
        assertEquals("[5, 8, 0]", steps.toString());
    }

    /**
     * Sends only ACTION_DOWN, so a single press without any move must be enough to set the step.
     */
    private static void touch(Croller knob, float x, float y) {
        long t = SystemClock.uptimeMillis();
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }
}
