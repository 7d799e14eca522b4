package com.music.downloader.mp3.player.model;

import java.io.Serializable;

/**
 * An artist of the device's songs; count is how many of them are theirs.
 */
public class Artist implements Serializable {
    public long id;
    public String name;
    public int count;

    public Artist(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
