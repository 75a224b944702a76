package com.belbevik.core.bean;

/**
 * An entry of a title popup: its title and icon, and the page it opens (opentype and param).
 */
public class PopupBean {

    /**
     * There are no setters: the fields come only from the server's answer, and a missing one stays
     * null.
     */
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
