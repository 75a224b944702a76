package com.belbevik.component_tv.entity;

import com.belbevik.core.common.TVColumnType;

/**
 * One tab of the TV and radio page: its title and the kind of channels its page lists.
 */
public class TVTypeEntity {

    private final int id;
    private final String title;
    /**
     * The kind whose channels the tab's page lists.
     */
    private final TVColumnType type;

    /**
     * All fields are fixed at construction.
     */
    public TVTypeEntity(int id, String title, TVColumnType type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public TVColumnType getType() {
        return type;
    }
}
