/*
 * Pairs a video ID with a URL, both public fields set by the constructor.
 */
package com.music.downloader.mp3.player.bus;

public class MusicPlayServiceUrl{
    public String url;
    public String mVideoID;

    public MusicPlayServiceUrl(String videoID, String url) {
        this.mVideoID = videoID;
        this.url = url;
    }
}
