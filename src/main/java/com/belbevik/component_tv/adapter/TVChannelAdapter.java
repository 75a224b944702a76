package com.belbevik.component_tv.adapter;

import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.core.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per channel: its title.
 */
public class TVChannelAdapter extends BaseQuickAdapter<TVChannelEntity, BaseViewHolder> {

    public TVChannelAdapter() {
        super(R.layout.tv_item_channel);
    }

    @Override
    protected void convert(BaseViewHolder holder, TVChannelEntity item) {
        holder.setText(R.id.tv_channel_title, item.getTitle());
    }
}
