/*
 * A horizontal LayoutManager that places items side by side from x = 0, each at its measured size
 * and aligned to the top. onLayoutChildren fills the width starting from position 0.
 * scrollHorizontallyBy adds items at whichever end is exposed, shifts every child, then recycles
 * those wholly off screen. Child order always matches screen order, so the scroll code can treat
 * the first child as the leftmost and the last as the rightmost.
 */
package com.belbevik.core.view.marqueenrecycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in one row; with looping on, the first item follows the last, so the row can
 * scroll sideways without end.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    private boolean looperEnable;

    public void setLooperEnable(boolean looperEnable) {
        this.looperEnable = looperEnable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout pass starts again from position 0 at the left edge, so any earlier scroll
        // offset is dropped.
        detachAndScrapAttachedViews(recycler);
        int left = 0;
        for (int position = 0; position < getItemCount() && left < getWidth(); position++) {
            left = addAt(recycler, position, left, true);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) return 0;
        int count = getItemCount();
        if (dx > 0) {
            // bring in items at the right end until the row covers the width after the scroll
            View last = getChildAt(getChildCount() - 1);
            int right = getDecoratedRight(last);
            int position = getPosition(last);
            while (right - dx < getWidth()) {
                position++;
                if (position >= count) {
                    if (!looperEnable) {
                        // Without looping, the scroll stops at the last item's right edge: right
                        // 1100, width 1080 and dx 50 give dx 20.
                        dx = Math.max(0, right - getWidth());
                        break;
                    }
                    position = 0;
                }
                int edge = right;
                right = addAt(recycler, position, right, true);
                // A zero-width item would leave right unchanged forever, so filling stops.
                if (right == edge) break;
            }
        } else if (dx < 0) {
            View first = getChildAt(0);
            int left = getDecoratedLeft(first);
            int position = getPosition(first);
            while (left - dx > 0) {
                position--;
                if (position < 0) {
                    if (!looperEnable) {
                        // The mirror of the end case: left -10 with dx -30 becomes dx -10, and
                        // left 0 allows no scroll.
                        dx = Math.min(0, left);
                        break;
                    }
                    position = count - 1;
                }
                int edge = left;
                left = addAt(recycler, position, left, false);
                if (left == edge) break;
            }
        }
        offsetChildrenHorizontal(-dx);
        // recycle what has left the row
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Only views wholly outside 0..width are recycled; a view touching an edge stays.
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
        // Returns the possibly clamped dx as the distance actually scrolled.
        return dx;
    }

    // adds the item with its left edge at edge (toRight) or its right edge at edge; returns the
    // row's new outer edge
    private int addAt(RecyclerView.Recycler recycler, int position, int edge, boolean toRight) {
        View view = recycler.getViewForPosition(position);
        // Adding left-side items at index 0 keeps child order equal to on-screen order.
        if (toRight) addView(view); else addView(view, 0);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        if (toRight) {
            layoutDecorated(view, edge, 0, edge + width, height);
            return edge + width;
        }
        layoutDecorated(view, edge - width, 0, edge, height);
        return edge - width;
    }
}
