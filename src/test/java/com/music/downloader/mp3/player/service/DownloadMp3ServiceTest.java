/*
 * Runs DownloadMp3Service from queue to finished file. A song is queued with the intent action
 * that the player's download button sends. The service fetches its audio from StandInServer,
 * writes it under AppUtils.outputPath as an m4a file and removes it from the waiting queue. Tests
 * also seed that queue through DownloadDao.insertWaitingDownload to act as items left from
 * earlier. They then wait with AppHost.idleUntil for the file, its MediaStore row or an empty
 * queue. StandInServer.hold pauses a song's audio so a test can act while that download is still
 * running.
 */
package com.music.downloader.mp3.player.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.database.DownloadDao;
import com.music.downloader.mp3.player.database.SqliteDownloadHelper;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;
import com.music.downloader.mp3.player.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.Catalogue;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadMp3ServiceTest {
    private final Catalogue catalogue = AppHost.catalogue();
    private DownloadDao queue;

    @Before
    public void setUp() {
        AppHost.start();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // This DownloadDao opens the app's SqliteDownloadHelper, which gives the tests the
        // waiting-download table the service drains, so they can both seed items and watch them
        // leave.
        queue = new DownloadDao(new SqliteDownloadHelper(AppHost.app()));
    }

    /** As PlayerActivity's download button sends it. */
    public static void queue(Catalogue.Video v) {
        // The action string and the "Extra_video" key must match what the service reads, or the
        // intent is ignored.
        AppHost.app().startService(new Intent(AppHost.app(), DownloadMp3Service.class)
                .setAction("com.gspro.musicdownloader.action.addqueedownload")
                .putExtra("Extra_video", video(v)));
    }

    public static VideoFromSearch video(Catalogue.Video v) {
        // Only the id, title, channel, duration and a drawable are filled, and every other text
        // field is null, which is all the service needs here.
        return new VideoFromSearch(0, v.id, v.title, null, null, null, v.channel, null, v.duration, false, R.drawable.image1);
    }

    public static File file(Catalogue.Video v) {
        // The expected output path is "Jmd-" plus the title plus ".m4a" in the app's output
        // folder, and assertions compare against it.
        return new File(AppUtils.outputPath(AppHost.app()), "Jmd-" + v.title + ".m4a");
    }

    /**
     * Returns the (skip + 1)th catalogue video whose audio flag equals audio; for example
     * withAudio(true, 2) passes two songs with audio and returns the third. Each test uses its own
     * skip values, so no two tests write the same file. An AssertionError is thrown when the
     * catalogue has too few matches.
     */
    private Catalogue.Video withAudio(boolean audio, int skip) {
        for (Catalogue.Video v : catalogue.videos) {
            if (v.audio == audio && skip-- == 0) {
                return v;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void queuedSongEndsAsFileWithTheServedBytesAndLeavesTheQueue() throws Exception {
        Catalogue.Video song = withAudio(true, 0);
        queue(song);
        AppHost.idleUntil(() -> file(song).exists() && queue.getAllWaittingDownload().isEmpty());
        assertArrayEquals(catalogue.audio(song.id), Files.readAllBytes(file(song).toPath()));
    }

    @Test
    public void itemWithoutAudioIsDroppedAndTheNextGoesOn() throws Exception {
        // The order is done, then silent, then next: the service must drop the item without audio
        // and still finish the songs on either side of it.
        Catalogue.Video done = withAudio(true, 1), silent = withAudio(false, 0), next = withAudio(true, 2);
        // the queue a player left earlier: a song, then one without audio
        queue.insertWaitingDownload(video(done));
        queue.insertWaitingDownload(video(silent));
        queue(next);
        AppHost.idleUntil(() -> file(next).exists() && queue.getAllWaittingDownload().isEmpty());
        assertArrayEquals(catalogue.audio(next.id), Files.readAllBytes(file(next).toPath()));
        // the dropped item takes no finished song with it
        assertTrue(file(done).exists());
    }

    @Test
    public void aSongQueuedWhileTheFirstIsLookedUpFollowsIt() throws Exception {
        Catalogue.Video first = withAudio(true, 3), second = withAudio(true, 4);
        DownloadMp3Service service = AppHost.host(DownloadMp3Service.class);
        queue(first);
        // mFileOutput is set once the first song's output is chosen, which marks the end of its
        // lookup.
        AppHost.idleUntil(() -> service.mFileOutput != null);
        // The downloader writes the file while the main looper's clock stands still, so the second
        // tap comes before the first download's progress is heard, and the progress before the
        // second lookup's answer.
        for (int i = 0; i < 1000 && !file(first).exists(); i++) {
            AppHost.pump();
            Thread.sleep(10);
        }
        queue(second);
        AppHost.pump();
        // Moving the clock 100 ms runs main-looper work that was posted with a delay after the
        // second song was queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.idleUntil(() -> inMediaStore(first) && inMediaStore(second) && queue.getAllWaittingDownload().isEmpty());
        assertTrue(file(first).exists() && file(second).exists());
        assertFalse(service.isDownload);
    }

    /** As the downloading screen's stop button sends it. */
    @Test
    public void aStoppedSongIsNotSavedAndTheNextGoesOn() {
        Catalogue.Video stopped = withAudio(true, 5), next = withAudio(true, 6);
        AppHost.host(DownloadMp3Service.class);
        // The stopped song's audio is held halfway, so the stop intent arrives while its transfer
        // is still open.
        StandInServer.hold(stopped.id, true);
        queue.insertWaitingDownload(video(stopped));
        queue(next);
        // stopped while its audio is on the way
        AppHost.idleUntil(() -> StandInServer.asked(stopped.id));
        AppHost.app().startService(new Intent(AppHost.app(), DownloadMp3Service.class).setAction("com.gspro.musicdownloader.action.stopdownload"));
        AppHost.pump();
        // The hold is released only after the stop has been handled, and the end check shows that
        // the finished transfer left no file.
        StandInServer.hold(stopped.id, false);
        AppHost.idleUntil(() -> inMediaStore(next) && queue.getAllWaittingDownload().isEmpty());
        assertFalse(file(stopped).exists());
    }

    @Test
    public void eachSongDownloadsInTheForegroundWhichTheServiceLeavesWhenItIsDone() {
        Catalogue.Video first = withAudio(true, 7), second = withAudio(true, 8);
        DownloadMp3Service service = AppHost.host(DownloadMp3Service.class);
        // the second song's audio waits halfway, so its download is still running when looked at
        StandInServer.hold(second.id, true);
        queue.insertWaitingDownload(video(first));
        queue(second);
        AppHost.idleUntil(() -> inMediaStore(first));
        // Between songs the service must have left the foreground. The next wait expects it to
        // return while the held second song downloads and to leave again once that song is in
        // MediaStore.
        assertTrue(shadowOf(service).isForegroundStopped());
        AppHost.idleUntil(() -> StandInServer.asked(second.id) && !shadowOf(service).isForegroundStopped());
        StandInServer.hold(second.id, false);
        AppHost.idleUntil(() -> inMediaStore(second) && shadowOf(service).isForegroundStopped());
    }

    @Test
    public void aServiceCreatedAgainTakesNoFinishedSongUpAgain() {
        Catalogue.Video song = withAudio(true, 9);
        DownloadMp3Service service = AppHost.host(DownloadMp3Service.class);
        queue(song);
        AppHost.idleUntil(() -> inMediaStore(song) && queue.getAllWaittingDownload().isEmpty());
        // onDestroy is called directly, then a fresh service is created. A null mFileOutput shows
        // that the new instance found no finished song to download again.
        service.onDestroy();
        DownloadMp3Service again = Robolectric.buildService(DownloadMp3Service.class).create().get();
        AppHost.pump();
        assertNull(again.mFileOutput);
    }

    @Test
    public void aSongQueuedWithoutPhoneAccessOpensThePermissionScreen() {
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        queue(withAudio(true, 10));
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes the intent it returns.
        AppHost.idleUntil(() -> (next[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null);
        assertEquals(PermissionActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private static boolean inMediaStore(Catalogue.Video v) {
        // Queries MediaStore audio for a row whose DATA column equals the expected file path;
        // try-with-resources closes the cursor.
        try (Cursor cursor = AppHost.app().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.DATA + "=?", new String[]{file(v).getPath()}, null)) {
            return cursor.getCount() > 0;
        }
    }
}
