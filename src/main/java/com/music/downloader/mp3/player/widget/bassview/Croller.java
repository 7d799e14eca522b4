package com.music.downloader.mp3.player.widget.bassview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Croller extends View {
    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
    }

    public void setProgress(int progress) {
    }
}
