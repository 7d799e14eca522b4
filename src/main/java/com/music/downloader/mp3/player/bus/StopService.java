/*
 * Carries one public boolean, set by the constructor and writable afterward.
 */
package com.music.downloader.mp3.player.bus;

public class StopService{
    public boolean stop;

    public StopService(boolean stop) {
        this.stop = stop;
    }
}
