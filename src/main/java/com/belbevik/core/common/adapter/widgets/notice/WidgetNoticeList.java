package com.belbevik.core.common.adapter.widgets.notice;

import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * A bulletin widget (widget_bulletin, widget_bulletin_two): its icon, its lines (items), how they
 * move (direction "row" scrolls sideways, else they flip) and the flip interval in milliseconds.
 */
public class WidgetNoticeList extends CommonListBean {
    private String icon;
    /**
     * "row" scrolls sideways; any other value, null included, makes the lines flip.
     */
    private String direction;
    /**
     * The flip interval in milliseconds, kept as text as the data sends it.
     */
    private String time;
    private int show_ellipsis;

    public String getIcon() {
        return icon;
    }

    public String getDirection() {
        return direction;
    }

    public String getTime() {
        return time;
    }

    public int getShow_ellipsis() {
        return show_ellipsis;
    }
}
