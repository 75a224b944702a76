/*
 * Lists the departments of one category by name. A tap hands the tapped department bean to the
 * caller's listener.
 */
package com.belbevik.component_politics.askPolitics.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belbevik.component_politics.R;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDeaprtNewBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The departments of a category; a tap hands the department to the listener.
 */
public class PoliticsDepartAdapter extends BaseQuickAdapter<PoliticsDeaprtNewBean, BaseViewHolder> {

    public interface AdapterOnitemClick {
        void AdapterOnitemClick(PoliticsDeaprtNewBean item);
    }

    public PoliticsDepartAdapter(int layoutResId, Context context, AdapterOnitemClick click) {
        super(layoutResId);
        // The bean is looked up in the current list at tap time, so after setList a tap reports
        // the new data.
        setOnItemClickListener((adapter, view, position) -> click.AdapterOnitemClick(getItem(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoliticsDeaprtNewBean item) {
        // Only the department text is bound; the other fields of the bean stay available to the
        // listener.
        holder.setText(R.id.politics_depart_name, item.getDepartment());
    }
}
