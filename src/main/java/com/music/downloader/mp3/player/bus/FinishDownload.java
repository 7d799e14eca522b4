/*
 * Carries one public boolean, set by the constructor and writable afterward.
 */
package com.music.downloader.mp3.player.bus;

public class FinishDownload{
    public boolean isRefresh;

    public FinishDownload(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
