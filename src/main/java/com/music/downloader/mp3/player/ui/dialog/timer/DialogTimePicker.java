package com.music.downloader.mp3.player.ui.dialog.timer;

import android.content.Context;

public final class DialogTimePicker {
    public static final DialogTimePicker INSTANCE = new DialogTimePicker();

    private DialogTimePicker() {
    }

    public void showDialogTimePicker(Context context, DialogPickerListener listener) {
    }
}
