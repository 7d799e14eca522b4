/*
 * Exercises the package's MainActivity through views looked up by resource name with
 * ModUtils.findViewId: the start buttons, the notification, the ad-loading dialog, the more-apps
 * list built from config, a restart in a new process, and the denied-permission path to the app's
 * settings. Each test begins with AppHost.start and a set-up activity, and click pumps after each
 * tap so started services and posted work run before the assertions.
 */
package com.music.downloader.mp3.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.music.downloader.mp3.player.other.ModUtils;
import com.music.downloader.mp3.player.other.ParseJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        AppHost.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View view(String name) {
        return activity.findViewById(ModUtils.findViewId(activity, name));
    }

    /**
     * Pumping after the tap delivers started services and runs the main looper, so the tap's
     * effects are in place for the next assertion.
     */
    private void click(String name) {
        view(name).performClick();
        AppHost.pump();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Class<?>[] screens = {Main2Activity.class, Main3Activity.class, Main4Activity.class};
        for (int i = 0; i < screens.length; i++) {
            // btn_start2 to btn_start4 open Main2Activity to Main4Activity in order; each poll
            // removes its intent, so the next check sees the next one.
            click("btn_start" + (i + 2));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click("btn_crash");
        // Robolectric's shadow typeface records the asset path it was loaded from as its family
        // name.
        assertEquals("fonts/custom_font.ttf", shadowOf(((TextView) view("btn_las")).getTypeface()).getFontDescription().getFamilyName());
        click("btn_noti");
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("❤️❤️Pretty Makeup Camera", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
    }

    @Test
    public void adLoadingDialogClosesWhenNoAdFillsAndBackExits() {
        // The latest dialog at this point is the one shown on start; waiting for it to close means
        // the latest dialog after the tap is the tap's own.
        Dialog startup = ShadowDialog.getLatestDialog();
        AppHost.idleUntil(() -> !startup.isShowing());

        view("btn_las").performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != startup && loading.isShowing());
        // The content view's first child is the dialog's layout, whose second child holds the
        // message.
        ViewGroup box = (ViewGroup) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Ads Loading...", ((TextView) box.getChildAt(1)).getText().toString());
        // With no ad filling, the dialog closes on its own; idleUntil advances the looper until it
        // does or 20 s pass.
        AppHost.idleUntil(() -> !loading.isShowing());

        activity.onBackPressed();
        AppHost.idleUntil(activity::isFinishing);
        assertEquals(View.VISIBLE, view("img_exit").getVisibility());
    }

    @Test
    public void moreAppsListsTheConfiguredApps() {
        // The list is built from config loaded in the background; waiting for all three entries
        // keeps the click from finding it incomplete.
        AppHost.idleUntil(() -> ParseJson.appMoreInfoArray != null && ParseJson.appMoreInfoArray.size() == 3);
        click("btn_more");
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Pocket Radio - Listen to live radio stations.", "Quick Notes - Write notes and lists fast.",
                "Sky Weather - Hourly forecasts and alerts."), Arrays.asList(shadowOf(list).getItems()));
        // Picking the third entry opens its store page, and the activity stays open.
        shadowOf(list).clickOnItem(2);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.skyweather", store.getDataString());
        assertFalse(activity.isFinishing());
    }

    /** A new process finds Flurry's config unchanged since its last fetch, and loads the app config from it. */
    @Test
    public void aNewProcessLoadsTheAppConfigWhenRemoteConfigIsUnchanged() {
        AppHost.idleUntil(() -> ParseJson.appMoreInfoArray != null && ParseJson.appMoreInfoArray.size() == 3);
        // newProcess nulls appMoreInfoArray and Flurry's listeners but leaves Flurry's fetched
        // flag set, so the wait below passes only if the new activity loads the list again under
        // that state.
        AppHost.newProcess();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idleUntil(() -> ParseJson.appMoreInfoArray != null && ParseJson.appMoreInfoArray.size() == 3);
    }

    @Test
    public void deniedPermissionsLeadToTheAppSettings() {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Request code 200 with -1, PERMISSION_DENIED, for each entry denies every asked
        // permission.
        activity.onRequestPermissionsResult(200, asked, new int[]{-1, -1, -1});
        Dialog settings = ShadowDialog.getLatestDialog();
        Button grant = settings.findViewById(ModUtils.findViewId(activity, "grant_button"));
        assertEquals("Go to Setting", grant.getText().toString());
        grant.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", open.getAction());
        assertEquals("package:com.music.downloader.mp3.player", open.getDataString());

        // After the grant, onResume alone is expected to close the settings dialog.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onResume();
        assertFalse(settings.isShowing());
    }
}
