/*
 * Unit tests of AppUtils helpers: duration text, finding a downloaded song by its file name,
 * deleting a song's file and media store row with success or failure reported, and the ranges of
 * the random draws. setUp starts AppHost before each test, so the application context is ready.
 */
package com.music.downloader.mp3.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.listener.DeleteFileListenner;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void convertDurationShowsHoursOnlyFromAnHourOn() {
        // 5,000 ms gives 0:05, and the minutes have no leading zero without hours. 3,725,000 ms is
        // 1 h 2 min 5 s, and the minutes become two digits once hours are shown.
        assertEquals("0:05", AppUtils.convertDuration(5_000));
        assertEquals("3:45", AppUtils.convertDuration(225_000));
        assertEquals("1:02:05", AppUtils.convertDuration(3_725_000));
    }

    /** The name must be the one DownloadMp3Service.addToQueeDownload gives the file. */
    @Test
    public void downloadedSongIsFoundUnderTheServiceFileName() throws Exception {
        assertTrue(AppUtils.outputPath(AppHost.app()).endsWith("/Jamendo Song"));
        assertTrue(new File(AppUtils.outputPath(AppHost.app())).isDirectory());
        File folder = new File(AppHost.app().getCacheDir(), "music");
        folder.mkdirs();
        // Points the download location preference at a cache folder, so isMusicDownloaded looks
        // there and not in the default folder.
        PreferenceUtils.getInstance(AppHost.app()).putString("PREF_LOCATION_DOWNLOAD", folder.getPath());
        VideoFromSearch video = new VideoFromSearch(0, "id", "AC/DC: Back (Live) #1 100%", "", "", "", "", "", "3:45", false, 0);
        assertFalse(AppUtils.isMusicDownloaded(AppHost.app(), video));
        // The title loses its slash, colon, parentheses, hash and percent sign but keeps its
        // spaces; it then gets the Jmd- prefix and the .webm extension.
        new File(folder, "Jmd-ACDC Back Live 1 100.webm").createNewFile();
        assertTrue(AppUtils.isMusicDownloaded(AppHost.app(), video));
    }

    @Test
    public void deleteRemovesFileAndMediaStoreRowAndReports() throws Exception {
        File file = new File(AppHost.app().getCacheDir(), "song.mp3");
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "song.mp3");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        // The id of the inserted row becomes the song's id below, which ties the Song to this
        // media store row.
        Uri row = AppHost.app().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        List<String> calls = new ArrayList<>();
        DeleteFileListenner listener = new DeleteFileListenner() {
            @Override
            public void onDeleteSuccess(int pos) {
                calls.add("success " + pos);
            }

            @Override
            public void onDeleteFailed(int pos) {
                calls.add("failed " + pos);
            }
        };
        Song song = new Song(ContentUris.parseId(row), "Song", "Artist", "Album", "1000", file.getPath());
        AppUtils.deleteFile(AppHost.app(), song, 3, listener);
        // The same song is deleted again after its file and row are gone; the listener must report
        // failure with position 4, after success with 3.
        AppUtils.deleteFile(AppHost.app(), song, 4, listener);
        assertFalse(file.exists());
        // A query on the row URI finds nothing, so the media store row was removed as well as the
        // file.
        assertEquals(0, AppHost.app().getContentResolver().query(row, null, null, null, null).getCount());
        assertEquals("[success 3, failed 4]", calls.toString());
    }

    /** AppConstants.randomThumb passes size - 1, so the bound itself must come out. */
    @Test
    public void randomDrawsCoverTheirWholeRange() {
        Set<Integer> numbers = new HashSet<>();
        // 500 draws make it practically impossible to miss a value, so fewer than 3 distinct
        // results means one end of the range is never drawn.
        for (int i = 0; i < 500; i++) {
            numbers.add(AppUtils.getRandomNumber(2));
            int ads = AppUtils.randomAds();
            // Every draw is checked, so 1 and 100 are both allowed and nothing outside that range
            // is.
            assertTrue(ads >= 1 && ads <= 100);
        }
        assertEquals(3, numbers.size());
    }
}
