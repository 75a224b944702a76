package com.belbevik.core.common.adapter.widgets;

import com.belbevik.core.common.adapter.CommonNewsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget holding a list of items; also the bean of every widget type the parser does not know.
 */
public class CommonListBean extends CommonNewsBean {
    /**
     * One shared Gson; Gson instances may be used from several threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * May hold beans set in code and maps read from JSON, mixed.
     */
    private List<Object> items;
    private String bg_color;
    private String size;

    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * The items as the given class: items set in code are taken as they are, items read from JSON
     * (maps) are converted. No items gives an empty list.
     */
    public <T> List<T> getItems(Class<T> itemClass) {
        List<T> list = new ArrayList<>();
        // Never returns null.
        if (items == null) return list;
        for (Object item : items) {
            // Matching items come back as the same objects; others are rebuilt on each call, e.g.
            // a map {"title": "A"} becomes an item with title "A", so changes to a rebuilt item
            // are not kept.
            list.add(itemClass.isInstance(item) ? itemClass.cast(item) : GSON.fromJson(GSON.toJsonTree(item), itemClass));
        }
        return list;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getSize() {
        return size;
    }
}
