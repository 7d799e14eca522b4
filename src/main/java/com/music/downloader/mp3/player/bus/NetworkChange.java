/*
 * Carries one public boolean, set by the constructor and writable afterward.
 */
package com.music.downloader.mp3.player.bus;

public class NetworkChange{
    public boolean isConection;

    public NetworkChange(boolean isConection) {
        this.isConection = isConection;
    }
}
