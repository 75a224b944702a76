package com.belbevik.core.util;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.belbevik.core.view.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Ties a tab indicator to a pager: the indicator follows the pages as they scroll.
 */
public class CustomVPHelper {

    /**
     * Each call adds another callback, so binding the same pair twice moves the indicator twice
     * per event.
     */
    public static void bind(MagicIndicator indicator, ViewPager2 pager) {
        pager.registerOnPageChangeCallback(follow(indicator));
    }

    /** The pager callback that moves the indicator with the pages. */
    public static OnPageChangeCallback follow(MagicIndicator indicator) {
        // The callback forwards all three pager events unchanged, so the indicator sees the same
        // positions and offsets as the pager. It is returned so the caller can register it
        // elsewhere or unregister it later.
        return new OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        };
    }
}
