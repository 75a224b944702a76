package com.belbevik.core.common.adapter.widgets.news;

import java.util.List;

/**
 * The tips shown under an article card, one line each.
 */
public class Tips {
    /**
     * One string per line; null when the data carries no items.
     */
    private List<String> items;

    public List<String> getItems() {
        return items;
    }
}
