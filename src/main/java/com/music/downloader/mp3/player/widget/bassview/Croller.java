/*
 * Draws a circle with a pointer line for the progress, and turns the angle of a touch around the
 * centre into a step. setProgress redraws and notifies the listener, and both callers and touch go
 * through it.
 */
package com.music.downloader.mp3.player.widget.bassview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round knob with steps 0..10 over a 300 degree turn that starts at the bottom left; the gap is
 * at the bottom. Disabled, it is drawn grey and ignores touch.
 */
public class Croller extends View {
    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private static final int MAX = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onProgressChangedListener listener;
    private int progress;

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 6dp, scaled by screen density into pixels.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Values are stored and drawn as given, since the 0..10 range is enforced only on touch; the
     * listener is called on every call, not just for touches.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The stroke width is subtracted so the outer edge of the ring stays inside the view.
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        // Angles run clockwise from the bottom.
        double angle = Math.toRadians(30 + 300.0 * progress / MAX);
        paint.setColor(isEnabled() ? Color.parseColor("#0262f2") : Color.parseColor("#8d9dcf"));
        canvas.drawCircle(cx, cy, r, paint);
        // The pointer ends at (cx - r·sin a, cy + r·cos a): progress 0 gives 30 degrees, just left
        // of the bottom; 5 gives 180, at the top; 10 gives 330.
        canvas.drawLine(cx, cy, cx - r * (float) Math.sin(angle), cy + r * (float) Math.cos(angle), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double angle = Math.toDegrees(Math.atan2(getWidth() / 2f - event.getX(), event.getY() - getHeight() / 2f));
        // Uses the same angle convention as onDraw: a touch straight right of the centre gives 270
        // degrees, and (270 - 30) * 10 / 300 = 8. Touches in the bottom gap give values below 0 or
        // above 10, which are clamped to the ends.
        int step = (int) Math.round(((angle + 360) % 360 - 30) * MAX / 300);
        step = Math.max(0, Math.min(MAX, step));
        if (step != progress) {
            setProgress(step);
        }
        // Returning true, even for touches that change nothing, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
