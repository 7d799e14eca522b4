/*
 * Seeds three songs and opens ActivityFolder, whose folders are named after the directory that
 * directly holds each song. Tapping the "Music" folder starts ListSongActivity, and the test
 * replays that intent. Only songs directly in that folder are counted. A Folder built by hand that
 * matches no seeded song must show a count of zero.
 */
package com.music.downloader.mp3.player.ui.activity.folder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.MediaStoreStandIn;
import com.music.downloader.mp3.player.model.Folder;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityFolderTest {
    @Test
    public void aFolderOpensWithTheSongsDirectlyInIt() {
        AppHost.start();
        AppHost.host(MusicPlayerService.class);
        MediaStoreStandIn.addSongs(new String[]{"Blue Sky", "Ann", "Day", "/sdcard/Music/blue.mp3"},
                new String[]{"Red Moon", "Bob", "Night", "/sdcard/Music/Live/red.mp3"},
                new String[]{"Green", "Cy", "Day", "/sdcard/Music/green.mp3"});
        ActivityFolder folders = Robolectric.buildActivity(ActivityFolder.class).setup().get();
        AppHost.idleUntil(() -> folders.rv_folder.findViewHolderForAdapterPosition(1) != null);
        // red.mp3 sits in Music/Live, so it gives the folder "Live", while blue and green give
        // "Music"; the expected order is Live, then Music.
        assertEquals(Arrays.asList("Live", "Music"), folders.adapter.names);

        folders.rv_folder.findViewHolderForAdapterPosition(1).itemView.performClick();
        ListSongActivity songs = Robolectric.buildActivity(ListSongActivity.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        AppHost.idleUntil(() -> songs.tv_countSong.length() > 0);
        assertEquals("Music", songs.tv_title.getText().toString());
        // Only blue.mp3 and green.mp3 sit directly in Music, so red.mp3 in the subfolder is left
        // out and the count is 2.
        assertEquals("2 songs", songs.tv_countSong.getText().toString());

        // DownloadManagerActivity's stand-in for a download folder that holds no songs
        Intent empty = new Intent(AppHost.app(), ListSongActivity.class).putExtra("folder_extra", new Folder("Jamendo Song", 0, "", -1));
        ListSongActivity none = Robolectric.buildActivity(ListSongActivity.class, empty).setup().get();
        AppHost.idleUntil(() -> none.tv_countSong.length() > 0);
        assertEquals("0 songs", none.tv_countSong.getText().toString());
    }
}
