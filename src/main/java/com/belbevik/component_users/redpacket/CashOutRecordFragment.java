/*
 * Shows the user's cash-out history in a paged list with pull-to-refresh and load-more. initView
 * sets up the adapter and its empty view. initViewModel observes cashOutLiveData and requests page
 * 1. The fragment itself acts as the refresh listener, changing the page and requesting again. The
 * page field decides whether an arriving result replaces or extends the list.
 */
package com.belbevik.component_users.redpacket;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class CashOutRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private CashOutRecordAdapter recordAdapter;
    private UsersViewModel usersViewModel;

    /**
     * Current page, starting at 1; num is the page size of 10.
     */
    private int page = 1;
    private int num = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recordAdapter = new CashOutRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(R.layout.core_layout_common_empty);
    }

    @Override
    protected void initViewModel() {
        usersViewModel = getFragmentScopeVM(UsersViewModel.class);
        usersViewModel.cashOutLiveData.observe(this, new Observer<ArrayList<RedPacketCashOutEntity>>() {
            @Override
            public void onChanged(ArrayList<RedPacketCashOutEntity> redPacketCashOutEntities) {
                // Page 1 replaces the list and later pages append. Each result is therefore judged
                // by the page value at the time it arrives.
                if (page == 1){
                    recordAdapter.setNewInstance(redPacketCashOutEntities);
                }else{
                    recordAdapter.addData(redPacketCashOutEntities);
                }
            }
        });

        usersViewModel.getCashOutRecord(page, num);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, e.g. from 1 to 2. The load-more indicator
        // closes after a fixed 1000 ms delay, whatever the result.
        usersViewModel.getCashOutRecord(++ page, num);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next result replace the list, and the refresh indicator closes
        // immediately.
        page = 1;
        usersViewModel.getCashOutRecord(page, num);
        refreshLayout.finishRefresh();
    }
}
