/*
 * Checks the local songs screen: the count of songs found in the media store, a search over them,
 * and a tapped result that sets the offline player list and opens the player. Both songs are added
 * before the screen is built, so its first load sees them. The progress bar turning GONE marks
 * that load as done.
 */
package com.music.downloader.mp3.player.ui.activity.song;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.MediaStoreStandIn;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySongTest {
    @Test
    public void showsTheSongsAndItsSearchFindsOneThatPlays() {
        AppHost.start();
        MusicPlayerService service = AppHost.host(MusicPlayerService.class);
        MediaStoreStandIn.addSongs(new String[]{"Blue Sky", "Ann", "Day", "/sdcard/Music/blue.mp3"},
                new String[]{"Red Moon", "Bob", "Night", "/sdcard/Music/red.mp3"});
        ActivitySong activity = Robolectric.buildActivity(ActivitySong.class).setup().get();
        AppHost.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals("2 songs", activity.tv_count_song_frgSong.getText().toString());

        // "moon" matches the title "Red Moon", so letter case is ignored and one row is expected.
        activity.edtSearch.setText("moon");
        AppHost.idleUntil(() -> activity.rvSearch.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, activity.searchAdapter.getItemCount());
        activity.rvSearch.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the player service with the offline data action and puts the tapped song
        // first in its list.
        assertEquals("com.gspro.musicdownloader.ACTION.SETDATAOFFLINEPLAYER",
                shadowOf(AppHost.app()).getNextStartedService().getAction());
        assertEquals("Red Moon", service.getListAudio().get(0).title);
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A query that matches nothing shows the empty text and hides the search list.
        activity.edtSearch.setText("zzz");
        AppHost.idleUntil(() -> activity.tvEmptySearch.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.rvSearch.getVisibility());
    }
}
