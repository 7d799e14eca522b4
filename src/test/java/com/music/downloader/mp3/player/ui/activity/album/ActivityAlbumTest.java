/*
 * Seeds MediaStoreStandIn with three songs, each given as title, artist, album and path, two of
 * them in the album "Day". The test opens ActivityAlbum and replays the intent that tapping the
 * first album starts, which opens ListSongActivity. It then plays everything in that list. The
 * service must receive exactly that list, and PlayerActivity must be started.
 */
package com.music.downloader.mp3.player.ui.activity.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.MediaStoreStandIn;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityAlbumTest {
    @Test
    public void anAlbumListsItsSongsWhichPlayAll() {
        AppHost.start();
        MusicPlayerService service = AppHost.host(MusicPlayerService.class);
        MediaStoreStandIn.addSongs(new String[]{"Blue Sky", "Ann", "Day", "/sdcard/Music/blue.mp3"},
                new String[]{"Red Moon", "Bob", "Night", "/sdcard/Music/red.mp3"},
                new String[]{"Green", "Cy", "Day", "/sdcard/Other/green.mp3"});
        ActivityAlbum albums = Robolectric.buildActivity(ActivityAlbum.class).setup().get();
        // Waiting for the row at position 1 makes sure both albums are bound before the counts are
        // read.
        AppHost.idleUntil(() -> albums.rv_album.findViewHolderForAdapterPosition(1) != null);
        assertEquals("2 Albums", albums.tv_count_album.getText().toString());
        // Row 0 is "Day", which holds Blue Sky and Green, so its detail reads "2 songs".
        assertEquals("2 songs", albums.adapter.details.get(0));

        albums.rv_album.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListSongActivity songs = Robolectric.buildActivity(ListSongActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        AppHost.idleUntil(() -> songs.listSong.size() == 2);
        assertEquals("Day", songs.tv_title.getText().toString());
        // Within the album, Green comes second after Blue Sky.
        assertEquals("Green", songs.listSong.get(1).title);
        songs.btnPlayAll.performClick();
        // Play all must hand the service a list equal to the one on screen.
        assertEquals(songs.listSong, service.getListAudio());
        assertEquals(PlayerActivity.class.getName(), shadowOf(songs).getNextStartedActivity().getComponent().getClassName());
    }
}
