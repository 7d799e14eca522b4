/*
 * Holds the DownloadingFragment given to its constructor in a final field and has no other
 * members.
 */
package com.music.downloader.mp3.player.ui.fragment.downloading;

public final class DownloadingFragmentCallback {
  private final DownloadingFragment fragment;

  public DownloadingFragmentCallback(DownloadingFragment fragment) {
    this.fragment = fragment;
  }
}
