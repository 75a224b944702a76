/*
 * Joins a row of tab titles to a ViewPager2 through a builder. Each setter stores its value and
 * returns this, and showIndicator() then wires everything up. That call dereferences the pager,
 * adapter holder and indicator, so the indicator and pager must be set before it. The navigator's
 * adapter reads titles only when it builds title views. The constructor's context is used only to
 * create the navigator.
 */
package com.belbevik.core.indicator;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.core.util.CustomVPHelper;
import com.belbevik.core.view.CommonPagerIndicator;
import com.belbevik.core.view.NavigationTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.Arrays;
import java.util.List;

/**
 * Joins a row of tab titles (MagicIndicator) to a ViewPager2 of pages: the pager follows a tapped
 * title and the titles follow the pager. Set titles, indicator, pager and adapter, then
 * showIndicator().
 */
public class IndicatorUtil {

    private final Context context;
    private List<String> titles;
    private MagicIndicator indicator;
    private ViewPager2 viewPager;
    private RecyclerView.Adapter<?> adapter;

    public IndicatorUtil(Context context) {
        this.context = context;
    }

    public IndicatorUtil setTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public IndicatorUtil setTitles(String... titles) {
        // Arrays.asList wraps the given array as a fixed-size list, so setTitles("News", "Video")
        // gives a list of two titles.
        return setTitles(Arrays.asList(titles));
    }

    public IndicatorUtil setIndicator(MagicIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public IndicatorUtil setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public IndicatorUtil setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public void showIndicator() {
        // The pages are attached before the navigator, so the pager already has its pages when
        // title taps start switching them.
        viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null titles give zero title views rather than a crash.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                NavigationTitleView title = new NavigationTitleView(context);
                title.setText(titles.get(index));
                // The title at index i switches to page i, which relies on titles and pages being
                // in the same order.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CommonPagerIndicator(context);
            }
        });
        // The indicator shows the navigator's titles and the CommonPagerIndicator marker under the
        // current title.
        indicator.setNavigator(navigator);
        // This callback is what makes the titles follow the pager when it is swiped.
        viewPager.registerOnPageChangeCallback(CustomVPHelper.follow(indicator));
    }
}
