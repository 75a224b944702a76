package com.belbevik.sd.component.city;

/**
 * A city of a province, as a channel: its id and name.
 */
public class CityBean {

    /**
     * CityAty copies id and catename into a ProvinceBean row.
     */
    private String id;
    private String catename;

    public String getId() {
        return id;
    }

    public String getCatename() {
        return catename;
    }
}
