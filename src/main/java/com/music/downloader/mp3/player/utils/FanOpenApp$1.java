package com.music.downloader.mp3.player.utils;

/**
 * Only keeps the FanOpenApp it was built with and has no other state.
 */
public class FanOpenApp$1 {
    public final FanOpenApp owner;

    public FanOpenApp$1(FanOpenApp owner) {
        this.owner = owner;
    }
}
