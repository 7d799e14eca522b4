/*
 * Carries one public boolean, set by the constructor and writable afterward.
 */
package com.music.downloader.mp3.player.bus;

public class EndSong {
    public boolean isEnd;
    public EndSong(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
