package com.music.downloader.mp3.player.ui.activity.album;

/* Holds the activity captured by a lambda. */
public final class _$$Lambda$ActivityAlbum$Oy2PoMTbIy2rSR5epMC2mGBE0AQ {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final ActivityAlbum activityAlbum;

    public _$$Lambda$ActivityAlbum$Oy2PoMTbIy2rSR5epMC2mGBE0AQ(ActivityAlbum activityAlbum) {
        this.activityAlbum = activityAlbum;
    }
}
