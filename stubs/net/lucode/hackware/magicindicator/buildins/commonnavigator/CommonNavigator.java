// Stand-in for MagicIndicator's CommonNavigator (the library is not served by Maven): a scrollable row of adapter titles with an indicator over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MagicIndicator's CommonNavigator, this stub has no setters for skim-over, follow-touch,
 * smooth scroll, scroll pivot or paddings, and no getPagerTitleView or getTitleContainer.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private List<PositionData> positions = new ArrayList<>();
    private int selected;
    private int scrollState; // 0 = idle

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** true: the titles share the navigator's width equally instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void notifyDataSetChanged() {
        if (attached) build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    // Titles in a horizontal row, the indicator in a frame over them; in adjust mode without the scroll view.
    private void build() {
        removeAllViews();
        scrollView = null;
        indicator = null;
        positions = new ArrayList<>();
        Context context = getContext();
        FrameLayout holder = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(titleContainer, new FrameLayout.LayoutParams(adjustMode ? MATCH : WRAP, MATCH));

        int count = adapter == null ? 0 : adapter.getCount();
        if (selected >= count) selected = 0;
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            titleContainer.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        if (adapter != null) indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            holder.addView((View) indicator, new FrameLayout.LayoutParams(MATCH, MATCH));
        }

        if (adjustMode) {
            addView(holder, new FrameLayout.LayoutParams(MATCH, MATCH));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new FrameLayout.LayoutParams(WRAP, MATCH));
            addView(scrollView, new FrameLayout.LayoutParams(MATCH, MATCH));
        }

        for (int i = 0; i < count; i++) {
            if (i == selected) title(i).onSelected(i, count); else title(i).onDeselected(i, count);
        }
        if (indicator != null && count > 0) indicator.onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.mLeft = v.getLeft();
            d.mTop = v.getTop();
            d.mRight = v.getRight();
            d.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                d.mContentLeft = m.getContentLeft();
                d.mContentTop = m.getContentTop();
                d.mContentRight = m.getContentRight();
                d.mContentBottom = m.getContentBottom();
            } else {
                d.mContentLeft = d.mLeft;
                d.mContentTop = d.mTop;
                d.mContentRight = d.mRight;
                d.mContentBottom = d.mBottom;
            }
            list.add(d);
        }
        positions = list;
        if (indicator != null) {
            indicator.onPositionDataProvide(list);
            if (scrollState == 0) indicator.onPageScrolled(selected, 0f, 0);
        }
        if (scrollView != null && selected < list.size()) scrollView.scrollTo(scrollTarget(selected), 0);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        if (position >= 0 && position < count) {
            if (position != selected && selected < count) title(selected).onDeselected(selected, count);
            title(position).onSelected(position, count);
        }
        selected = position;
        if (indicator != null) indicator.onPageSelected(position);
        if (scrollView != null && position >= 0 && position < positions.size()) {
            scrollView.smoothScrollTo(scrollTarget(position), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // MagicIndicator's CommonNavigator has follow-touch on by default and also scrolls the
        // title row along with the drag here; this stub moves the row only in onPageSelected and
        // onLayout.
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        if (positionOffset <= 0f || position < 0 || position + 1 >= count) return;
        if (position >= selected) { // moving towards the next page
            title(position).onLeave(position, count, positionOffset, true);
            title(position + 1).onEnter(position + 1, count, positionOffset, true);
        } else { // moving back towards the previous page
            title(position + 1).onLeave(position + 1, count, 1f - positionOffset, false);
            title(position).onEnter(position, count, 1f - positionOffset, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    // scroll offset that centres the given title
    private int scrollTarget(int index) {
        return Math.max(0, positions.get(index).horizontalCenter() - scrollView.getWidth() / 2);
    }
}
