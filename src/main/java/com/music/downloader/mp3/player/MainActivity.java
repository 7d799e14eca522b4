/*
 * A launcher screen that stores itself in a static field when created and wires buttons to the
 * other activities and to the ad, rating, more-apps, font and notification helpers. It then asks
 * for storage, camera and microphone permissions. The permission result narrows permissionList to
 * the denied entries. A dialog then either asks again or, when the system will no longer prompt,
 * sends the user to the app's settings page. onResume closes that settings dialog once the
 * remaining permissions are granted.
 */
package com.music.downloader.mp3.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.downloader.mp3.player.noticenter.AlarmNoti;
import com.music.downloader.mp3.player.noticenter.NotificationHelper;
import com.music.downloader.mp3.player.other.ModUtils;
import com.music.downloader.mp3.player.other.MoreApps;
import com.music.downloader.mp3.player.other.MusicClass;
import com.music.downloader.mp3.player.other.RateApp;
import com.music.downloader.mp3.player.permission.AppMinixCompat;
import com.music.downloader.mp3.player.permission.AppMinixDialog;
import com.music.downloader.mp3.player.permission.AppMinixDialogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends Activity implements AppMinixDialogListener {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation or
     * after destruction.
     */
    public static MainActivity mainActivity = null;
    /**
     * True only while the dialog shown is the "Go to Setting" variant; it decides what onGrant
     * does.
     */
    private boolean isOpenSetting = false;
    /**
     * Kept only so onResume can dismiss the settings dialog after the user returns with the
     * permissions granted.
     */
    private AppMinixDialog appMinixOpneSettingDialog;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static MainActivity getInstance() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;

        Log.e("AdsUtil", "Locale = " + MusicClass.getUserCountry(this));

        MusicUtil.start(this);
        setContentView(ModUtils.getIdLayout(this, "activity_main"));

        // Registers these device ids with the Audience Network SDK so it serves test ads to them.
        AdSettings.addTestDevice("TEST_DEVICE_ID_1");
        AdSettings.addTestDevice("TEST_DEVICE_ID_2");
        AdSettings.addTestDevice("TEST_DEVICE_ID_3");

        // View ids are resolved from resource names at run time through ModUtils rather than
        // through R constants.
        findViewById(ModUtils.findViewId(this, "btn_start2")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Main2Activity.class));
            }
        });

        findViewById(ModUtils.findViewId(this, "btn_start3")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Main3Activity.class));
            }
        });

        findViewById(ModUtils.findViewId(this, "btn_start4")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Main4Activity.class));
            }
        });

        findViewById(ModUtils.findViewId(this, "btn_las")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicUtil.loadAndRunads(MainActivity.this, "run_app4");
            }
        });

        findViewById(ModUtils.findViewId(this, "btn_banner")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicClass.showBannerWithNameView("banner_demo", MainActivity.this, "view_test");
            }
        });

        findViewById(ModUtils.findViewId(this, "btn_native")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicClass.showNativeWithNameView("native_demo", MainActivity.this, "view_test");
            }
        });

        findViewById(ModUtils.findViewId(this, "btn_rate")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateApp.showRateLater(MainActivity.this, 1, true);
            }
        });

        findViewById(ModUtils.findViewId(this, "btn_more")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreApps.showMoreApp(MainActivity.this, false);
            }
        });
        // This button applies a font to the btn_las view rather than to itself.
        findViewById(ModUtils.findViewId(this, "btn_crash")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModUtils.setFontForTextView(MainActivity.this, findViewById(ModUtils.findViewId(MainActivity.this, "btn_las")));
            }
        });
        findViewById(ModUtils.findViewId(this, "btn_noti")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The channel is created first because Android 8 and later drop notifications
                // posted to a channel that does not exist.
                NotificationHelper.createchannel(MainActivity.this);
                NotificationHelper.send_lollipop_notification(MainActivity.this, ModUtils.getLauncherActivity(MainActivity.this), "❤️❤️Pretty Makeup Camera",
                        "Let’s Makeup or take selfies with beautiful features, filters, and stickers!!!🥰🥰");

            }
        });
        // Runs last in onCreate, after the layout and listeners are set up, so the screen is
        // usable while the permission prompt is shown.
        openAcceptPermissions();
    }

    /**
     * Calls each helper once in turn. The native and banner ads share the single "view_test"
     * group, and the ads are requested both with the ViewGroup and by its name.
     */
    public void callFunctions() {
        // test banner and native view with default view
        ViewGroup viewGroup = findViewById(ModUtils.findViewId(this, "view_test"));
        MusicClass.showNativeWithView("native_demo", this, viewGroup);
        MusicClass.showBannerWithView("banner_demo", this, viewGroup);

        // test load and run ads
        MusicUtil.loadAndRunads(this, "run_app");
        // test run ads with view
        MusicClass.showBannerWithNameView("banner_demo", this, "view_test");
        MusicClass.showBannerOverView("banner_demo", this, 0);
        MusicClass.showNativeWithNameView("native_demo", this, "view_test");
        // test rate app
        RateApp.showRateLater(this, 1, false);
        RateApp.showRateNow(this, false);
        // test more app
        MoreApps.showMoreApp(this, false);
        // test alarm
        AlarmNoti.setAlarmNotification(this, "20", "0");
        // redirect users
        MusicClass.redirectUser(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 is the request code passed in openAcceptPermissions. Results for other codes are
        // ignored.
        if (requestCode == 200) {
            // The list is rebuilt to hold only the denied permissions. If the request was
            // cancelled, grantResults is empty, the list stays empty and no dialog appears.
            permissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            if (!permissionList.isEmpty()) {
                // When a rationale can still be shown, the system will prompt again, so the
                // default dialog's grant button simply re-requests.
                if (AppMinixCompat.shouldShowRequestPermissionRationale(this, permissionList)) {
                    isOpenSetting = false;
                    new AppMinixDialog(this)
                            .setListener(this)
                            .show();
                } else {
                    // Otherwise the system will not prompt again. The dialog text is changed to
                    // point to Settings, and onGrant then opens the app details page.
                    isOpenSetting = true;
                    appMinixOpneSettingDialog = new AppMinixDialog(this)
                            .setListener(this);
                    appMinixOpneSettingDialog.show();
                    appMinixOpneSettingDialog
                            .setTextMessage("If you reject permission, you cannot use this function" +
                                    "\nPlease turn on permissions at [Setting] > [Permission]")
                            .setGrantButtonMessage("Go to Setting");
                }
            }
        }
    }

    /**
     * super is not called, so Back does not finish the activity here. What happens next is left to
     * the "exit_app" ad flow.
     */
    @Override
    public void onBackPressed() {
        MusicUtil.loadAndRunads(this, "exit_app");
    }

    /**
     * Shared by the request, the result handler and onResume. It holds all three requested
     * permissions before a result and only the denied ones after.
     */
    private List<String> permissionList = new ArrayList<>();

    private void openAcceptPermissions() {
        try {
            // Reset to the full set on every call, so a retry from onGrant asks again for all
            // three permissions.
            permissionList.clear();
            permissionList.addAll(Arrays.asList(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"));
            boolean notNull = permissionList != null;
            Boolean grant = AppMinixCompat.isGrantedPermission(this, permissionList);
            // The request goes out only when isGrantedPermission reports false for the list.
            if (!grant & notNull && !permissionList.isEmpty()) {
                AppMinixCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks only the permissions denied in the last result. For example, if only CAMERA was
        // denied and then enabled in Settings, returning here dismisses the dialog.
        if (isOpenSetting && AppMinixCompat.isGrantedPermission(this, permissionList)) {
            appMinixOpneSettingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any MusicUtil dialog is closed when the activity leaves the foreground; onStop repeats
        // the call.
        MusicUtil.dismissDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MusicUtil.dismissDialog();
    }

    @Override
    public void onGrant(Dialog dialog) {
        // The same grant button means "open Settings" or "ask again", depending on which branch of
        // onRequestPermissionsResult created the dialog.
        if (isOpenSetting) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen off the back stack and
            // out of the recents list once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } else {
            // The dialog is closed before re-requesting so it does not stay behind the system
            // prompt. The new result comes back through onRequestPermissionsResult.
            dialog.dismiss();
            openAcceptPermissions();
        }
    }

    @Override
    public void onLater(Dialog dialog) {
        // Closes the dialog without asking again, and isOpenSetting keeps its value.
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static field before super drops the reference to this destroyed activity.
        mainActivity = null;
        super.onDestroy();
    }
}
