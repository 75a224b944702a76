/*
 * Gives a drag to the enclosing pager only once the list cannot move any further in the drag's
 * main direction.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a ViewPager2 page: while the list can still scroll the way the finger moves, the
 * pager does not take the gesture.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            // Blocks interception at the start of each gesture, so the parent cannot take it
            // before the direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - startX;
            float dy = ev.getY() - startY;
            // The larger of dx and dy, measured from the down point, picks the axis. A finger
            // moving right (dx > 0) needs content toward the start, hence -1. For example, dx 40
            // and dy 5 at the list's left edge gives false, and the pager may then take the swipe.
            boolean canScroll = Math.abs(dx) > Math.abs(dy)
                    ? canScrollHorizontally(dx > 0 ? -1 : 1)
                    : canScrollVertically(dy > 0 ? -1 : 1);
            getParent().requestDisallowInterceptTouchEvent(canScroll);
        }
        return super.dispatchTouchEvent(ev);
    }
}
