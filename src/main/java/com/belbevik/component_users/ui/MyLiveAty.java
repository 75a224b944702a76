/*
 * Shows the user's live streams as two swipeable tabs, one page per LiveType. init sets the title
 * and fills the titles list. It then builds one SingleLiveFragment per type, with that type in its
 * arguments, and adds both to a BaseViewPager2Adapter. Titles, indicator, pager and adapter are
 * then handed to the base class to wire together. ButterKnife binds the views from the layout
 * before init reads them, and tapping the back image closes the screen.
 */
package com.belbevik.component_users.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.SingleLiveFragment;
import com.belbevik.component_users.entity.LiveType;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.base.BaseViewPager2Adapter;
import com.belbevik.core.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyLiveAty extends BaseAty {
    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.indicator)
    MagicIndicator indicator;
    @BindView(R2.id.viewPager)
    ViewPager2 viewPager;

    /**
     * Tab labels in page order; index 0 must describe the first fragment added to the adapter and
     * index 1 the second.
     */
    private List<String> titles = new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.aty_my_live;
    }

    @Override
    protected void init() {
        super.init();
        titleBar.setMiddleTitle("我的直播");
        titles.add("横版直播");
        titles.add("竖版直播");
        BaseViewPager2Adapter pager2Adapter = new BaseViewPager2Adapter(this);

        Fragment landscapeFragment = new SingleLiveFragment();
        Bundle landscapeBundle = new Bundle();
        // The LiveType is passed as a Serializable argument under the key "type"; the portrait
        // fragment below uses the same key with the other value.
        landscapeBundle.putSerializable("type", LiveType.LANDSCAPE);
        landscapeFragment.setArguments(landscapeBundle);

        Fragment portraitFragment = new SingleLiveFragment();
        Bundle portraitBundle = new Bundle();
        portraitBundle.putSerializable("type", LiveType.PORTRAIT);
        portraitFragment.setArguments(portraitBundle);

        // The order of adding sets the page order: landscape is page 0 and portrait is page 1,
        // matching the order of the titles added above.
        pager2Adapter.addFragment(landscapeFragment);
        pager2Adapter.addFragment(portraitFragment);

        initIndicatorAndViewPager2(titles, indicator, viewPager,pager2Adapter, false);
    }

    @OnClick(R2.id.img_back)
    void imgBack(){
        finish();
    }

}
