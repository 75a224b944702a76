package com.belbevik.component_users.entity;

/**
 * One of the user's lives: its title, start time, and how to open it (opentype and param).
 */
public class MyLiveEntity {

    /**
     * Gson fills these fields by name, so each name must match its JSON key.
     */
    private String title;
    private String time;
    private String opentype;
    private String param;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }
}
