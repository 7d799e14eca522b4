/*
 * Pairs a search result with a URL string, both set at construction.
 */
package com.music.downloader.mp3.player.model;

public class DownloadModel {
    public VideoFromSearch video;
    public String url;

    public DownloadModel(VideoFromSearch video, String url) {
        this.video = video;
        this.url = url;
    }
}
