/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package com.music.downloader.mp3.player.listener;

public interface FolderTrackListenner {
}
