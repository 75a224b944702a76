/*
 * Holds the settings of a topic group widget: its background and header colours, the "more" link
 * and its position, whether to show the header and banner, the banner itself and the group's own
 * entries. Every field has only a getter, and nothing in the class changes a value. The show and
 * position settings stay raw strings, so each caller must compare them itself.
 */
package com.belbevik.core.common.adapter.widgets.project;

import com.belbevik.core.common.adapter.CommonNewsBean;
import com.google.gson.JsonArray;

/**
 * The topic group widget (widget_subjects_group): a header, a "more" link, an optional banner and
 * its own feed entries (projectInfo).
 */
public class ProjectGroupBean extends CommonNewsBean {
    private String bg_color;
    /**
     * Kept as a raw JsonArray, so whoever reads the group's entries has to parse each one.
     */
    private JsonArray projectInfo;
    private String catename;
    private String catename_color;
    private String more;
    private String more_position;
    private String show_catename;
    private String show_banner;
    /**
     * getBanner returns this as it is and makes no null check, so callers must handle a group that
     * has no banner.
     */
    private Banner banner;

    public String getBg_color() {
        return bg_color;
    }

    public JsonArray getProjectInfo() {
        return projectInfo;
    }

    public String getCatename() {
        return catename;
    }

    public String getCatename_color() {
        return catename_color;
    }

    public String getMore() {
        return more;
    }

    public String getMore_position() {
        return more_position;
    }

    public String getShow_catename() {
        return show_catename;
    }

    public String getShow_banner() {
        return show_banner;
    }

    public Banner getBanner() {
        return banner;
    }

    /** The group's banner image and where a tap on it goes. */
    public static class Banner {
        private String img;
        private String opentype;
        private String param;

        public String getImg() {
            return img;
        }

        public String getOpentype() {
            return opentype;
        }

        public String getParam() {
            return param;
        }
    }
}
