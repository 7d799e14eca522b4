/*
 * Carries one public boolean, set by the constructor and writable afterward.
 */
package com.music.downloader.mp3.player.bus;

public class AddToLoveSong {
    public boolean isPlayingAct;
    public AddToLoveSong(boolean isPlayingAct) {
        this.isPlayingAct = isPlayingAct;
    }
}
