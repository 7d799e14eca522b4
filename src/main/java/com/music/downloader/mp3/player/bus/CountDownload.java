/*
 * Carries one public int count, set by the constructor with no range check.
 */
package com.music.downloader.mp3.player.bus;

public class CountDownload{
    public int count;

    public CountDownload(int count) {
        this.count = count;
    }
}
