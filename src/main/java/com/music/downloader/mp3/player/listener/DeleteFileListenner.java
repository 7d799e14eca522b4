/*
 * Reports a delete's outcome together with the list position it was started for.
 */
package com.music.downloader.mp3.player.listener;

public interface DeleteFileListenner {
    public void onDeleteSuccess(int pos);

    public void onDeleteFailed(int pos);
}
