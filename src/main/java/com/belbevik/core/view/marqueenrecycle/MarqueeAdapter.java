/*
 * A BaseQuickAdapter that inflates core_marquee_item_horizontal for each WidgetNoticeBean.
 */
package com.belbevik.core.view.marqueenrecycle;

import androidx.annotation.NonNull;

import com.belbevik.core.R;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The lines of a sideways bulletin marquee.
 */
public class MarqueeAdapter extends BaseQuickAdapter<WidgetNoticeBean, BaseViewHolder> {

    public MarqueeAdapter() {
        super(R.layout.core_marquee_item_horizontal);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WidgetNoticeBean item) {
        // Only the bean's title is bound, into txt_content; no other field is shown.
        holder.setText(R.id.txt_content, item.getTitle());
    }
}
