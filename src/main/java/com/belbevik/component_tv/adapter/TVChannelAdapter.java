package com.belbevik.component_tv.adapter;

import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.core.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per channel: its title, marked (selected) on the channel whose stream the page plays.
 */
public class TVChannelAdapter extends BaseQuickAdapter<TVChannelEntity, BaseViewHolder> {

    /**
     * The stream of the marked channel; null marks no row.
     */
    private String playing;

    public TVChannelAdapter() {
        super(R.layout.tv_item_channel);
    }

    /** Marks the channel with this stream; the list may be fetched again, so the stream names it. */
    public void setPlaying(String stream) {
        playing = stream;
        // Every row is redrawn, since the previously marked row is not tracked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TVChannelEntity item) {
        holder.setText(R.id.tv_channel_title, item.getTitle());
        // A channel with a null stream is never marked. Channels sharing one stream are all
        // marked.
        holder.getView(R.id.tv_channel_title).setSelected(playing != null && playing.equals(item.getStream()));
    }
}
