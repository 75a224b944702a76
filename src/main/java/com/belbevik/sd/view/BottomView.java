/*
 * Lays out one equally weighted TextView per entry in a horizontal row, and rebuilds all of them
 * whenever resetNavAnimation gets a new list. items keeps the entries in the same order as the
 * child views, so an index names the same entry in both. select(index) recolours every child and
 * then tells the listener. Taps, selectItem and a fresh list all go through select, so the
 * listener hears about each one, including a re-selection of the entry already marked.
 */
package com.belbevik.sd.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevik.core.entity.MainNavigationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom navigation bar: one entry per server navigation item. A tap (or selectItem) marks
 * the entry and reports it; a new list selects its first entry.
 */
public class BottomView extends LinearLayout {

    public interface OnSelectNavListener {
        void onSelect(MainNavigationEntity navEntity);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#D81E06");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final List<MainNavigationEntity> items = new ArrayList<>();
    private OnSelectNavListener listener;

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectNavListener(OnSelectNavListener listener) {
        this.listener = listener;
    }

    /**
     * navs must not be null. An empty list leaves the bar blank and reports nothing.
     */
    public void resetNavAnimation(List<MainNavigationEntity> navs) {
        removeAllViews();
        items.clear();
        items.addAll(navs);
        for (int i = 0; i < navs.size(); i++) {
            TextView entry = new TextView(getContext());
            entry.setText(navs.get(i).getTitle());
            entry.setGravity(Gravity.CENTER);
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Copied into an effectively final local so each click lambda keeps its own index.
            int index = i;
            entry.setOnClickListener(v -> select(index));
            addView(entry, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (!navs.isEmpty()) select(0);
    }

    /** Selects the entry whose opentype is given, if the bar has one. */
    public void selectItem(String opentype) {
        for (int i = 0; i < items.size(); i++) {
            // opentype must not be null, since equals is called on it. An entry whose opentype is
            // null never matches.
            if (opentype.equals(items.get(i).getOpentype())) {
                select(i);
                return;
            }
        }
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView entry = (TextView) getChildAt(i);
            entry.setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
            entry.setSelected(i == index);
        }
        if (listener != null) listener.onSelect(items.get(index));
    }
}
