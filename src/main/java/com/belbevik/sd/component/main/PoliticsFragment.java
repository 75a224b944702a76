/*
 * Shows a tabbed politics screen: a MagicIndicator title bar over a horizontal ViewPager2 whose
 * pages are PoliticsNetFragment instances built through ARouter. The tab list comes from the
 * constructor, but when the MMKV key politicsSet holds settings JSON, initView replaces it with
 * the parsed tabs. initViewModel then keeps only the tabs flagged as shown, filling tabsList and
 * titles in step, and builds the indicator and pager, so initView must run first for stored
 * settings to apply. Indicator and pager drive each other: a title click sets the page, and page
 * events move the indicator.
 */
package com.belbevik.sd.component.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.belbevik.component_live.CommonPagerIndicator;
import com.belbevik.component_politics.askPolitics.fragment.PoliticsNetFragment;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.sd.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PoliticsFragment extends BaseFragment {

    /**
     * Filled by ARouter.inject in initView from the extra with this key, then passed on unchanged
     * to every page.
     */
    @Autowired(name = "/politics/frag/PoliticsNetFragment/CATEID")
    String cateid;
    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.magic_indicator_politics)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager_politics)
    ViewPager2 viewPager2;


    /**
     * Titles of shown tabs only, index-aligned with tabsList; both the indicator count and the
     * page count are read from this list.
     */
    private List<String> titles = new ArrayList<>();
    private List<PoliticsSettingBean.TabBean> tabsList = new ArrayList<>();
    /**
     * Unfiltered source list: set by the constructor, then overwritten by the stored settings when
     * they parse.
     */
    private List<PoliticsSettingBean.TabBean> tab = new ArrayList<>();
    private PoliticsSettingBean mSettingBean;

    public PoliticsFragment() {

    }

    /**
     * When the framework recreates this fragment it uses the no-argument constructor, so tab
     * starts empty and only stored settings can fill it.
     */
    public PoliticsFragment(List<PoliticsSettingBean.TabBean> tab) {
        this.tab = tab;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        MMKV kv = MMKV.defaultMMKV();
        // MMKV gives null when the key is missing, which TextUtils.isEmpty also covers; in that
        // case the constructor's tabs are kept.
        String PoliticsSetting = kv.decodeString("politicsSet");
        if (!TextUtils.isEmpty(PoliticsSetting)) {
            PoliticsSettingBean settingBean = GsonUtils.fromJson(kv.decodeString("politicsSet"), PoliticsSettingBean.class);
            // A null parse result leaves tab unchanged; a parsed bean without a tab list sets tab
            // to null, which initViewModel then skips.
            if (settingBean != null) {
                tab = settingBean.getTab();
            }
        }


        image_left.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The back arrow finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            FloatWindowView.newInstance(getActivity()).close();
        } else {
            // FragmentStateAdapter tags its child fragments "f" plus the item id, which by default
            // is the position, so "f0" is the first page; only that page is resumed, and only when
            // it is itself visible.
            PoliticsNetFragment politicsNetFragment = (PoliticsNetFragment) getChildFragmentManager().findFragmentByTag("f0");
            if (politicsNetFragment != null) {
                //这里判断fragment和其子view的可见状态
                if (!politicsNetFragment.isHidden() && politicsNetFragment.isVisible()) {
                    politicsNetFragment.onResume();
                }
            }
        }
    }

    @Override
    protected void initViewModel() {

        // A null or empty list leaves titles empty, and then neither the indicator nor the pager
        // is set up.
        if (tab != null && tab.size() > 0) {
            tabsList.clear();
            for (int i = 0; i < tab.size(); i++) {
                PoliticsSettingBean.TabBean settingBean = tab.get(i);
                // Example: tabs A (shown), B (hidden), C (shown) give tabsList [A, C] and the
                // titles of A and C, so page 1 shows C.
                if (settingBean.isShow()) {
                    tabsList.add(settingBean);
                    titles.add(settingBean.getTitle());
                }
            }
            initIndicator();
        }

    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                if (titles == null || titles.size() <= 0) {
                    return 0;
                }
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                NavigationTitleView title = new NavigationTitleView(context);
                title.setText(titles.get(index));
                // index is the filtered position, which equals the pager position because both
                // adapters read the same filtered lists.
                title.setOnClickListener(view -> viewPager2.setCurrentItem(index));

                return title;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CommonPagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //绑定ViewPager
        PagerAdapter pagerAdapter = new PagerAdapter(this);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setAdapter(pagerAdapter);
        // Passes every pager event on to the indicator, so the highlight follows swipes as well as
        // title clicks.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_politics;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
			// Each page gets its TabBean, the shared cateid and a one-based position, so page 0
			// receives 1. The cast requires the route to resolve to a PoliticsNetFragment.
			return (PoliticsNetFragment) ARouter.getInstance().build("/politics/frag/PoliticsNetFragment")
                    .withParcelable("/politics/frag/PoliticsNetFragment/TAB", tabsList.get(position))
                    .withString("/politics/frag/PoliticsNetFragment/CATEID", cateid)
					.withInt("/politics/frag/PoliticsNetFragment/POSITION", position + 1)
                    .navigation();
        }

        @Override
        public int getItemCount() {

            // Matches the indicator's getCount, so titles and pages stay one-to-one.
            return (titles != null && titles.size() > 0) ? titles.size() : 0;
        }

    }
}
