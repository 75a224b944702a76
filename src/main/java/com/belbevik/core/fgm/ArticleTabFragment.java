/*
 * Shows a paged news list that is loaded through TopViewModel, either by a non-empty source or
 * otherwise by type and param, all three injected by ARouter. initView wires the LoadSir state
 * views, pull-to-refresh and load-more, and the adapter; initViewModel observes the results and
 * sends the first request. The shared page field decides how each result is used: page 1 replaces
 * the list and picks the error, empty or success view, while later pages append and close the
 * load-more. onResume and onPause push 0 or 1 into the banner state and stateChangeData, and
 * onPause also sends 1 to the video state.
 */
package com.belbevik.core.fgm;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.R;
import com.belbevik.core.R2;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.callback.EmptyCallback;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.common.adapter.widgets.banner.VideoModel;
import com.belbevik.core.util.PlayerUT;
import com.belbevik.core.vm.TopViewModel;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/core/news")
public class ArticleTabFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private TopViewModel newListViewModel;
    /**
     * Current page number, starting at 1; it is reset on refresh and raised on load-more.
     */
    private int page = 1;
    /**
     * FragmentPagerAdapter fills either source alone or type with param through route extras.
     */
    @Autowired
    String type;
    @Autowired
    String param;
    @Autowired
    String source;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LoadService loadService;
    private CommonNewsAdapter newsAdapter;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    VideoModel videoModel;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_single;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // The reload callback repeats the request for the current page, with the same source-first
        // choice used everywhere else.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (TextUtils.isEmpty(source))
                    newListViewModel.request(page, type, param);
                else
                    newListViewModel.request(source, page);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is not offered while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        newsAdapter = new CommonNewsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(newsAdapter);
        PlayerUT.smoothScrollForRecycle(recyclerView,this);
        videoModel = getAppScopeVM(VideoModel.class);
    }

    @Override
    protected void initViewModel() {
        newListViewModel = getFragmentScopeVM(TopViewModel.class);
        newListViewModel.liveData.observe(this, newItemList -> {
            // On page 1, setNewInstance then sets the adapter's data to this result, so a refresh
            // drops all earlier pages.
            if (page == 1) {
                if (newItemList == null) {
                    loadService.showCallback(ErrorCallback.class);
                } else if (newItemList.isEmpty()) {
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    loadService.showSuccess();
                    newsAdapter.addData(newItemList);
                }
                newsAdapter.setNewInstance(newItemList);
            } else {
                loadService.showSuccess();
                if (newItemList == null) {
                    // Rolling back means the next load-more asks for the same page again: if
                    // loading page 3 fails, page returns to 2 and the next try requests 3.
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else if (newItemList.isEmpty()) {
                    // An empty later page stops further load-more; page keeps its raised value.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    newsAdapter.addData(newItemList);
                }
            }
        });

        if (TextUtils.isEmpty(source))
            newListViewModel.request(page, type, param);
        else
            newListViewModel.request(source, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the observer treat the next result as a fresh first page.
        page = 1;
        if (TextUtils.isEmpty(source))
            newListViewModel.request(page, type, param);
        else
            newListViewModel.request(source, page);
        // The spinner is closed right after the request is sent, not when data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request and lowered again when the result is null.
        page++;
        if (TextUtils.isEmpty(source))
            newListViewModel.request(page, type, param);
        else
            newListViewModel.request(source, page);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        videoModel.dataBannerChange(0);
        stateChangeData.postValue(0);
        super.onResume();
    }

    @Override
    public void onPause() {
        videoModel.dataBannerChange(1);
        stateChangeData.postValue(1);
        videoModel.dataVideoChange(1);
        super.onPause();
    }
}
