/*
 * Carries one public Song reference, stored exactly as passed, including null.
 */
package com.music.downloader.mp3.player.bus;

import com.music.downloader.mp3.player.model.Song;

public class NotifyDeleteMusic{
    public Song song;

    public NotifyDeleteMusic(Song song) {
        this.song = song;
    }
}
