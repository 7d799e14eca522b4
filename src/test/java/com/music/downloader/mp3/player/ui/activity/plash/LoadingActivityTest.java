/*
 * Drives the start-up screens under Robolectric and checks where each one leads and what the
 * loading step stores from the JSON files that StandInServer serves in each test. Each test builds
 * an activity and lets AppHost run the main looper until a condition holds. It then reads the next
 * started activity, dialog or toast from the application shadow. Reading a started intent removes
 * it from the shadow's queue, so each check sees only what came after the previous one.
 * Permissions are set per test on the application shadow: without them the loading screen leads to
 * the permission pages, and with both granted it goes on to the version and config checks.
 */
package com.music.downloader.mp3.player.ui.activity.plash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.PagerAdapter;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    /**
     * The two permissions the permission pages ask for, in the order the first test allows them.
     * Granting both up front keeps the loading screen away from those pages.
     */
    private static final String[] BOTH = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Before
    public void setUp() {
        // Starts the application host before each test; every helper below reads the app and
        // drives its looper through AppHost.
        AppHost.start();
    }

    @Test
    public void missingPermissionsLeadThroughPermissionPagesToHome() {
        // With no permission granted, the chain runs StartActivity, then LoadingActivity, then
        // PermissionActivity. Each screen is built from the intent its predecessor started, so the
        // extras it was handed are kept.
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent loading = nextScreen();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        Robolectric.buildActivity(LoadingActivity.class, loading).setup();
        Intent permission = nextScreen();
        assertEquals(PermissionActivity.class.getName(), permission.getComponent().getClassName());
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, permission).setup().get();
        // Two pages are expected, one for each permission in BOTH.
        assertEquals(2, screen.adapter.getCount());

        allowThroughCurrentPage(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Allowing the first page only moves the pager to page 1 and must not start any other
        // screen yet.
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity());
        allowThroughCurrentPage(screen, Manifest.permission.READ_PHONE_STATE);

        // Once the last page is allowed, home opens with ads on and the permission screen
        // finishes.
        Intent home = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("show_ads", false));
        assertTrue(screen.isFinishing());
    }

    /** A required newer version blocks online music and its prompt offers no "later". */
    @Test
    public void servedJsonSetsAdTypeAndOnlineBlockAndARequiredUpdate() {
        // isOffAdmob true with isOffFan false is expected to be stored as ad type 2.
        StandInServer.setFile("config.example", "/checkadsmp3downloadv3/master/check.json",
                "{\"isOffAdmob\": true, \"isOffFan\": false, \"percent_AdmobVsFan\": 50}");
        // The version file reports a newer version that is required and also turns online music
        // off.
        StandInServer.setFile("updates.example", "/app/api/get_version.json",
                "{\"version_code\": 7, \"version\": \"1.0.7\", \"require_update\": true, \"disable_online\": true}");
        // Granting both permissions first keeps the loading screen from routing to the permission
        // pages, so it reaches the update prompt.
        shadowOf(AppHost.app()).grantPermissions(BOTH);
        LoadingActivity screen = updatePrompt();
        PreferenceUtils preferences = PreferenceUtils.getInstance(AppHost.app());
        assertEquals(2, preferences.getTypeADs());
        assertTrue(preferences.isBlockOnline());
        // With a required update the later button is hidden and the dialog cannot be cancelled,
        // which leaves update as the only way on.
        assertEquals(View.GONE, screen.dialogUpdateVerSion.findViewById(R.id.btn_later).getVisibility());
        assertFalse(shadowOf(screen.dialogUpdateVerSion).isCancelable());
    }

    @Test
    public void anOptionalUpdateOpensTheStorePageOrLeadsOnLater() {
        // The same newer version, but optional and with online music left on.
        StandInServer.setFile("updates.example", "/app/api/get_version.json",
                "{\"version_code\": 7, \"version\": \"1.0.7\", \"require_update\": false, \"disable_online\": false}");
        shadowOf(AppHost.app()).grantPermissions(BOTH);
        LoadingActivity screen = updatePrompt();
        assertEquals("1.0.7", ((TextView) screen.dialogUpdateVerSion.findViewById(R.id.txt_version)).getText().toString());
        // Tapping update starts a view of the store page for this package, given as the intent's
        // data URI, and finishes the loading screen.
        screen.dialogUpdateVerSion.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + AppHost.app().getPackageName(), store.getDataString());
        assertTrue(screen.isFinishing());

        // The stored update time is reset to 0 before a second run, which the test expects to show
        // the prompt again rather than skip it.
        PreferenceUtils.getInstance(AppHost.app()).putTimeUpdate(0);
        LoadingActivity again = updatePrompt();
        // Later dismisses the dialog and moves on to home.
        again.dialogUpdateVerSion.findViewById(R.id.btn_later).performClick();
        assertFalse(again.dialogUpdateVerSion.isShowing());
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /**
     * Builds a loading screen and waits until its update dialog exists and is showing. The null
     * check comes first because the field is read before the dialog has been created.
     */
    private static LoadingActivity updatePrompt() {
        LoadingActivity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AppHost.idleUntil(() -> screen.dialogUpdateVerSion != null && screen.dialogUpdateVerSion.isShowing());
        return screen;
    }

    /** The publisher list answers what the app cannot read; Android pauses a finishing screen. */
    @Test
    public void unreadableConfigStillOpensHome() {
        // The served body is plain text, not JSON.
        StandInServer.setFile("config.example", "/checkpub/master/check.json", "unreachable");
        shadowOf(AppHost.app()).grantPermissions(BOTH);
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        // Waits until the loading screen finishes by itself on the error path.
        AppHost.idleUntil(() -> controller.get().isFinishing());
        // The started intent is read only after this pause. Home is expected with ads on, together
        // with the server update error toast.
        controller.pause();
        Intent home = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("show_ads", false));
        assertEquals(AppHost.app().getString(R.string.server_update_error),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static Intent nextScreen() {
        // A one-element array holds the result because a lambda may capture only effectively final
        // locals. The condition both polls and stores, so the intent it removes from the shadow's
        // queue is the one returned and is not lost.
        Intent[] next = new Intent[1];
        AppHost.idleUntil(() -> (next[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the current page's button and answers Android's request as a user who allows it. */
    private static void allowThroughCurrentPage(PermissionActivity screen, String permission) {
        ((PagerAdapter) screen.viewPager.getAdapter()).getItem(screen.viewPager.getCurrentItem()).getView().findViewById(R.id.btnCheckPer).performClick();
        // The page button is expected to start TedPermissionActivity, and the intent carries the
        // permissions to ask for in its "permissions" extra.
        Intent request = nextScreen();
        Activity ask = Robolectric.buildActivity(TedPermissionActivity.class, request).setup().get();
        shadowOf(AppHost.app()).getNextStartedActivity(); // Android's own permission dialog
        // Each page must ask for exactly its own permission and nothing more.
        assertEquals(Arrays.asList(permission), Arrays.asList(request.getStringArrayExtra("permissions")));
        // The grant goes on the application shadow before the result is delivered, so any
        // permission check made from the callback sees it granted.
        shadowOf(AppHost.app()).grantPermissions(permission);
        ask.onRequestPermissionsResult(1, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the posted work so the pager, or the next screen, has reacted before the caller
        // asserts.
        AppHost.pump();
    }
}
