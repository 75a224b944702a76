/*
 * Adapter for collected-item rows: every row inflates users_item_collect and keeps the layout's
 * own content.
 */
package com.belbevik.component_users.adapter;

import com.belbevik.component_users.R;
import com.belbevik.component_users.entity.CollectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A collected item row: its content and a cancel button.
 */
public class CollectAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.users_item_collect);
    }

    /**
     * Binds nothing, because CollectEntity has no fields to show.
     */
    @Override
    protected void convert(BaseViewHolder holder, CollectEntity item) {
    }
}
