/*
 * Turns four media-control broadcast actions into sticky Control events on the default EventBus,
 * each carrying the action string it matched; any other action is ignored. Sticky posting keeps
 * the latest event of that type, so a subscriber that registers afterward still receives it.
 */
package com.music.downloader.mp3.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.downloader.mp3.player.bus.Control;

import org.greenrobot.eventbus.EventBus;

public class BroadcastControl extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Each event repeats its action string verbatim, so subscribers must compare against these
        // exact values.
        if (intent.getAction().equals("com.gspro.musicdownloader.action.next")) {
            EventBus.getDefault().postSticky(new Control("com.gspro.musicdownloader.action.next"));
        } else if (intent.getAction().equals("com.gspro.musicdownloader.action.playpause")) {
            EventBus.getDefault().postSticky(new Control("com.gspro.musicdownloader.action.playpause"));
        } else if (intent.getAction().equals("com.gspro.musicdownloader.action.prive")) {
            EventBus.getDefault().postSticky(new Control("com.gspro.musicdownloader.action.prive"));
        } else if (intent.getAction().equals("com.gspro.musicdownloader.action.stop_music")) {
            EventBus.getDefault().postSticky(new Control("com.gspro.musicdownloader.action.stop_music"));
        }
    }
}
