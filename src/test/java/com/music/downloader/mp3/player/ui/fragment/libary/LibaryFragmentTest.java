/*
 * Robolectric tests of the library tab on the download manager screen. The first test downloads
 * two catalogue songs through the hosted download service, checks that they appear as rows with a
 * matching count label, deletes one through its row menu and plays the other. The second test lets
 * the player service never bind and checks that tapping a row does nothing while its menu still
 * opens. Both tests start AppHost and grant the permissions before they host the services and
 * build the activity, and they pump after each step that posts work.
 */
package com.music.downloader.mp3.player.ui.fragment.libary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.MediaStoreStandIn;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.DownloadMp3ServiceTest;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.download.DownloadManagerActivity;
import com.music.downloader.mp3.player.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LibaryFragmentTest {
    @Test
    public void downloadedSongsShowInTheLibraryTabAndDeleteFromThere() {
        AppHost.start();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppHost.host(DownloadMp3Service.class);
        MusicPlayerService player = AppHost.host(MusicPlayerService.class);
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        // Page 1 is the library tab; the getItem(1) cast below relies on the same index.
        activity.viewPager.setCurrentItem(1);
        AppHost.pump();
        LibaryFragment library = (LibaryFragment) activity.adapter.getItem(1);
        // Nothing has been downloaded yet, so only the empty view shows.
        assertEquals(View.VISIBLE, library.empy_view.getVisibility());

        DownloadMp3ServiceTest.queue(AppHost.catalogue().videos.get(0));
        DownloadMp3ServiceTest.queue(AppHost.catalogue().videos.get(1));
        // Waits until both queued downloads have finished and been laid out as rows, rather than
        // pumping a fixed number of times.
        AppHost.idleUntil(() -> library.rv_musicLocal.getChildCount() == 2);
        assertEquals("2 " + activity.getString(R.string.songs), library.tv_countsong.getText().toString());
        // The first row's file is checked on disk after the delete, and the second row's path is
        // compared with the song that plays at the end.
        File deleted = new File(library.lstAudio.get(0).mSongPath);
        String kept = library.lstAudio.get(1).mSongPath;

        library.rv_musicLocal.getChildAt(0).findViewById(R.id.btn_more).performClick();
        View popup = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        // Handles both popup layouts: the list may be the content view itself or the first child
        // of a wrapper.
        ListView menu = popup instanceof ListView ? (ListView) popup : (ListView) ((ViewGroup) popup).getChildAt(0);
        // Menu position 3 is the entry that opens the delete dialog clicked on the next line.
        menu.performItemClick(null, 3, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        AppHost.pump();
        assertFalse(deleted.exists());
        // Both the file and the count follow the delete: 2 songs become 1.
        assertEquals("1 " + activity.getString(R.string.songs), library.tv_countsong.getText().toString());

        // the remaining row plays its own song
        library.rv_musicLocal.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.pump();
        // The row now at position 0 must play the kept song and not the deleted one.
        assertEquals(kept, player.getCurentSong().mSongPath);
    }

    /** Until the player service connects, a tap on a song does nothing and its menu still opens. */
    @Test
    public void tapsBeforeThePlayerConnectsLeaveTheLibraryWorking() {
        AppHost.start();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppHost.host(DownloadMp3Service.class);
        // Binding to MusicPlayerService now fails, so the fragment never gets a player.
        shadowOf(AppHost.app()).declareComponentUnbindable(new ComponentName(AppHost.app(), MusicPlayerService.class));
        MediaStoreStandIn.addSongs(new String[]{"Song", "Artist", "Album", AppUtils.outputPath(AppHost.app()) + "/Jmd-Song.m4a"});
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        AppHost.pump();
        // Moves the main looper's clock forward one second so that delayed posts run and the row
        // exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LibaryFragment library = (LibaryFragment) activity.adapter.getItem(1);
        View row = library.rv_musicLocal.getChildAt(0);
        row.performClick();
        // With no player, the row tap must not start any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        row.findViewById(R.id.btn_more).performClick();
        assertTrue(shadowOf(AppHost.app()).getLatestPopupWindow().isShowing());
    }
}
