/*
 * Shows one ranked account per row. Taps are forwarded as the tapped bean rather than as a
 * position, so the listener needs no access to the adapter's list.
 */
package com.belbevik.component_politics.askPolitics.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belbevik.component_politics.R;
import com.belbevik.component_politics.askPolitics.bean.MediaRankRightBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The ranking: place, name and score of each account; a tap hands the account to the listener.
 */
public class MediaRankRightAdapter extends BaseQuickAdapter<MediaRankRightBean, BaseViewHolder> {

    public interface AdapterOnitemClick {
        void AdapterOnitemClick(MediaRankRightBean item);
    }

    public MediaRankRightAdapter(int layoutResId, Context context, AdapterOnitemClick click) {
        super(layoutResId);
        // getItem resolves the tapped position against the adapter's current list at click time.
        setOnItemClickListener((adapter, view, position) -> click.AdapterOnitemClick(getItem(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaRankRightBean item) {
        // The place is the row index plus one, so the first item shows 1. It comes from the order
        // the list was set in, not from the bean, so a list replaced by another page starts again
        // at 1.
        holder.setText(R.id.media_rank_place, String.valueOf(getItemPosition(item) + 1))
                .setText(R.id.media_rank_name, item.getName())
                .setText(R.id.media_rank_score, String.valueOf(item.getScore()));
    }
}
