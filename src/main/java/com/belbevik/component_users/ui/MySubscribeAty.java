/*
 * Shows the user's subscriptions as two pages of SingleSubscribeFragment, built with the ints 1
 * and 0. init places both fragments in a BaseViewPager2Adapter. IndicatorUtil then ties the two
 * title strings, the MagicIndicator, the ViewPager2 and that adapter together.
 */
package com.belbevik.component_users.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.SingleSubscribeFragment;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.base.BaseViewPager2Adapter;
import com.belbevik.core.indicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MySubscribeAty extends BaseAty {


    @BindView(R2.id.indicator)
    MagicIndicator indicator;
    @BindView(R2.id.viewPager)
    ViewPager2 viewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_my_subscribe;
    }

    @Override
    protected void init() {
        super.init();

        BaseViewPager2Adapter adapter = new BaseViewPager2Adapter(this);
        List<Fragment> list = new ArrayList<>();
        // List order is page order: page 0 gets 1 and page 1 gets 0, lining up with the first and
        // second titles passed to setTitles.
        list.add(new SingleSubscribeFragment(1));
        list.add(new SingleSubscribeFragment(0));
        adapter.setFragments(list);

        IndicatorUtil indicatorUtil = new IndicatorUtil(this);
        // Each setter returns the util for chaining; showIndicator comes last, after titles,
        // indicator, pager and adapter are all set.
        indicatorUtil.setTitles("视听号","闪电号")
                .setIndicator(indicator)
                .setViewPager(viewPager)
                .setAdapter(adapter)
                .showIndicator();
    }
}
