package com.music.downloader.mp3.player.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogTooltipHeadphone extends Dialog {
    public DialogTooltipHeadphone(Context context) {
        super(context);
    }
}
