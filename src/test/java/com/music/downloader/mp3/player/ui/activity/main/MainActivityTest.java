/*
 * Drives the home screen, MainActivity. startHome starts AppHost, hosts the player and download
 * services, builds the activity and waits until the trending list has items. chart and titles turn
 * catalogue charts and adapter items into title lists, so whole lists can be compared in order.
 * The tests cover choosing a country and keeping that choice, tapping a trending song, the sleep
 * timer, the drawer, the see-all link and the tutorial screen. Dialogs and delayed work are run by
 * advancing the main looper clock.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.activity.TotuorialActivity;
import com.music.downloader.mp3.player.ui.activity.trending.TrendingActivity;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The titles of the stand-in's chart for a country's "bp=..." string. */
    public static List<String> chart(String bp) throws Exception {
        List<String> titles = new ArrayList<>();
        for (Catalogue.Video video : AppHost.catalogue().chart(URLDecoder.decode(bp.substring(3), "UTF-8"))) {
            titles.add(video.title);
        }
        return titles;
    }

    public static List<String> titles(List<VideoFromSearch> videos) {
        List<String> titles = new ArrayList<>();
        for (VideoFromSearch video : videos) {
            // Null items are kept as null, so a loading placeholder still takes its place in the
            // comparison.
            titles.add(video == null ? null : video.title);
        }
        return titles;
    }

    static MainActivity startHome() {
        AppHost.start();
        AppHost.host(MusicPlayerService.class);
        AppHost.host(DownloadMp3Service.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleUntil(() -> !activity.lstVideoFromSearch.isEmpty());
        return activity;
    }

    @Test
    public void chosenCountryListsItsChartAndIsKept() throws Exception {
        MainActivity activity = startHome();
        // Index 67 of lstLocal must be ja_JP, and the next line checks this before it is used.
        int japan = 67;
        assertEquals("ja_JP", activity.lstLocal.get(japan).getLocate());
        activity.mSpinner.setSelection(japan);
        List<String> expected = chart(activity.lstLocal.get(japan).getYoutubeTrend());
        AppHost.idleUntil(() -> titles(activity.mTrendingAdapter.mList).equals(expected));

        // A newly built activity must restore position 67 in the spinner from PreferenceUtils,
        // which shows the choice was saved.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(japan, again.mSpinner.getSelectedItemPosition());
        assertEquals(japan, PreferenceUtils.getInstance(again).getPositionTrending());
    }

    @Test
    public void tappedTrendingSongReachesThePlayerServiceAndOpensThePlayer() {
        MainActivity activity = startHome();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppHost.idleUntil(() -> activity.rv_video_search.getChildCount() > 0);
        // One second of clock time lets delayed main-looper work run before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.rv_video_search.getChildAt(0).performClick();
        AppHost.pump();
        MusicPlayerService service = AppHost.host(MusicPlayerService.class);
        // The tapped row's video id must become the service's current online item, and once
        // loading ends PlayerActivity must be started.
        assertEquals(activity.lstVideoFromSearch.get(0).videoId, service.getCurrentOnline().videoId);
        AppHost.idleUntil(() -> !service.loading);
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sleepTimerShowsTheTimeLeftAndStopsPlayback() {
        MainActivity activity = startHome();
        MusicPlayerService service = AppHost.host(MusicPlayerService.class);
        Catalogue.Video video = AppHost.catalogue().videos.get(0);
        // The song is given a one-hour length so it is still playing when the two-minute timer
        // runs out.
        AppHost.media(Catalogue.audioUrl(video.id), 3_600_000);
        String action = "com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER";
        activity.startService(new Intent(activity, MusicPlayerService.class).setAction(action)
                .putExtra(action, new VideoFromSearch(0, video.id, video.title, "", "", "", video.channel, "", video.duration, false, 0)));
        AppHost.idleUntil(() -> service.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.menu_timer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setValue(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.pump(); // runs the click, which starts the countdown
        AppHost.pump(); // delivers the countdown to the service
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("0:59", activity.tvTimer.getText().toString());
        assertTrue(service.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(service.mediaPlayer.isPlaying());
    }

    /** Runs the drawer's slide, which Robolectric draws no frames for. */
    static void settle(DrawerLayout drawer) {
        // 50 rounds of 20 ms advance the clock by 1 s, and computeScroll after each round moves
        // the drawer's scroller one step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void menuButtonTogglesDrawerAndBackClosesIt() {
        MainActivity activity = startHome();
        activity.btn_menu.performClick();
        settle(activity.drawer);
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open must close the drawer rather than finish the activity.
        activity.onBackPressed();
        settle(activity.drawer);
        assertFalse(activity.drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void seeAllOpensTrending() {
        MainActivity activity = startHome();
        activity.findViewById(R.id.btnMoreTrending).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tutorialEntryOpensTheTutorialWhoseBackArrowCloses() {
        MainActivity activity = startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.menu_mult_player_tut).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        TotuorialActivity tutorial = Robolectric.buildActivity(TotuorialActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.tutorial), tutorial.mToolbar.getTitle().toString());
        // The toolbar's back arrow is an ImageButton child, so every ImageButton child is clicked,
        // and the tutorial must then be finishing.
        for (int i = 0; i < tutorial.mToolbar.getChildCount(); i++) {
            if (tutorial.mToolbar.getChildAt(i) instanceof ImageButton) {
                tutorial.mToolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(tutorial.isFinishing());
    }
}
