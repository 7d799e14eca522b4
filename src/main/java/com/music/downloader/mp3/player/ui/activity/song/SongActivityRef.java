/*
 * Holds a fixed reference to one ActivitySong, set once at construction and never reassigned.
 */
package com.music.downloader.mp3.player.ui.activity.song;

public final class SongActivityRef {
    private final ActivitySong activity;

    public SongActivityRef(ActivitySong activitySong) {
        this.activity = activitySong;
    }
}
