package com.music.downloader.mp3.player.ui.activity.album;

/* Holds the activity captured by a lambda. */
public final class ActivityAlbumRef {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final ActivityAlbum activityAlbum;

    public ActivityAlbumRef(ActivityAlbum activityAlbum) {
        this.activityAlbum = activityAlbum;
    }
}
