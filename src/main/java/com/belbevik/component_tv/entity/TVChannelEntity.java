package com.belbevik.component_tv.entity;

/**
 * A TV or radio channel from the server: a live one plays its stream, another opens by its
 * opentype and param.
 */
public class TVChannelEntity {

    private String title;
    /**
     * How the channel opens (see TVAndRadioFragment.open); param goes with it for channels that
     * are not live.
     */
    private String opentype;
    private String param;
    /**
     * The play address of a live channel.
     */
    private String stream;

    public String getTitle() {
        return title;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }

    public String getStream() {
        return stream;
    }
}
