/*
 * Shows a tab's questions by title. A tap navigates directly through AtyIntent, without any
 * callback to the owning fragment.
 */
package com.belbevik.component_politics.askPolitics.adapter;

import androidx.annotation.NonNull;

import com.belbevik.component_politics.R;
import com.belbevik.component_politics.askPolitics.bean.PoliticsQuestionBean;
import com.belbevik.core.util.AtyIntent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A tab's questions by title; a tap opens the question.
 */
public class PoliticsNetAdapter extends BaseQuickAdapter<PoliticsQuestionBean, BaseViewHolder> {

    public PoliticsNetAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemClickListener((adapter, view, position) -> {
            PoliticsQuestionBean item = getItem(position);
            // The question's opentype picks the destination and param is passed along to it, so
            // the server controls which page a tap opens.
            AtyIntent.to(item.getOpentype(), item.getParam());
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoliticsQuestionBean item) {
        holder.setText(R.id.politics_net_title, item.getTitle());
    }
}
