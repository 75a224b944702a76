/*
 * The fragment's view is the list itself. initView gives it a layout manager, an adapter with
 * title and time rows, and a tap handler. initViewModel then observes the fragment-scoped
 * UsersViewModel's lives and asks once for the kind in the arguments. Each new list replaces the
 * rows, and an empty list shows the common empty layout.
 */
package com.belbevik.component_users;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_users.entity.LiveType;
import com.belbevik.component_users.entity.MyLiveEntity;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.util.AtyIntent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The signed-in user's lives of the kind in the "type" argument (a LiveType) as a list; a tap
 * opens the live.
 */
public class SingleLiveFragment extends BaseFragment {

    private BaseQuickAdapter<MyLiveEntity, BaseViewHolder> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.users_fragment_list;
    }

    @Override
    protected void initView() {
        // The layout's root must be a RecyclerView, or this cast throws.
        RecyclerView list = (RecyclerView) requireView();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<MyLiveEntity, BaseViewHolder>(R.layout.users_item_line) {
            @Override
            protected void convert(BaseViewHolder holder, MyLiveEntity item) {
                holder.setText(R.id.txt_title, item.getTitle());
                holder.setText(R.id.txt_desc, item.getTime());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            MyLiveEntity live = adapter.getItem(position);
            // Each live carries its own opentype and param, so AtyIntent decides which page opens.
            AtyIntent.to(live.getOpentype(), live.getParam());
        });
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.core_layout_common_empty);
    }

    @Override
    protected void initViewModel() {
        UsersViewModel usersViewModel = getFragmentScopeVM(UsersViewModel.class);
        usersViewModel.liveLiveData.observe(getViewLifecycleOwner(), adapter::setList);
        // The "type" argument must hold a LiveType; without arguments requireArguments throws.
        usersViewModel.getMyLive((LiveType) requireArguments().getSerializable("type"));
    }
}
