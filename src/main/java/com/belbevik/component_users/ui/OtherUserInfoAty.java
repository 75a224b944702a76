/*
 * Shows another user's page as a refreshable list of CollectEntity rows. init registers the
 * activity itself as the pull-to-refresh and load-more listener. It fills a CollectAdapter with
 * four default entries and routes clicks on two child views to one handler. Both refresh callbacks
 * end their animation at once without changing the list.
 */
package com.belbevik.component_users.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.adapter.CollectAdapter;
import com.belbevik.component_users.entity.CollectEntity;
import com.belbevik.core.base.BaseAty;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class OtherUserInfoAty extends BaseAty implements OnRefreshLoadMoreListener {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private CollectAdapter collectAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_other_user_info;
    }

    @Override
    protected void init() {
        super.init();
        // Passing this works because the class implements OnRefreshLoadMoreListener, so onRefresh
        // and onLoadMore below receive both gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectAdapter = new CollectAdapter();
        collectAdapter.addData(new CollectEntity());
        collectAdapter.addData(new CollectEntity());
        collectAdapter.addData(new CollectEntity());
        collectAdapter.addData(new CollectEntity());
        recyclerView.setAdapter(collectAdapter);

        // Only views with these ids inside a row report child clicks; both go to the same listener
        // below, which shows the same toast whichever view or position was hit.
        collectAdapter.addChildClickViewIds(R.id.content, R.id.txt_cancel);

        collectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ToastUtils.showShort("hello");
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ending load-more straight away stops the footer animation; no rows are added.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh likewise ends at once and leaves the four rows as they are.
        refreshLayout.finishRefresh();
    }
}
