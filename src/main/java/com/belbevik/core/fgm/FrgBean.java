package com.belbevik.core.fgm;

/**
 * A tab of a FragmentPagerAdapter: its kind (cate_type) and param; a government-ask tab also has
 * the department's id, avatar, verification, name, mold and whether asking is open.
 */
public class FrgBean {
    /**
     * cate_type picks the tab kind. The department fields are only set for a government-ask tab.
     */
    private String cate_type;
    private String param;
    private String id;
    private String avatar;
    private String verify;
    private String department;
    private String mold;
    private int is_open_policits;

    public String getCate_type() {
        return cate_type;
    }

    public String getParam() {
        return param;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVerify() {
        return verify;
    }

    public String getDepartment() {
        return department;
    }

    public String getMold() {
        return mold;
    }

    public int getIs_open_policits() {
        return is_open_policits;
    }
}
