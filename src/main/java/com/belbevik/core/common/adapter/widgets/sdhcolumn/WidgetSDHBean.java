package com.belbevik.core.common.adapter.widgets.sdhcolumn;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * An article of a subscription list (article-101); it opens by its id.
 */
public class WidgetSDHBean extends CommonNewsBean {
    /**
     * The article opens by this id; it is a string, and null when absent.
     */
    private String id;

    public String getId() {
        return id;
    }
}
