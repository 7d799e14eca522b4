/*
 * Tests how MusicPlayerService orders songs, reacts to its notification buttons and plays online
 * items. playList registers three 10-second media files with AppHost.media, hands them to the
 * service starting at pos and sends the offline-player action. send starts the service with an
 * action and pumps the looper, so the action is handled before the next assertion. finishSong
 * moves the main looper clock past a song's length, so playback completes and the service picks
 * the next song from the loop and shuffle preferences.
 */
package com.music.downloader.mp3.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.bus.StopService;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import standin.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceTest {
    private MusicPlayerService service;

    @Before
    public void setUp() {
        AppHost.start();
        service = AppHost.host(MusicPlayerService.class);
    }

    /** Three 10 s songs, started at pos the way the library screen starts them. */
    public static void playList(MusicPlayerService service, int pos) {
        ArrayList<Song> songs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // AppHost.media gives each path a length of 10_000 ms, the same as the "10000"
            // duration stored in the Song.
            AppHost.media("/music/" + i + ".mp3", 10_000);
            songs.add(new Song(i, "Song " + i, "Artist", "Album", "10000", "/music/" + i + ".mp3"));
        }
        service.setListMusic(songs, pos);
        service.stopSong();
        send("com.gspro.musicdownloader.ACTION.SETDATAOFFLINEPLAYER");
    }

    public static void send(String action) {
        AppHost.app().startService(new Intent(AppHost.app(), MusicPlayerService.class).setAction(action));
        AppHost.pump();
    }

    private void assertPlaying(int song) {
        // The shadow player's data source must be the song's path, and the player must be playing.
        assertEquals(DataSource.toDataSource("/music/" + song + ".mp3"), shadowOf(service.mediaPlayer).getDataSource());
        assertTrue(service.mediaPlayer.isPlaying());
    }

    private void finishSong() {
        // 10_100 ms is 100 ms past the end of a 10-second song, enough for the completion callback
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_100));
    }

    @Test
    public void loopAndShuffleChooseTheSongAfterTheEnd() {
        PreferenceUtils prefs = PreferenceUtils.getInstance(AppHost.app());
        playList(service, 2);
        // With loop set to 999, the end of the last song (position 2) wraps to song 0.
        prefs.putInt("com.gspro.musicdownloader.action.loop_music", 999);
        finishSong();
        assertPlaying(0);
        // With loop set to 1, the end of song 0 plays song 0 again.
        prefs.putInt("com.gspro.musicdownloader.action.loop_music", 1);
        finishSong();
        assertPlaying(0);
        // With loop set to 0, prive from song 0 goes back to song 2, and the end of that last song
        // stops playback and leaves the position at 2.
        prefs.putInt("com.gspro.musicdownloader.action.loop_music", 0);
        send("com.gspro.musicdownloader.action.prive");
        assertPlaying(2);
        finishSong();
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals(2, service.getSongPos());

        prefs.putBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC", true);
        // With shuffle on, each of ten next actions must land on a position other than the current
        // one.
        for (int i = 0; i < 10; i++) {
            int before = service.getSongPos();
            send("com.gspro.musicdownloader.action.next");
            assertNotEquals(before, service.getSongPos());
        }
    }

    @Test
    public void notificationButtonsReachTheService() throws Exception {
        playList(service, 0);
        // The notification's actions are used by index: 2 plays the next song, 1 toggles play and
        // pause and its title changes between "Pause" and "Play", and 3 stops and posts a sticky
        // StopService event with stop set to true.
        shadowOf(service).getLastForegroundNotification().actions[2].actionIntent.send();
        AppHost.pump();
        assertPlaying(1);
        assertEquals("Pause", shadowOf(service).getLastForegroundNotification().actions[1].title.toString());

        shadowOf(service).getLastForegroundNotification().actions[1].actionIntent.send();
        AppHost.pump();
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals("Play", shadowOf(service).getLastForegroundNotification().actions[1].title.toString());

        shadowOf(service).getLastForegroundNotification().actions[3].actionIntent.send();
        AppHost.pump();
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(EventBus.getDefault().getStickyEvent(StopService.class).stop);
    }

    @Test
    public void onlineItemPlaysFromTheStandInUrl() {
        // This catalogue video is expected to fail: the service shows the "Cannot play this song"
        // toast and the notification keeps its Play action.
        Catalogue.Video mute = AppHost.catalogue().video("FkM_R5Kjp1v");
        playOnline(mute);
        AppHost.idleUntil(() -> !service.loading);
        assertEquals("Cannot play this song", ShadowToast.getTextOfLatestToast());
        assertEquals("Play", shadowOf(service).getLastForegroundNotification().actions[1].title.toString());

        Catalogue.Video video = AppHost.catalogue().videos.get(0);
        playOnline(video);
        AppHost.idleUntil(() -> service.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(Catalogue.audioUrl(video.id)), shadowOf(service.mediaPlayer).getDataSource());
        // The test expects position 1 once the second online item is playing.
        assertEquals(1, service.getSongPos());
    }

    private void playOnline(Catalogue.Video video) {
        String action = "com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER";
        // The VideoFromSearch is put under an extra keyed by the action string itself.
        AppHost.app().startService(new Intent(AppHost.app(), MusicPlayerService.class).setAction(action)
                .putExtra(action, new VideoFromSearch(0, video.id, video.title, "", "", "", video.channel, "", video.duration, false, 0)));
    }
}
