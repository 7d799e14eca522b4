/*
 * Drives the rate dialog that MainActivity's rate button opens and checks both ways a rating can
 * end. rate() builds the activity and clicks the button. ShadowDialog.getLatestDialog then returns
 * the RateApp that was shown, and tap clicks views inside it, looking each one up by resource name
 * through ModUtils. Two stars ends in a mail chooser. Five stars opens the store page and stops a
 * later rate tap from showing the dialog again. In both cases the activity finishes.
 */
package com.music.downloader.mp3.player.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateAppTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    /** Opens the demo screen and taps its rate button. */
    private static MainActivity rate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(ModUtils.findViewId(activity, "btn_rate")).performClick();
        return activity;
    }

    /**
     * Views are found by name through ModUtils, so the dialog's layout must keep ids named star_1
     * to star_5 and txt_submit, or the lookup fails before the click.
     */
    private static void tap(Dialog dialog, MainActivity activity, String name) {
        dialog.findViewById(ModUtils.findViewId(activity, name)).performClick();
    }

    @Test
    public void lowRatingShowsItsStarsAndGoesToFeedbackMail() {
        MainActivity activity = rate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateApp && dialog.isShowing());
        tap(dialog, activity, "star_2");
        // After star 2 is picked, stars 1 and 2 must be built from the _star1 drawable and stars 3
        // to 5 from _star2, so a pick fills every star up to and including it.
        for (int i = 1; i <= 5; i++) {
            ImageView star = dialog.findViewById(ModUtils.findViewId(activity, "star_" + i));
            assertEquals(ModUtils.getIdDrawable(activity, i <= 2 ? "_star1" : "_star2"), shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        tap(dialog, activity, "txt_submit");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent as EXTRA_INTENT, and the scheme-specific part of
        // that intent's data is the recipient address.
        assertEquals("feedback@mail.example", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void highRatingOpensTheStoreAndIsNotAskedAgain() {
        MainActivity activity = rate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog, activity, "star_5");
        tap(dialog, activity, "txt_submit");
        assertEquals("https://play.google.com/store/apps/details?id=com.music.downloader.mp3.player",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // A new activity's rate tap after a five-star rating must show no second RateApp, so
        // exactly one RateApp is among all dialogs shown, and that activity still finishes.
        MainActivity again = rate();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof RateApp).count());
        assertTrue(again.isFinishing());
    }
}
