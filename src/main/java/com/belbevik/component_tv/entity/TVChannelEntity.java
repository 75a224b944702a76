package com.belbevik.component_tv.entity;

/**
 * A TV or radio channel from the server; a tap opens it by its opentype and param.
 */
public class TVChannelEntity {

    private String title;
    private String opentype;
    private String param;

    public String getTitle() {
        return title;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }
}
