/*
 * Lists new-user tasks in a vertical RecyclerView, filled with three fixed UserTaskEntity rows
 * that are each built only from a drawable.
 */
package com.belbevik.component_users.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.adapter.UserTaskAdapter;
import com.belbevik.component_users.entity.UserTaskEntity;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.TitleBar;

public class NewUserTaskAty extends BaseAty {

    /**
     * These views are bound by numeric ids written directly in the annotation rather than by R2
     * constants.
     */
    @BindView(4987)
    TitleBar titleBar;
    @BindView(4705)
    RecyclerView recyclerView;

    private UserTaskAdapter userTaskAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_new_user_task;
    }

    @Override
    protected void init() {
        super.init();
        titleBar.setMiddleTitle("新手任务");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userTaskAdapter = new UserTaskAdapter();

        // Rows appear in insertion order: the sign icon first, then subscribe, then comment.
        userTaskAdapter.addData(new UserTaskEntity(R.drawable.ic_sign));
        userTaskAdapter.addData(new UserTaskEntity(R.drawable.ic_subscribe));
        userTaskAdapter.addData(new UserTaskEntity(R.drawable.ic_comment));

        // The data is added before the adapter is attached, so all three rows are present on the
        // first layout.
        recyclerView.setAdapter(userTaskAdapter);
    }
}
