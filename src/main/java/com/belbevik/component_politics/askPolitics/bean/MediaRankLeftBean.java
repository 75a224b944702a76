package com.belbevik.component_politics.askPolitics.bean;

/**
 * A category of the media ranking.
 */
public class MediaRankLeftBean {

    /**
     * Both fields are filled only from the server's answer, since there are no setters.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
