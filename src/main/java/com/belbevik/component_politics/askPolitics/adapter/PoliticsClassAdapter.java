/*
 * Lists the department categories with one row highlighted. The constructor's click listener
 * records the tapped position, rebinds all rows, and then reports the position to the caller. The
 * caller uses that position to pick which category's departments to load.
 */
package com.belbevik.component_politics.askPolitics.adapter;

import androidx.annotation.NonNull;

import com.belbevik.component_politics.R;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDepartCateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The department categories; the chosen one is marked, and a tap reports its position.
 */
public class PoliticsClassAdapter extends BaseQuickAdapter<PoliticsDepartCateBean, BaseViewHolder> {

    public interface textClick {
        void textClick(int position);
    }

    /**
     * Index of the highlighted category. It defaults to 0, so the first row is marked as soon as
     * the list appears.
     */
    private int selected;

    public PoliticsClassAdapter(int layoutResId, textClick click) {
        super(layoutResId);
        setOnItemClickListener((adapter, view, position) -> {
            selected = position;
            // Redrawing the whole list lets the row that lost the highlight rebind to the normal
            // colors as well.
            notifyDataSetChanged();
            click.textClick(position);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoliticsDepartCateBean item) {
        // Each bind compares the item's position with selected and picks the white background with
        // accent text, or the side color with plain text.
        boolean chosen = getItemPosition(item) == selected;
        holder.setText(R.id.politics_class_name, item.getName())
                .setBackgroundResource(R.id.politics_class_name, chosen ? R.color.white : R.color.politics_side_normal)
                .setTextColorRes(R.id.politics_class_name, chosen ? R.color.politics_accent : R.color.politics_text);
    }
}
