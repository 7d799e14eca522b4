/*
 * Carries one public boolean, set by the constructor and writable afterward.
 */
package com.music.downloader.mp3.player.bus;

public class CloseDialog{
    public boolean isClose;
    public CloseDialog(boolean isClose) {
        this.isClose = isClose;
    }
}
