/*
 * Holds a single public name string set by the constructor.
 */
package com.music.downloader.mp3.player.model;

public class TabModel {
    public String name;

    public TabModel(String name, int res) {
        this.name = name;
    }

}
