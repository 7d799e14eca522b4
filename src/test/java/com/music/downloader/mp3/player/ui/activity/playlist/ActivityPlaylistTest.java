/*
 * Checks the playlist screen through its dialogs: creating, renaming and deleting a playlist, and
 * adding a song to one from the song list. The dialog helpers pump the main looper, take the
 * latest dialog from ShadowDialog and confirm it with the positive button, so each step acts on
 * the dialog the previous click opened. Rows are fetched only after AppHost has run the looper
 * until the RecyclerView has laid them out.
 */
package com.music.downloader.mp3.player.ui.activity.playlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.MediaStoreStandIn;
import com.music.downloader.mp3.player.adapter.LibraryAdapter;
import com.music.downloader.mp3.player.adapter.LocalSongAdapter;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;
import com.music.downloader.mp3.player.ui.activity.song.ActivitySong;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlaylistTest {
    @Test
    public void aNewPlaylistAppearsAndTakesASong() {
        AppHost.start();
        AppHost.host(MusicPlayerService.class);
        // One song in the media store; the song list shows it at row 0, and the new playlist later
        // holds it.
        MediaStoreStandIn.addSongs(new String[]{"Blue Sky", "Ann", "Day", "/sdcard/Music/blue.mp3"});
        ActivityController<ActivityPlaylist> controller = Robolectric.buildActivity(ActivityPlaylist.class).setup();
        ActivityPlaylist playlists = controller.get();
        playlists.btn_add_new_playlist.performClick();
        answer("Road");
        // Favorites is expected first, so the new playlist takes position 1.
        assertEquals(Arrays.asList("Favorites", "Road"), playlists.adapter.names);

        ActivitySong songs = Robolectric.buildActivity(ActivitySong.class).setup().get();
        AppHost.idleUntil(() -> songs.rv_song.findViewHolderForAdapterPosition(0) != null);
        ((LocalSongAdapter.VideoHolder) songs.rv_song.findViewHolderForAdapterPosition(0)).btn_more.performClick();
        // Picks item 1 of the song's more menu, which, judging by the count checked below, puts
        // the song into Road.
        dialog().getListView().performItemClick(null, 1, 1);
        // Pausing and resuming the playlist screen is expected to reload its details, which then
        // count one song for Road.
        controller.pause().resume();
        assertEquals("1 songs", playlists.adapter.details.get(1));

        row(playlists, 1).itemView.performClick();
        // The list is built from the intent the row tap started, so it opens with the playlist
        // that row named.
        ListSongActivity list = Robolectric.buildActivity(ListSongActivity.class, shadowOf(playlists).getNextStartedActivity()).setup().get();
        assertEquals("Blue Sky", list.listSong.get(0).title);
    }

    @Test
    public void aPlaylistIsRenamedThenDeleted() {
        AppHost.start();
        ActivityPlaylist playlists = Robolectric.buildActivity(ActivityPlaylist.class).setup().get();
        playlists.btn_add_new_playlist.performClick();
        answer("Road");
        row(playlists, 1).btn_more.performClick();
        // Item 0 of the playlist's more menu opens the rename dialog, which is answered with a new
        // name.
        dialog().getListView().performItemClick(null, 0, 0);
        answer("Trip");
        assertEquals(Arrays.asList("Favorites", "Trip"), playlists.adapter.names);

        row(playlists, 1).btn_more.performClick();
        // Item 1 asks for a delete. Its confirm dialog has no text field, so null skips the
        // typing.
        dialog().getListView().performItemClick(null, 1, 1);
        answer(null);
        assertEquals(Arrays.asList("Favorites"), playlists.adapter.names);
    }

    private static AlertDialog dialog() {
        // Pumps first so that a dialog shown by posted work is already the latest one.
        AppHost.pump();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the name, if any, into the dialog shown and confirms it. */
    private static void answer(String name) {
        AlertDialog dialog = dialog();
        if (name != null) {
            ((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
        }
        // Pumps after the positive click so the adapter reflects the change before the caller
        // reads it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.pump();
    }

    private static LibraryAdapter.Holder row(ActivityPlaylist playlists, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, hence the wait
        // before the cast.
        AppHost.idleUntil(() -> playlists.rv_favorite.findViewHolderForAdapterPosition(position) != null);
        return (LibraryAdapter.Holder) playlists.rv_favorite.findViewHolderForAdapterPosition(position);
    }
}
