package com.belbevik.core.entity;

import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;

/**
 * An entry of the bottom navigation: its title, icon, the kind of page it opens and that page's
 * param.
 */
public class MainNavigationEntity implements Serializable {

    /**
     * Serializable, so an entry can be put in an Intent or a Bundle.
     */
    private String title;
    private String icon;
    /**
     * opentype picks the kind of page to open; param is handed to that page.
     */
    private String opentype;
    private String param;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }

    /** The entry as JSON (title, icon, opentype, param), the form the pages it opens read. */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
