package com.music.downloader.mp3.player.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

/**
 * Advises headphones for the sound effects. It is shown once: showing it sets
 * PREF_TOOLTIP_HEADPHONE, which PlayerActivity checks first.
 */
public class DialogTooltipHeadphone extends Dialog {
    public DialogTooltipHeadphone(Context context) {
        super(context);
        setContentView(R.layout.dialog_tooltip_headphone);
        findViewById(R.id.tv_got_it).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        PreferenceUtils.getInstance(getContext()).putBoolean("com.gspro.musicdownloader.PREF_TOOLTIP_HEADPHONE", true);
    }
}
