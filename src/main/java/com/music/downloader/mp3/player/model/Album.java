package com.music.downloader.mp3.player.model;

import java.io.Serializable;

/**
 * An album of the device's songs; count is how many of them it holds.
 */
public class Album implements Serializable {
    public long id;
    public String name;
    public int count;

    public Album(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
