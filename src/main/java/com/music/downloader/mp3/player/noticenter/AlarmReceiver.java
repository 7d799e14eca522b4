/*
 * Runs when the daily alarm fires. It makes sure the channel exists, then posts the reminder with
 * texts from string resources and the launcher activity as the tap target.
 */
package com.music.downloader.mp3.player.noticenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.other.ModUtils;

/** Posts the daily reminder that AlarmNoti schedules. */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.createchannel(context);
        NotificationHelper.send_lollipop_notification(context, ModUtils.getLauncherActivity(context),
                context.getString(R.string.reminder_title), context.getString(R.string.reminder_message));
    }
}
