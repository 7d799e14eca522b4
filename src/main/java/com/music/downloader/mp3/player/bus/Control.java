/*
 * Carries one public event string, set by the constructor, which is not validated.
 */
package com.music.downloader.mp3.player.bus;

public class Control{
    public String event;
    public Control(String event) {
        this.event = event;
    }
}
