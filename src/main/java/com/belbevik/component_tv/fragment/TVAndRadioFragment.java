package com.belbevik.component_tv.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_tv.adapter.TVChannelAdapter;
import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.component_tv.vm.TVChannelViewModel;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.util.AtyIntent;

/**
 * The channels of one kind (the routed "type", TV or radio), fetched again each time the page
 * resumes; a tap opens the channel by its opentype and param.
 */
@Route(path = "/tv_radio/list")
public class TVAndRadioFragment extends BaseFragment {

    @BindView(R.id.tv_channel_list)
    RecyclerView recyclerView;

    @Autowired(name = "type")
    TVColumnType type;

    private final TVChannelAdapter adapter = new TVChannelAdapter();
    private TVChannelViewModel viewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.tv_fragment_list;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            TVChannelEntity channel = adapter.getItem(position);
            AtyIntent.to(channel.getOpentype(), channel.getParam());
        });
    }

    @Override
    protected void initViewModel() {
        viewModel = getFragmentScopeVM(TVChannelViewModel.class);
        viewModel.channelsData.observe(getViewLifecycleOwner(), adapter::setList);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.requestChannels(type);
    }
}
