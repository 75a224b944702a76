/*
 * A category of departments, with a read-only id and name. Nothing in this class sets them.
 */
package com.belbevik.core.common.adapter.widgets.politics.bean;

/**
 * A category of departments.
 */
public class PoliticsDepartCateBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
