/*
 * Shows a NumberPicker in an AlertDialog through the single INSTANCE. On OK the minutes are saved
 * to PreferenceUtils and the timer-off flag is cleared. MusicPlayerService then gets the timer
 * action, and the listener hears the minutes last.
 */
package com.music.downloader.mp3.player.ui.dialog.timer;

import android.content.Context;
import android.content.Intent;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

/**
 * The sleep timer: the user picks the minutes after which MusicPlayerService stops the music.
 */
public final class DialogTimePicker {
    public static final DialogTimePicker INSTANCE = new DialogTimePicker();

    private DialogTimePicker() {
    }

    /**
     * On OK stores the minutes, has MusicPlayerService start counting them down, then tells
     * listener.
     */
    public void showDialogTimePicker(Context context, DialogPickerListener listener) {
        NumberPicker picker = new NumberPicker(context);
        // The range is 1 to 180 minutes (three hours) and starts at 30; zero cannot be picked.
        picker.setMinValue(1);
        picker.setMaxValue(180);
        picker.setValue(30);
        new AlertDialog.Builder(context)
                .setTitle(R.string.sleep_timer_minutes)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int minutes = picker.getValue();
                    // Both preferences are written before the service intent is sent; the intent
                    // carries only the action, not the minutes.
                    PreferenceUtils.getInstance(context).setTimmer(minutes);
                    PreferenceUtils.getInstance(context).setIsTimerOff(false);
                    context.startService(new Intent(context, MusicPlayerService.class)
                            .setAction("com.gspro.musicdownloader.action.timer"));
                    listener.onTimeSet(minutes);
                })
                .show();
    }
}
