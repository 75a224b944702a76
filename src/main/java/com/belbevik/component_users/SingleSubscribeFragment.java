/*
 * Shows one kind of the user's subscribed accounts. The int constructor puts the kind into the
 * arguments, and initView turns the root list into rows of name and description with a tap
 * handler. initViewModel observes the fragment-scoped UsersViewModel and requests the accounts of
 * that kind once. The empty constructor is the one the system uses to recreate the fragment with
 * its saved arguments.
 */
package com.belbevik.component_users;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_users.entity.SubscribeEntity;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.util.AtyIntent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The signed-in user's subscribed accounts of one kind (1 for the first tab, 0 for the second) as a list; a tap opens
 * the account.
 */
public class SingleSubscribeFragment extends BaseFragment {

    private static final String ARG_TYPE = "type";

    private BaseQuickAdapter<SubscribeEntity, BaseViewHolder> adapter;

    /**
     * A fragment made with this constructor and given no arguments fails at requireArguments in
     * initViewModel.
     */
    public SingleSubscribeFragment() {
    }

    public SingleSubscribeFragment(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        setArguments(args);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.users_fragment_list;
    }

    @Override
    protected void initView() {
        RecyclerView list = (RecyclerView) requireView();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<SubscribeEntity, BaseViewHolder>(R.layout.users_item_line) {
            @Override
            protected void convert(BaseViewHolder holder, SubscribeEntity item) {
                holder.setText(R.id.txt_title, item.getName());
                holder.setText(R.id.txt_desc, item.getDescription());
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                AtyIntent.to("ospsdetail", adapter.getItem(position).getId()));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.core_layout_common_empty);
    }

    @Override
    protected void initViewModel() {
        UsersViewModel usersViewModel = getFragmentScopeVM(UsersViewModel.class);
        usersViewModel.subscribeLiveData.observe(getViewLifecycleOwner(), adapter::setList);
        // Each new list replaces the rows, and an empty one shows the common empty layout.
        usersViewModel.getMySubscribe(requireArguments().getInt(ARG_TYPE));
    }
}
