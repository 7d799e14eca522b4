/*
 * Receives the minutes chosen in DialogTimePicker once the sleep timer is set.
 */
package com.music.downloader.mp3.player.ui.dialog.timer;

public interface DialogPickerListener {
    void onTimeSet(int minutes);
}
