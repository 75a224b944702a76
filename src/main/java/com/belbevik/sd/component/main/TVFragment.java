/*
 * Shows a two-page TV and radio screen: a fixed list of column types drives both a MagicIndicator
 * title bar and a horizontal ViewPager2 whose pages come from the ARouter route /tv_radio/list.
 * Selecting a page posts the matching column type to the TVRadioViewModel that initViewModel
 * fetches, so that field must be set before the first selection event. When the fragment is
 * hidden, it closes the float window and pauses the first page. When it is shown again, it resumes
 * that page if the page is visible.
 */
package com.belbevik.sd.component.main;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_live.CommonPagerIndicator;
import com.belbevik.component_tv.entity.TVTypeEntity;
import com.belbevik.component_tv.fragment.TVAndRadioFragment;
import com.belbevik.component_tv.vm.TVRadioViewModel;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.sd.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/***
 * 主页面tab tv模块
 */
public class TVFragment extends BaseFragment {
    @BindView(R.id.tv_indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    private List<TVTypeEntity> tvTypeList = new ArrayList<>();
    /**
     * Labels for the two types, in fixed order: index 0 is TV and index 1 is radio, and the page
     * callback relies on that order.
     */
    private String[] titles = {"电视", "广播"};
    private PagerAdapter pagerAdapter;
    private TVRadioViewModel tvRadioViewModel;


    @Override
    protected void initView() {
        // Filled before the adapters are attached, so both the indicator and the pager count 2
        // from the start.
        tvTypeList.add(new TVTypeEntity(1, titles[0], TVColumnType.TV));
        tvTypeList.add(new TVTypeEntity(2, titles[1], TVColumnType.RADIO));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tvTypeList == null ? 0 : tvTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                NavigationTitleView title = new NavigationTitleView(context);
                title.setText(tvTypeList.get(index).getTitle());
                // index is also the pager position, because the indicator and the pager both read
                // tvTypeList.
                title.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CommonPagerIndicator(context);
            }
        });


        indicator.setNavigator(commonNavigator);

        //绑定ViewPager
        pagerAdapter = new PagerAdapter(this);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                // Position 0 maps to TV and position 1 to RADIO, matching the order tvTypeList was
                // filled in; no other position posts anything.
                if (position == 0) {
                    tvRadioViewModel.typeLiveData.postValue(TVColumnType.TV);
                }else if (position == 1) {
                    tvRadioViewModel.typeLiveData.postValue(TVColumnType.RADIO);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);

            }
        });
    }

    @Override
    protected void initViewModel() {
        // The page-selected callback posts to this model, so this must run before the first page
        // is selected.
        tvRadioViewModel = getAppScopeVM( TVRadioViewModel.class);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tv;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //当界面不可见时 调用暂停操作
        Log.i(TAG, "onHiddenChanged: "+hidden);
        // Hiding the fragment closes the floating window belonging to the host activity.
        if (hidden) {
            FloatWindowView.newInstance(getActivity()).close();
        } else {
            // "f0" is the tag FragmentStateAdapter gives the first page; only that page is
            // resumed, and only when it is visible itself.
            TVAndRadioFragment tvAndRadioFragment = (TVAndRadioFragment) getChildFragmentManager().findFragmentByTag("f0");
            if (tvAndRadioFragment != null) {
                //这里判断fragment和其子view的可见状态
                if (!tvAndRadioFragment.isHidden() && tvAndRadioFragment.isVisible()) {
                    tvAndRadioFragment.onResume();
                }
            }
        }

        // Hiding a fragment does not pause its children through the lifecycle, so the first page's
        // onPause is called directly; the resume branch above is the matching step.
        if (hidden) {
            TVAndRadioFragment tvAndRadioFragment = (TVAndRadioFragment) getChildFragmentManager().findFragmentByTag("f0");
            if (tvAndRadioFragment != null) {
                tvAndRadioFragment.onPause();
            }
        }
    }

    class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets the TVColumnType of its position as a serializable "type" extra: page
            // 0 gets TV, and page 1 gets RADIO.
            return (Fragment) ARouter.getInstance().build("/tv_radio/list")
                    .withSerializable("type", tvTypeList.get(position).getType())
                    .navigation();
        }

        @Override
        public int getItemCount() {
            // Always 2 once initView has filled the list, the same as the indicator count.
            return tvTypeList == null ? 0 : tvTypeList.size();
        }

    }
}
