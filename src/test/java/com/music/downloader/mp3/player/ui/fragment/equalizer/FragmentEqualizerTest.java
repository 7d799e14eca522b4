/*
 * Checks the equalizer fragment of the player screen against the hosted player service's
 * Equalizer: choosing a preset, saving and deleting a named preset, and dragging a band slider.
 * setUp takes the fragment at index 1, taps btnKnow and turns the equalizer switch on, so each
 * test starts with it enabled. bands() reads the service's five band levels as a string, so the
 * checks compare what the service applies rather than what the sliders show.
 */
package com.music.downloader.mp3.player.ui.fragment.equalizer;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.widget.VerticalSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentEqualizerTest {
    /**
     * The hosted player service whose Equalizer the fragment drives.
     */
    private MusicPlayerService service;
    private FragmentEqualizer equalizer;

    @Before
    public void setUp() {
        AppHost.start();
        service = AppHost.host(MusicPlayerService.class);
        AppHost.host(DownloadMp3Service.class);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // Robolectric lists the activity's bindService intents as started ones; a bind is no start.
        shadowOf(AppHost.app()).clearStartedServices();
        equalizer = (FragmentEqualizer) activity.getSupportFragmentManager().getFragments().get(1);
        equalizer.btnKnow.performClick();
        equalizer.sw_equalizer.performClick();
        AppHost.pump();
    }

    private String bands() {
        short[] levels = new short[5];
        // getBandLevel takes a short band index, hence the short loop counter; bands 0 to 4 are
        // read.
        for (short band = 0; band < 5; band++) {
            levels[band] = service.equalizer.getBandLevel(band);
        }
        return Arrays.toString(levels);
    }

    @Test
    public void chosenPresetSetsTheServiceBands() {
        // Position 9, which the save test shows to be Rock, is expected to set 500, 300, -100, 300
        // and 500.
        equalizer.spiner.setSelection(9);
        AppHost.pump();
        assertTrue(service.equalizer.getEnabled());
        assertEquals("[500, 300, -100, 300, 500]", bands());
    }

    /** A built-in name is refused. After a delete the service plays the custom row the spinner shows. */
    @Test
    public void savingAndDeletingNamedPresetChangesTheList() {
        equalizer.img_save_preset.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.tv_plus).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText name = add.findViewById(R.id.edt_preset);
        name.setText("Rock");
        add.findViewById(R.id.tv_confirm).performClick();
        // Rock is taken, so the toast refuses it and the same dialog is reused for a new name.
        assertEquals("This name already exists", ShadowToast.getTextOfLatestToast());
        name.setText("Mine");
        add.findViewById(R.id.tv_confirm).performClick();
        save.findViewById(R.id.btn_Save).performClick();
        AppHost.pump();
        // Positions 9 to 11 read Rock, then the new Mine, then Custom last.
        assertEquals("[Rock, Mine, Custom]", equalizer.lstSpinner.subList(9, 12).toString());

        equalizer.img_save_preset.performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_preset);
        // The dialog's RecyclerView has no child views until it is measured and laid out, so a 400
        // by 400 layout is forced before row 0 is used.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 400);
        // Row 0 of the saved presets is Mine, the only one saved here.
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so the delete's posted work runs, then pumps before the spinner is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.pump();
        // Mine is gone. The service now plays Custom, whose levels here are all 0.
        assertEquals("[Rock, Custom]", equalizer.lstSpinner.subList(9, 11).toString());
        assertEquals("[0, 0, 0, 0, 0]", bands());
    }

    /** A drag from a built-in preset moves the spinner to Custom, which keeps the levels in use. */
    @Test
    public void aDragFromABuiltInPresetKeepsTheOtherLevels() {
        equalizer.spiner.setSelection(9);
        AppHost.pump();
        // Two seconds of delayed work run so the preset has been applied before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A 40 by 300 layout gives the slider a size, so a touch has a position to map.
        equalizer.slider1.layout(0, 0, 40, 300);
        long t = SystemClock.uptimeMillis();
        // A down and an up at y 0, the slider's top edge, make one tap on the first band.
        equalizer.slider1.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 0, 0));
        equalizer.slider1.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 0, 0));
        AppHost.pump();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The spinner moves to its last entry, Custom.
        assertEquals(equalizer.lstSpinner.size() - 1, equalizer.spiner.getSelectedItemPosition());
        VerticalSeekBar[] sliders = {equalizer.slider1, equalizer.slider2, equalizer.slider3, equalizer.slider4, equalizer.slider5};
        short[] levels = new short[5];
        for (short band = 0; band < 5; band++) {
            // convertProgress maps each slider's progress to a band level. The first band is
            // expected to read 1500, and the rest keep the preset's 300, -100, 300 and 500.
            levels[band] = (short) equalizer.convertProgress(sliders[band].getProgress());
        }
        assertEquals("[1500, 300, -100, 300, 500]", Arrays.toString(levels));
        // The service must apply the same levels the sliders show.
        assertEquals(Arrays.toString(levels), bands());
    }
}
