package com.belbevik.core.common.adapter.widgets.live;

import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * The day-live widget (widget_dayLive): its lives (items), whether the first starts by itself, and
 * the widget id the server knows the day's programme by.
 */
public class WidgetLiveListBeanParent extends CommonListBean {
    /**
     * False when absent.
     */
    private boolean autoplay;
    /**
     * 0 when absent; sent as is to requestDaylive.
     */
    private int widgetid;

    public boolean isAutoplay() {
        return autoplay;
    }

    public int getWidgetid() {
        return widgetid;
    }
}
