package com.music.downloader.mp3.player.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void changeSDCard() {
    }
}
