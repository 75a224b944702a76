package com.belbevik.core.entity;

import java.io.Serializable;

/**
 * An entry of the bottom navigation: its title, icon, the kind of page it opens and that page's
 * param.
 */
public class MainNavigationEntity implements Serializable {

    private String title;
    private String icon;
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
}
