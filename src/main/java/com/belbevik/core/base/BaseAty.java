package com.belbevik.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.core.indicator.IndicatorUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The activities' base: sets the layout of getContentViewId() (if any), binds its views, then
 * calls init(). An activity with no layout id sets its own content.
 */
public class BaseAty extends AppCompatActivity {

    protected MMKV mmkv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mmkv is ready before init() runs, so subclasses can read it there.
        mmkv = MMKV.defaultMMKV();
        int layoutId = getContentViewId();
        // With layout 0 nothing is set or bound and init() is skipped too; such an activity does
        // all of it itself.
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding must follow setContentView so the views exist; init() comes last so it sees
            // the bound fields.
            ButterKnife.bind(this);
            init();
        }
    }

    protected int getContentViewId() {
        return 0;
    }

    protected void init() {
    }

    /** A light status bar with dark icons, the content kept below it. */
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
    }

    /**
     * Joins the tab titles to the pager of the adapter's pages; in adjust mode the titles share the
     * width equally instead of scrolling.
     */
    protected void initIndicatorAndViewPager2(List<String> titles, MagicIndicator indicator, ViewPager2 viewPager,
                                              BaseViewPager2Adapter adapter, boolean adjustMode) {
        new IndicatorUtil(this).setTitles(titles).setIndicator(indicator).setViewPager(viewPager)
                .setAdapter(adapter).showIndicator();
        // The cast relies on showIndicator having installed a CommonNavigator, so it must follow
        // that call.
        CommonNavigator navigator = (CommonNavigator) indicator.getNavigator();
        navigator.setAdjustMode(adjustMode);
        // Rebuilds the titles already made, so the new adjust mode takes effect.
        navigator.notifyDataSetChanged();
    }

    protected <T extends ViewModel> T getAtyScopeVM(Class<T> modelClass) {
        // Scoped to this activity: the same instance across rotation, a new one for each activity.
        return new ViewModelProvider(this).get(modelClass);
    }

    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        // Shared beyond this activity, through BaseVMProvider.
        return BaseVMProvider.getAppVM(modelClass);
    }
}
