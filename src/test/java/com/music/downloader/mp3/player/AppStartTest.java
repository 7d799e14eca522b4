/*
 * Drives a cold start through StartActivity, LoadingActivity and MainActivity, and checks that the
 * config fetched while loading is stored in the app's preferences as served and that home fills
 * its list. Both services are hosted before any activity, so the app's bindService calls reach
 * created instances, and both permissions are granted up front. Each next screen is found by
 * polling the started-activity queue, then built from the intent the app sent.
 */
package com.music.downloader.mp3.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.activity.plash.LoadingActivity;
import com.music.downloader.mp3.player.ui.activity.plash.StartActivity;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The app starts from its launcher activity and, with permissions granted, reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startPassesLoadingWithTheServedConfigAndShowsHome() throws Exception {
        AppHost.start();
        AppHost.host(MusicPlayerService.class);
        AppHost.host(DownloadMp3Service.class);
        // Granting both permissions beforehand keeps the flow on the start, loading and home path,
        // since checkListPermission opens the permission screen while either is missing.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        Robolectric.buildActivity(StartActivity.class).setup();
        Activity loading = open(LoadingActivity.class);
        MainActivity home = (MainActivity) open(MainActivity.class);

        PreferenceUtils preferences = PreferenceUtils.getInstance(loading);
        // Both sides pass through JSONObject.toString, so spacing and formatting differences
        // between the stored and the served text don't fail the comparison.
        assertEquals(served("config.example/checkadsmp3downloadv3/master/check.json"), new JSONObject(preferences.getString("FREF_DATA_ADS")).toString());
        assertEquals(served("config.example/checkpub/master/check.json"), new JSONObject(preferences.getString("FREF_DATA_PUB")).toString());
        // getCheckPubData holds only the served file's list array, so that array is compared
        // rather than the whole object.
        assertEquals(new JSONObject(served("config.example/checkpub/master/check.json")).getJSONArray("list").toString(),
                new JSONArray(preferences.getCheckPubData()).toString());
        assertEquals(served("updates.example/app/api/get_version.json"), new JSONObject(preferences.getUpdateData()).toString());
        // The home list fills only after background loading answers, so the test pumps until it
        // has at least one item.
        AppHost.idleUntil(() -> home.rv_video_search.getAdapter().getItemCount() > 0);
        assertTrue(home.getIntent().getBooleanExtra("show_ads", false));
    }

    /**
     * Waits up to idleUntil's 20 s for a started activity, asserts its class, and builds that
     * activity from the app's own intent so its extras arrive. The one-element array lets the
     * lambda keep the intent it polled, since getNextStartedActivity removes it from the queue.
     */
    private static Activity open(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        AppHost.idleUntil(() -> (next[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    private static String served(String file) throws Exception {
        // Paths are relative to the working directory, so tests must run from the module root
        // where stubs/www lies.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/www", file)))).toString();
    }
}
