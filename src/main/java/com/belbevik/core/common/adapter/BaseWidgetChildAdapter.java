package com.belbevik.core.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The adapter of the cards inside a widget's strip.
 */
public abstract class BaseWidgetChildAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseWidgetChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** Insets the first card of a strip from the screen's edge. */
    protected void setLeftSpace(View view) {
        // Only layouts with margins are changed; any other view is left as it is.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // 12 dp in pixels: at density 3 that is 36 px.
            params.leftMargin = Math.round(12 * view.getResources().getDisplayMetrics().density);
            // Set again so the view lays itself out with the new margin.
            view.setLayoutParams(params);
        }
    }
}
