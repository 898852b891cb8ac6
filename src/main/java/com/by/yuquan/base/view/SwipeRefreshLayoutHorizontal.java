/*
 * Stops intercepting a gesture once it has moved more sideways than up or down, so a horizontally
 * scrolling child keeps the touch stream.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 下拉刷新，横向滑动交给里面的 ViewPager。
 */
public class SwipeRefreshLayoutHorizontal extends SuperSwipeRefreshLayout {

    private float startX;
    private float startY;
    private boolean horizontal;

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Each new gesture starts undecided.
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - startX) > Math.abs(event.getY() - startY)) {
                    // For example, dx 30 and dy 10 marks the gesture horizontal; the flag stays
                    // set until the next ACTION_DOWN, even if the finger then moves vertically.
                    horizontal = true;
                }
                break;
        }
        // Once horizontal, super is not called, so the refresh gesture stops being tracked for the
        // rest of that gesture.
        return !horizontal && super.onInterceptTouchEvent(event);
    }
}
