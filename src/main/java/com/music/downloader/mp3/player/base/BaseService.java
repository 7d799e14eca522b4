/*
 * Registers a receiver for media-removed and media-unmounted broadcasts in onCreate and drops it
 * in onDestroy, so the service listens only while it exists. Subclasses override changeSDCard,
 * which does nothing here. onBind returns null, so clients get no binder.
 */
package com.music.downloader.mp3.player.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/** Calls changeSDCard when external media is removed or unmounted while the service runs. */
public class BaseService extends Service {
    private final BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            changeSDCard();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media broadcasts carry the mount point as a file-scheme URI, so without this data scheme
        // the filter would match none of them.
        filter.addDataScheme("file");
        registerReceiver(mediaReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, mirroring registration after super.onCreate.
        unregisterReceiver(mediaReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void changeSDCard() {
    }
}
