/*
 * Holds one public duration string, set once by the constructor.
 */
package com.music.downloader.mp3.player.model;

public class CheckSongExist {

    public String duration;

    public CheckSongExist(String videoId, String duration) {
        this.duration = duration;
    }
}
