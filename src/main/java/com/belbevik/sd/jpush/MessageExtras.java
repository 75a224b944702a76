package com.belbevik.sd.jpush;

/**
 * The extras of a push notification: the page it opens.
 */
public class MessageExtras {

    /**
     * There are no setters; both stay null until filled from the extras.
     */
    private String opentype;
    private String param;

    public String getOpentype() {
        return opentype;
    }

    public String getParam() {
        return param;
    }
}
