/*
 * Styles one tab title of the pager navigator: centred text with 10dp side padding. Selected, it
 * is 18sp bold #222222; otherwise it is 16sp plain #888888.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title: bold, larger and dark when its page is selected, plain and grey otherwise.
 */
public class NavigationTitleView extends AppCompatTextView implements IPagerTitleView {

    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int NORMAL_COLOR = Color.parseColor("#888888");

    public NavigationTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        // Applies the unselected look from the start, before the navigator reports any selection.
        onDeselected(0, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(SELECTED_COLOR);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(NORMAL_COLOR);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTypeface(Typeface.DEFAULT);
    }

    /**
     * Leave and enter do nothing, so the style switches at once on selection rather than blending
     * during a swipe.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
