/*
 * Puts ViewPager's touch handling behind the swipeEnable flag.
 */
package com.music.downloader.mp3.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off; setCurrentItem still changes the page. */
public class SwipeViewPager extends ViewPager {
    private boolean swipeEnable = true;

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is off, super is not called at all, so child views keep their touches and
        // no drag starts.
        return swipeEnable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also means the pager ignores the rest of the gesture.
        return swipeEnable && super.onTouchEvent(event);
    }
}
