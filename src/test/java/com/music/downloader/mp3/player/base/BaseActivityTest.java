/*
 * Covers two BaseActivity behaviours through StartActivity: checkListPermission, which returns
 * true only with both storage-write and phone-state permissions and opens PermissionActivity while
 * either is missing, and the resume step that sets the song kept in the ringtone field as the
 * default ringtone. AppHost.start gives each test a fresh process and media store.
 */
package com.music.downloader.mp3.player.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;
import com.music.downloader.mp3.player.ui.activity.plash.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void permissionCheckOpensPermissionScreenUntilBothAreGranted() {
        BaseActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Drains the activity StartActivity opens on setup, so the queue then holds only what
        // checkListPermission starts.
        shadowOf(AppHost.app()).getNextStartedActivity();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(activity.checkListPermission());
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(activity.checkListPermission());
        // With both granted, the check starts nothing, so the queue stays empty.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    /** The song kept while the write-settings screen was open becomes the ringtone on return. */
    @Test
    public void keptSongBecomesRingtoneWhenTheAppComesBack() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        controller.get().ringtone = new Song(42, "Song", "Artist", "Album", "1000", "/music/song.mp3");
        // Pausing and resuming runs the resume step, which sets song 42's media store URI as the
        // default ringtone and then clears the field.
        controller.pause().resume();
        assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "42"),
                RingtoneManager.getActualDefaultRingtoneUri(AppHost.app(), RingtoneManager.TYPE_RINGTONE));
        assertNull(controller.get().ringtone);
    }
}
