package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.app.AlertDialog;

import com.music.downloader.mp3.player.R;

import java.util.ArrayList;

/** Lists the other apps of the app config (ParseJson); a tap opens the app's store page. */
public class MoreApps {
    /** With isFinish the activity finishes when the list closes, or at once when there is none. */
    public static void showMoreApp(final Activity activity, final boolean isFinish) {
        final ArrayList<AppMoreInfo> apps = ParseJson.appMoreInfoArray;
        if (apps == null || apps.isEmpty()) {
            if (isFinish) {
                activity.finish();
            }
            return;
        }
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).getApp_name() + " - " + apps.get(i).getShort_des();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.more_apps_title)
                .setItems(names, (dialog, which) -> ModUtils.goToMarket(activity, apps.get(which).getPkg_name()))
                .setNegativeButton(R.string.more_apps_close, null)
                .setOnDismissListener(dialog -> {
                    if (isFinish) {
                        activity.finish();
                    }
                })
                .show();
    }
}
