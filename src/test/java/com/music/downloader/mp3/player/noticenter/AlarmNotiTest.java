/*
 * Checks the daily reminder Main4Activity schedules on setup: a repeating alarm at 11:38 local
 * time, due within the next day and repeating every day. Firing it and pumping delivers what the
 * alarm holds, which posts a notification titled for music whose tap opens StartActivity.
 */
package com.music.downloader.mp3.player.noticenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.music.downloader.mp3.player.AppHost;
import com.music.downloader.mp3.player.Main4Activity;
import com.music.downloader.mp3.player.ui.activity.plash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmNotiTest {
    @Test
    public void dailyReminderIsScheduledAndPostsTheNotification() {
        AppHost.start();
        Main4Activity activity = Robolectric.buildActivity(Main4Activity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(38, at.get(Calendar.MINUTE));
        // The trigger lies in the future and at most a day ahead, so when the test runs after
        // 11:38 the alarm must fall on the next day.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        alarms.fireAlarm(alarm);
        // Pumping delivers any started service and runs the main looper, so the fired alarm's
        // notification is posted before it is read.
        AppHost.pump();
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Time for music", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(StartActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
