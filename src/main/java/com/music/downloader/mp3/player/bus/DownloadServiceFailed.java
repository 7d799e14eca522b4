/*
 * Type with no fields, so an instance conveys nothing beyond its class.
 */
package com.music.downloader.mp3.player.bus;

public class DownloadServiceFailed{
    public DownloadServiceFailed(boolean isFailed) {
    }
}
