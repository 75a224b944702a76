package com.belbevik.component_politics.askPolitics.bean;

/**
 * A ranked media account: its name and score, and what a tap opens.
 */
public class MediaRankRightBean {

    private String name;
    /**
     * Shown as it comes. The list's order, not this value, sets the place.
     */
    private int score;
    private String opentype;
    private String param;

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }
}
