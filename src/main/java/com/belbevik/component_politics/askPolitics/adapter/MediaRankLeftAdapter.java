/*
 * Lists the ranking categories with one row highlighted. The click listener is installed once in
 * the constructor. On a tap it moves the highlight, redraws every row so the old and new rows both
 * rebind their colors, and then tells the caller which position was tapped.
 */
package com.belbevik.component_politics.askPolitics.adapter;

import androidx.annotation.NonNull;

import com.belbevik.component_politics.R;
import com.belbevik.component_politics.askPolitics.bean.MediaRankLeftBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The ranking categories; the chosen one is marked, and a tap reports its position.
 */
public class MediaRankLeftAdapter extends BaseQuickAdapter<MediaRankLeftBean, BaseViewHolder> {

    public interface textClick {
        void textClick(int position);
    }

    /**
     * Index of the highlighted row. It starts at 0, so the first category is marked before any
     * tap.
     */
    private int selected;

    public MediaRankLeftAdapter(int layoutResId, textClick click) {
        super(layoutResId);
        setOnItemClickListener((adapter, view, position) -> {
            selected = position;
            // A full redraw is needed because both the previously selected row and the new one
            // must rebind their colors.
            notifyDataSetChanged();
            click.textClick(position);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaRankLeftBean item) {
        // The match is by list position, so after setList the same index stays marked even when
        // the categories behind it have changed.
        boolean chosen = getItemPosition(item) == selected;
        holder.setText(R.id.media_rank_left_name, item.getName())
                .setBackgroundResource(R.id.media_rank_left_name, chosen ? R.color.white : R.color.politics_side_normal)
                .setTextColorRes(R.id.media_rank_left_name, chosen ? R.color.politics_accent : R.color.politics_text);
    }
}
