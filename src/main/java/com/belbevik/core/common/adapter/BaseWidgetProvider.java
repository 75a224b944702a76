package com.belbevik.core.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.core.R;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The base of the feed's widget providers. convert calls initWidget and, when the layout has the
 * common strip (widget_common_recycle, with tv_name and tv_more), initWidgetRecycleView. The
 * default layout is that strip.
 */
public abstract class BaseWidgetProvider<T> extends BaseItemProvider<T> {

    protected abstract void initWidget(BaseViewHolder holder, T item);

    @Override
    public int getLayoutId() {
        return R.layout.core_layout_widget_common;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        // Runs before the strip is set up, and also for layouts with no strip.
        initWidget(holder, item);
        // Null when the layout has no strip; such widgets skip it.
        RecyclerView recyclerView = holder.getViewOrNull(R.id.widget_common_recycle);
        if (recyclerView != null) {
            // A layout with the strip must also have tv_name and tv_more.
            initWidgetRecycleView(recyclerView, holder.getView(R.id.tv_name), holder.getView(R.id.tv_more), item);
        }
    }

    /** Lays the strip out as a horizontal row; subclasses fill it. */
    protected void initWidgetRecycleView(RecyclerView recyclerView, TextView tv_name, TextView tv_more, T bean) {
        // A fresh layout manager on every bind, also for a recycled strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    /** Makes the strip stop with a card at its start after a fling (once per view). */
    protected void initWidgetRecycleViewScroll(RecyclerView recyclerView) {
        // A RecyclerView takes one fling listener and attaching a second snap helper throws, so a
        // strip that has one is skipped.
        if (recyclerView.getOnFlingListener() == null) new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    /** Fills an article card's footer with one line per tip. */
    protected void setNewsFoot(LinearLayout layout, CommonNewsBean bean, int position, List<String> tips) {
        // Clears the lines of the item this recycled view showed before.
        layout.removeAllViews();
        for (String tip : tips) {
            TextView line = new TextView(layout.getContext());
            line.setText(tip);
            layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Shown even when tips is empty.
        layout.setVisibility(View.VISIBLE);
    }
}
