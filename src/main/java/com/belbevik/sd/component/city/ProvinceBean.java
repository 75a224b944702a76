/*
 * Serves both as a province read from the city list, with children filled, and as a city row that
 * CityAty builds through the setters, whose children stays null.
 */
package com.belbevik.sd.component.city;

import java.util.List;

/**
 * A province, as a channel: its id, name and cities.
 */
public class ProvinceBean {

    private String id;
    private String catename;
    private List<CityBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public List<CityBean> getChildren() {
        return children;
    }
}
