/*
 * Walks the app's startup screens in turn: each started intent is built as a real activity,
 * permission requests are granted through allow, and each screen's visible text is printed through
 * print and describe. waitForNextActivity is the pump loop between screens, and it taps the
 * permission page's button now and then because that page waits for the user. The walk ends at
 * MainActivity, after 20 steps, or when a wait finds no new screen.
 */
package com.music.downloader.mp3.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;
import com.music.downloader.mp3.player.ui.activity.plash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (see README): starts the app from its launcher activity under Robolectric with
 * the stand-in server, follows every screen the app opens, answers the permission requests as a
 * user who allows them, and prints what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHarness {
    @Test
    public void run() {
        AppHost.start();
        AppHost.host(MusicPlayerService.class);
        AppHost.host(DownloadMp3Service.class);
        // Both services are hosted above first, so the binds and starts StartActivity sends reach
        // created instances.
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(screen);
        // The cap of 20 steps stops a loop of screens from running forever; answered permission
        // requests count as steps too.
        for (int step = 0; step < 20 && !(screen instanceof MainActivity); step++) {
            Intent next = waitForNextActivity(screen);
            if (next == null) {
                System.out.println("(no further screen opens)");
                return;
            }
            Activity opened = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // The request screen is answered at once and never becomes the current screen, so the
            // next wait still polls for the screen that asked.
            if (opened instanceof TedPermissionActivity) {
                allow(opened, next);
                continue;
            }
            screen = opened;
            // MainActivity is printed once, after the loop below has let its own loading answer.
            if (!(screen instanceof MainActivity)) {
                print(screen);
            }
        }
        // Let the home screen's own loading (the trending chart) answer, then show it.
        for (int i = 0; i < 50; i++) {
            // Fifty steps of 100 ms give home five seconds of looper time, with started services
            // delivered on each step; no real sleep is taken here.
            AppHost.pump();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(screen);
    }

    /** Runs the app until it opens another screen; taps the permission page's button when it waits for the user. */
    private static Intent waitForNextActivity(Activity screen) {
        // At most 200 polls, each advancing the looper 100 ms and sleeping 10 ms of real time, so
        // background threads get at least two real seconds before null is returned.
        for (int i = 0; i < 200; i++) {
            AppHost.pump();
            Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
            // An intent without a component can't be built as an activity, so it is dropped;
            // polling has already removed it from the queue.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // The button is tapped on the first poll and every 20th after, giving the page two
            // seconds of looper time to react between taps.
            if (screen instanceof PermissionActivity && i % 20 == 0) {
                tapPermissionButton((FragmentActivity) screen);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /**
     * Only a resumed fragment with the button is tapped, so fragments that are attached but not
     * resumed are skipped; at most one tap per call.
     */
    private static void tapPermissionButton(FragmentActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            View button = page.getView() == null ? null : page.getView().findViewById(R.id.btnCheckPer);
            if (button != null && page.isResumed()) {
                System.out.println("(the user taps \"" + ((TextView) button).getText() + "\")");
                button.performClick();
                return;
            }
        }
    }

    /** Answers Android's permission request as a user who allows every permission asked. */
    private static void allow(Activity request, Intent intent) {
        // The request intent carries the asked permissions under the permissions extra.
        String[] permissions = intent.getStringArrayExtra("permissions");
        // Granting in the shadow application first makes the app's later permission checks agree
        // with the result delivered below.
        shadowOf(AppHost.app()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        System.out.println("(the user allows " + String.join(", ", permissions).replace("android.permission.", "") + ")");
        // Request code 1 is passed with a granted result for each permission, as the user's answer
        // would arrive.
        request.onRequestPermissionsResult(1, permissions, results);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        describe(screen.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first in child order; an invisible or gone view hides its whole
     * subtree. Clickable text is bracketed as a button, and a clickable image shows only when it
     * has a content description. The indent never grows, so the output is a flat list.
     */
    private static void describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view.isClickable() ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        } else if (view instanceof ImageView && view.isClickable() && view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent);
            }
        }
    }
}
