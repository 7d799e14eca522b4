/*
 * Checks the downloading page of the download manager against the SQLite download queue and the
 * hosted download service. It covers the refresh button for a leftover item, the waiting list
 * after an offline finish, row heights while scrolling, and the folder action. Each test fills the
 * queue through DownloadDao before opening DownloadManagerActivity, so the page reads that state
 * on its first load. Downloads run in the hosted DownloadMp3Service, and the tests wait for their
 * output files to appear.
 */
package com.music.downloader.mp3.player.ui.fragment.downloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.database.DownloadDao;
import com.music.downloader.mp3.player.database.SqliteDownloadHelper;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.DownloadMp3ServiceTest;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;
import com.music.downloader.mp3.player.ui.activity.download.DownloadManagerActivity;
import com.music.downloader.mp3.player.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.stream.Collectors;

import standin.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class DownloadingFragmentTest {
    /**
     * The hosted download service whose output state the tests wait on.
     */
    private DownloadMp3Service service;
    /**
     * A DAO over its own SqliteDownloadHelper, used to seed and read the waiting downloads.
     */
    private DownloadDao queue;

    @Before
    public void setUp() {
        AppHost.start();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        service = AppHost.host(DownloadMp3Service.class);
        queue = new DownloadDao(new SqliteDownloadHelper(AppHost.app()));
    }

    @Test
    public void refreshShowsWhileAnItemIsInProgressAndRestartsIt() {
        // the item an earlier process left in progress
        Catalogue.Video song = AppHost.catalogue().videos.get(5);
        // Seeded straight into the table rather than through the service, so no download has
        // started it.
        queue.insertWaitingDownload(DownloadMp3ServiceTest.video(song));
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        AppHost.pump();
        // Page 0 of the manager's adapter is the downloading page.
        DownloadingFragment downloading = (DownloadingFragment) activity.adapter.getItem(0);
        assertEquals(View.VISIBLE, downloading.btnRestart.getVisibility());

        downloading.btnRestart.performClick();
        // the item downloads again; with the queue empty the service hides Refresh
        AppHost.idleUntil(() -> DownloadMp3ServiceTest.file(song).exists() && queue.getAllWaittingDownload().isEmpty()
                && downloading.btnRestart.getVisibility() == View.GONE);
    }

    @Test
    public void reopensListingTheWaitingSongAfterAnOfflineFinish() {
        Catalogue.Video first = AppHost.catalogue().videos.get(6), waiting = AppHost.catalogue().videos.get(7);
        queue.insertWaitingDownload(DownloadMp3ServiceTest.video(first));
        // The second song is queued through DownloadMp3ServiceTest, so it waits behind the first.
        DownloadMp3ServiceTest.queue(waiting);
        AppHost.idleUntil(() -> DownloadMp3ServiceTest.file(first).exists());
        // the network goes away while the first is written; it is saved and the other waits
        shadowOf((ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A null mFileOutput marks that the first file has been closed.
        AppHost.idleUntil(() -> service.mFileOutput == null);

        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        AppHost.pump();
        DownloadingFragment downloading = (DownloadingFragment) activity.adapter.getItem(0);
        // Only the waiting song is listed; the finished first song is no longer among the waiting
        // ones.
        assertEquals(Collections.singletonList(waiting.id), downloading.adapterWaitting.lst.stream().map(v -> v.videoId).collect(Collectors.toList()));
    }

    @Test
    public void everyWaitingSongTakesItsRowWhileTheListScrolls() {
        // Twenty queued songs, more than fit on screen, so scrolling recycles rows.
        for (int i = 0; i < 20; i++) {
            queue.insertWaitingDownload(DownloadMp3ServiceTest.video(AppHost.catalogue().videos.get(i)));
        }
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        AppHost.pump();
        RecyclerView list = ((DownloadingFragment) activity.adapter.getItem(0)).rv_waiting;
        for (int step = 0; step < 10; step++) {
            // Ten steps of 200 pixels, 2000 in all, with a pump after each so new rows are bound
            // and laid out.
            list.scrollBy(0, 200);
            AppHost.pump();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Every visible row must have height; only position 0 is exempt from the check.
                assertTrue(list.getChildAdapterPosition(row) == 0 || row.getHeight() > 0);
            }
        }
    }

    @Test
    public void folderActionShowsTheDownloadFolderAndOpensItsSongs() {
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        AppHost.pump();
        // performIdentifierAction runs the menu item as a tap would.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_folder, 0);
        String text = ((TextView) activity.dialog.findViewById(R.id.des_text)).getText().toString();
        // The dialog text must end with a newline followed by the path AppUtils.outputPath gives
        // for this activity.
        assertTrue(text.endsWith("\n" + AppUtils.outputPath(activity)));
        activity.dialog.findViewById(R.id.ok_button).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it consumed, since captured locals
        // must be effectively final.
        AppHost.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ListSongActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
