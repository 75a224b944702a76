package com.belbevik.core.common.adapter;

/**
 * The base of every feed item: its widget type, and where a tap on it goes (opentype and param,
 * the keys AtyIntent reads).
 */
public class CommonNewsBean {
    /**
     * Read by CommonNewsAdapter.getItemType, where it splits one bean class into different rows,
     * e.g. "widget_bulletin_two".
     */
    private String type;
    private String opentype;
    private String param;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpentype() {
        return opentype;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /** The title the plain article row shows; items with a title override it. */
    public String getTitle() {
        // Null by default, so the plain row shows no title.
        return null;
    }

    /** The image the plain article row shows; items with an image override it. */
    public String getImage() {
        // Null by default, so the plain row hides its image.
        return null;
    }
}
