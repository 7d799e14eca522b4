/*
 * Turns every broadcast it receives into a NetworkChange event that holds AppUtils.isOnline,
 * whatever the intent says.
 */
package com.music.downloader.mp3.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.downloader.mp3.player.bus.NetworkChange;
import com.music.downloader.mp3.player.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the sticky NetworkChange on every connectivity change (DownloadMp3Service registers it).
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // postSticky keeps the latest event, so a subscriber that registers later still gets the
        // current online flag at once.
        EventBus.getDefault().postSticky(new NetworkChange(AppUtils.isOnline(context)));
    }
}
