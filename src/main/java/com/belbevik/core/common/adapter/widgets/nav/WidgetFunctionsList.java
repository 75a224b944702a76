package com.belbevik.core.common.adapter.widgets.nav;

import com.belbevik.core.common.adapter.widgets.CommonListBean;

/**
 * The function grid widget (widget_functions): its icons (items), the column count and the style
 * (ShowAll, ShowAllInline, WhiteA, WhiteB).
 */
public class WidgetFunctionsList extends CommonListBean {
    /**
     * Column count of the grid; an int, so it is 0 when the data has none.
     */
    private int num;
    private String style;

    public int getNum() {
        return num;
    }

    public String getStyle() {
        return style;
    }
}
