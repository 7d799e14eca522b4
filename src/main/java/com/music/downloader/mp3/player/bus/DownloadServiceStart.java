/*
 * Bundles a found video with its download URL and MIME type. All three fields are public and set
 * by the constructor.
 */
package com.music.downloader.mp3.player.bus;

import com.music.downloader.mp3.player.model.VideoFromSearch;

public class DownloadServiceStart{
    public String url, mimeType;
    public VideoFromSearch mVideo;

    public DownloadServiceStart(VideoFromSearch video, String url, String mimeType) {
        this.mVideo = video;
        this.url = url;
        this.mimeType = mimeType;
    }
}
