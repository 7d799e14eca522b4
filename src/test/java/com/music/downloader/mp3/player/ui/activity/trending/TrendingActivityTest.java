/*
 * Checks the trending screen: tapping a country loads its chart, a tapped song goes to the player
 * service and opens the player, and with no network a tap only shows a toast. Expected chart
 * titles come from MainActivityTest.chart applied to the country's trend key, so the list is
 * compared with the source it is loaded from.
 */
package com.music.downloader.mp3.player.ui.activity.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.activity.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrendingActivityTest {
    @Test
    public void countryTapListsItsChartAndATappedSongPlaysInThePlayer() throws Exception {
        AppHost.start();
        MusicPlayerService service = AppHost.host(MusicPlayerService.class);
        TrendingActivity activity = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        // Waits for the first chart, so that a later change to the list comes from the country
        // tap.
        AppHost.idleUntil(() -> !activity.listTrending.isEmpty());

        int japan = 67;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled to position 67 and pumped before the holder is fetched.
        activity.rvNation.scrollToPosition(japan);
        AppHost.pump();
        activity.rvNation.findViewHolderForAdapterPosition(japan).itemView.performClick();
        List<String> expected = MainActivityTest.chart(activity.lstLocal.get(japan).getYoutubeTrend());
        // Also waits for child views, because the tap below needs row 2 laid out.
        AppHost.idleUntil(() -> MainActivityTest.titles(activity.listTrending).equals(expected)
                && activity.rvTrending.getChildCount() > 0);

        activity.rvTrending.getChildAt(2).performClick();
        AppHost.pump();
        // The service must be playing row 2's video.
        assertEquals(activity.listTrending.get(2).videoId, service.getCurrentOnline().videoId);
        AppHost.idleUntil(() -> !service.loading);
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOfflineTapShowsTheToastAndStartsNothing() {
        AppHost.start();
        TrendingActivity activity = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        AppHost.idleUntil(() -> activity.rvTrending.getChildCount() > 0);
        // The network is removed only after the list has loaded, so the tap is the first step that
        // sees no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.rvTrending.getChildAt(0).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Neither an activity nor a service is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }
}
