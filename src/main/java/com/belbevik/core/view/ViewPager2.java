/*
 * A FrameLayout that shares AndroidX's class name, hence the fully qualified references. It holds
 * one full-size AndroidX ViewPager2 and forwards the adapter, page limit, current item and page
 * callbacks to it unchanged.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home page's pager: a frame around AndroidX's ViewPager2, which does the paging.
 */
public class ViewPager2 extends FrameLayout {

    private final androidx.viewpager2.widget.ViewPager2 pager;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new androidx.viewpager2.widget.ViewPager2(context);
        // A generated unique id lets the inner pager save and restore its state with the view
        // hierarchy; views without ids are skipped.
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    /**
     * Callbacks attach to the inner pager, so they report its pages and scroll states.
     */
    public void registerOnPageChangeCallback(androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }
}
