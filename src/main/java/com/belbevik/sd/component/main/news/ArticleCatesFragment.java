/*
 * Shows a titled page of channel tabs: it asks a ColumnModel for the channel list of the injected
 * navigation item, then turns each returned channel into one pager page and one indicator title.
 * initView sets up the LoadSir states over the container and reads the item. initViewModel
 * observes the list and sends the first request. setData hands the pager, indicator, titles and
 * adapter to IndicatorUtil. Both the reload callback and the observer use columnModel, so it must
 * be assigned before a reload can run.
 */
package com.belbevik.sd.component.main.news;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.callback.EmptyCallback;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.indicator.IndicatorUtil;
import com.belbevik.core.view.TitleBar;
import com.belbevik.sd.R;
import com.belbevik.sd.component.column.ColumnModel;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/main/articlecates")
public class ArticleCatesFragment extends BaseFragment {

    @BindView(R.id.layout_container)
    ConstraintLayout layoutContainer;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    private LoadService loadService;
    private ColumnModel columnModel;

    /**
     * Filled by ARouter.inject in initView; while it is null the title bar is left as laid out and
     * no channel list is ever requested.
     */
    @Autowired
    MainNavigationEntity item;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_article_cates;
    }

    @Override
    protected void initView() {
        // Wraps layoutContainer so the error, empty and success states can replace it; a reload
        // from the error or empty view repeats the request with the same item parameter.
        loadService = LoadSir.getDefault().register(layoutContainer, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (item != null){
                    columnModel.requestList(item.getParam());
                }
            }
        });

        ARouter.getInstance().inject(this);
        if (item != null){
            titleBar.setLeftGone();
            titleBar.setMiddleTitle(item.getTitle());
        }
    }

    @Override
    protected void initViewModel() {
        columnModel = getFragmentScopeVM(ColumnModel.class);
        columnModel.mutableLiveData.observe(this, new Observer<List<ChannelData>>() {
            @Override
            public void onChanged(List<ChannelData> channelData) {

                // Null selects the error view and an empty list the empty view; only a non-empty
                // list reaches the pager.
                if (channelData == null) {
                    loadService.showCallback(ErrorCallback.class);
                }else if (channelData.isEmpty()){
                    loadService.showCallback(EmptyCallback.class);
                }else {
                    loadService.showSuccess();

                    // Copies each channel's id into its param, so the pages built in
                    // createFragment receive the id; for example a channel with id 7 and type
                    // video opens /short/video with param 7.
                    for (ChannelData data : channelData){
                        data.setParam(data.getId());
                    }

                    setData(channelData);
                }
            }
        });

        if (item != null){
            columnModel.requestList(item.getParam());
        }
    }

    private void setData(List<ChannelData> channelData) {

        // A new adapter and title list are built on every non-empty result, with titles.get(i)
        // naming the page that createFragment builds for position i.
        PagerAdapter adapter = new PagerAdapter(this, channelData);

        List<String> titles = new ArrayList<>();
        for (ChannelData d : channelData){
            titles.add(d.getCatename());
        }

        new IndicatorUtil(getActivity())
                .setTitles(titles)
                .setIndicator(indicator)
                .setViewPager(viewPager)
                .setAdapter(adapter)
                .showIndicator();
    }

    class PagerAdapter extends FragmentStateAdapter {

        private List<ChannelData> items;

        public PagerAdapter(@NonNull Fragment fragment, List<ChannelData> items) {
            super(fragment);
            this.items = items;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Chooses the page route from the channel type; a null or unknown type falls through
            // to the last branch, which passes both type and param to /core/news, while source
            // channels pass the param under the key source instead.
            String type = items.get(position).getType();
            String param = items.get(position).getParam();

            if ("url".equals(type)) {
                return (Fragment) ARouter.getInstance().build("/main/openurl").withString("param", param).navigation();
            } else if ("source".equals(type)) {
                return (Fragment) ARouter.getInstance().build("/core/news").withString("source", param).navigation();
            }else if ("video".equals(type)) {
                return (Fragment) ARouter.getInstance().build("/short/video").withString("param", param).navigation();
            }else {
                return (Fragment) ARouter.getInstance().build("/core/news")
                        .withString("type", items.get(position).getType()).withString("param", param).navigation();
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }
}
