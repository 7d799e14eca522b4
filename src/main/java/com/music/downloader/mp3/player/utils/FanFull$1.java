package com.music.downloader.mp3.player.utils;

/**
 * Only keeps the FanFull it was built with and has no behavior of its own.
 */
public class FanFull$1 {
    public final FanFull owner;

    public FanFull$1(FanFull owner) {
        this.owner = owner;
    }
}
