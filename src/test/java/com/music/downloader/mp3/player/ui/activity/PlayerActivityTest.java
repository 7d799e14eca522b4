/*
 * Checks PlayerActivity against a running MusicPlayerService. setUp grants storage and phone
 * permissions, hosts both services, starts MusicPlayerServiceTest's three-song list at song 0 and
 * builds the activity, so every test begins with Song 0 playing. click performs a click and then
 * pumps the looper, so the service and the activity have reacted before each assertion. The tests
 * cover the transport buttons, the seek bar, the loop and shuffle preferences, the favourites
 * database and the bottom navigation.
 */
package com.music.downloader.mp3.player.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.database.SongListDao;
import com.music.downloader.mp3.player.database.SongListSqliteHelper;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.service.MusicPlayerServiceTest;
import com.music.downloader.mp3.player.ui.dialog.DialogTooltipHeadphone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private MusicPlayerService service;
    private PlayerActivity activity;

    @Before
    public void setUp() {
        AppHost.start();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        service = AppHost.host(MusicPlayerService.class);
        AppHost.host(DownloadMp3Service.class);
        MusicPlayerServiceTest.playList(service, 0);
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        AppHost.pump();
    }

    private void click(View view) {
        view.performClick();
        AppHost.pump();
    }

    @Test
    public void localListPlaysAndTheControlsMoveThroughIt() {
        assertEquals("Song 0", activity.tv_name.getText().toString());
        click(activity.btn_NextBig);
        assertEquals("Song 1", activity.tv_name.getText().toString());
        assertEquals("/music/1.mp3", service.getCurentSong().mSongPath);
        click(activity.btn_priveBig);
        assertEquals("Song 0", activity.tv_name.getText().toString());
        assertTrue(service.mediaPlayer.isPlaying());

        // The seek bar listener is called directly with fromUser set to true, and the service must
        // seek its player to 4000 ms, which lies inside the 10-second song.
        shadowOf(activity.seekBarSmall).getOnSeekBarChangeListener().onProgressChanged(activity.seekBarSmall, 4000, true);
        AppHost.pump();
        assertEquals(4000, service.mediaPlayer.getCurrentPosition());

        click(activity.btn_playPause);
        assertFalse(service.mediaPlayer.isPlaying());
        click(activity.btn_loop);
        // One click on loop stores 999, the value that MusicPlayerServiceTest shows wrapping from
        // the last song to the first.
        assertEquals(999, activity.preferenceUtils.getInt("com.gspro.musicdownloader.action.loop_music"));
        click(activity.btn_shuffle);
        assertTrue(activity.preferenceUtils.getBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC"));
        click(activity.btnBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouriteOnAndOffReachTheDatabase() {
        // The DAO opens the "DEFAULT_FAVORITEDOWNLOAD" database, the same one the favourite button
        // writes to, so the test reads what the activity stored.
        SongListDao dao = new SongListDao(new SongListSqliteHelper(activity, "DEFAULT_FAVORITEDOWNLOAD"));
        click(activity.btnFavorite);
        assertEquals("/music/0.mp3", dao.getAllFavoriteSong().get(0).mSongPath);
        // Inserting the current song a second time returns -1, so a song is stored as a favourite
        // at most once.
        assertEquals(-1, dao.insertFavoriteSong(service.getCurentSong()));
        click(activity.btnFavorite);
        assertTrue(dao.getAllFavoriteSong().isEmpty());
    }

    @Test
    public void navigationOpensTheBassPageAndTheHeadphoneTipOnce() {
        // R.id.last must show page 2 and R.id.bass page 1, and the headphone tooltip must be shown
        // exactly once across these selections.
        activity.navigation.setSelectedItemId(R.id.last);
        AppHost.pump();
        assertEquals(2, activity.pagerControl.getCurrentItem());
        activity.navigation.setSelectedItemId(R.id.bass);
        AppHost.pump();
        assertEquals(1, activity.pagerControl.getCurrentItem());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogTooltipHeadphone).count());
    }
}
