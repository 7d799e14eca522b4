/*
 * Schedules a daily repeating broadcast to AlarmReceiver at a given time of day, with the first
 * trigger worked out from the current clock.
 */
package com.music.downloader.mp3.player.noticenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmNoti {
    /** Sets a daily reminder (AlarmReceiver) at hour:minute, from today's if it is still to come. */
    public static void setAlarmNotification(Context context, String hour, String minute) {
        Calendar time = Calendar.getInstance();
        // parseInt accepts "08" as 8. Text that is not a number throws NumberFormatException
        // before anything is scheduled.
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        time.set(Calendar.MINUTE, Integer.parseInt(minute));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Now 21:30 and asked for 20:00: today's 20:00 has passed, so the first trigger moves to
        // 20:00 tomorrow. An exactly equal time moves too.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Every call uses the same request code and intent, so a new schedule replaces the earlier
        // alarm instead of adding a second one.
        PendingIntent remind = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, remind);
    }
}
