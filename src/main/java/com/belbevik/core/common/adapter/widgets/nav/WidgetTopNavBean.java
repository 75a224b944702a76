package com.belbevik.core.common.adapter.widgets.nav;

import com.belbevik.core.common.adapter.CommonNewsBean;

/**
 * One icon of the function grid; a mini-program entry also has the user name and path to open.
 */
public class WidgetTopNavBean extends CommonNewsBean {
    private String title;
    private String icon;
    /**
     * userName and path are filled only for mini-program entries; other icons leave them null.
     */
    private String userName;
    private String path;

    /**
     * Returns this bean's own title field rather than whatever the base class keeps.
     */
    @Override
    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
