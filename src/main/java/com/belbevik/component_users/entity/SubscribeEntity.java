package com.belbevik.component_users.entity;

/**
 * An account the user subscribes to: its id (to open it), name and introduction.
 */
public class SubscribeEntity {

    /**
     * id stays a string as sent; Gson fills the fields by these names.
     */
    private String id;
    private String name;
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
