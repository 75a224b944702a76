/*
 * Adapter for new-user task rows: each row inflates users_item_task and shows the task's picture.
 */
package com.belbevik.component_users.adapter;

import com.belbevik.component_users.R;
import com.belbevik.component_users.entity.UserTaskEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A new-user task row: the task's picture.
 */
public class UserTaskAdapter extends BaseQuickAdapter<UserTaskEntity, BaseViewHolder> {

    public UserTaskAdapter() {
        super(R.layout.users_item_task);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserTaskEntity item) {
        // The entity holds only an int drawable id, fixed when it is built, so no null check is
        // needed.
        holder.setImageResource(R.id.img_task, item.getDrawableRes());
    }
}
