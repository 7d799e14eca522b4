/*
 * Lets a component ask another one to launch an activity for a given Intent.
 */
package com.music.downloader.mp3.player.listener;

import android.content.Intent;

public interface IntentInterface {
    public void startActivityIntent(Intent intent);
}
