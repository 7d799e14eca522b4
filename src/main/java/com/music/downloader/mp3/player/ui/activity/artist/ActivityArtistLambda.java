/*
 * Wraps a single ActivityArtist instance, which is stored once at construction and never
 * reassigned.
 */
package com.music.downloader.mp3.player.ui.activity.artist;

public final class ActivityArtistLambda {
    private final ActivityArtist artist;

    public ActivityArtistLambda(ActivityArtist activityArtist) {
        this.artist = activityArtist;
    }
}
