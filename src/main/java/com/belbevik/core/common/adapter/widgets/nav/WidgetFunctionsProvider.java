/*
 * Binds the function grid widget under view type 13. The widget's items, converted to
 * WidgetTopNavBean, go into a ViewPager2 through TopNavPagerAdapter, which also receives the
 * widget itself.
 */
package com.belbevik.core.common.adapter.widgets.nav;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.core.R;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The function grid widget: its icons in pages of TopNavPagerAdapter.
 */
public class WidgetFunctionsProvider extends BaseItemProvider<WidgetFunctionsList> {

    public static final int VIEW_TYPE = 13;

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_layout_widget_functions;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WidgetFunctionsList item) {
        ViewPager2 pager = holder.getView(R.id.widget_functions_pager);
        // A new adapter is set on each bind, so a recycled row never keeps another widget's icons.
        // A widget with no items gives an empty list here, never null.
        pager.setAdapter(new TopNavPagerAdapter(getContext(), item.getItems(WidgetTopNavBean.class), item));
    }
}
