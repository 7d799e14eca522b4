package com.music.downloader.mp3.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar standing upright: it lays out and draws as a flat one turned a quarter left, so 0 is at
 * the bottom and max at the top.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * The flat SeekBar reads a touch's x across its width: the height from the bottom is handed
     * on as that x, so a drag reaches the listener as a user change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.setLocation((getHeight() - event.getY()) * getWidth() / getHeight(), event.getX());
        return super.onTouchEvent(event);
    }
}
