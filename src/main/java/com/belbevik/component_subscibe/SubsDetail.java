package com.belbevik.component_subscibe;

import com.belbevik.core.fgm.FrgBean;

import java.util.List;

/**
 * A subscription account as its page shows it: the header (avatar, name, evaluation, counts,
 * authentication, introduction, IP place), whether the signed-in user follows it, its link, its
 * slides and its tabs. The server's answer to a subscribe or unsubscribe carries only id, fans and
 * is_subscribe.
 */
public class SubsDetail {
    private String id;
    private String name;
    private String avatar;
    private String evaluate;
    /**
     * Fans and is_subscribe are the only fields with setters. A subscribe answer updates them in
     * place on the account being shown.
     */
    private int fans;
    private int asks;
    private int actions;
    private int lives;
    private int is_subscribe;
    private String authentication;
    private String introduce;
    /**
     * Shown on its own line only when it is not empty.
     */
    private String ip;
    /**
     * May be empty. Sharing then sends the name alone.
     */
    private String share_url;
    /**
     * Either list may be null. The pages treat null like an empty list.
     */
    private List<Slide> banners;
    private List<Cate> cates;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getAsks() {
        return asks;
    }

    public int getActions() {
        return actions;
    }

    public int getLives() {
        return lives;
    }

    /** 1 when the signed-in user follows this account. */
    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIp() {
        return ip;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<Slide> getBanners() {
        return banners;
    }

    public List<Cate> getCates() {
        return cates;
    }

    /** A slide of the header: its image, and where a tap on it goes. */
    public static class Slide {
        private String image;
        private String opentype;
        private String param;

        public String getImage() {
            return image;
        }

        public String getOpentype() {
            return opentype;
        }

        public String getParam() {
            return param;
        }
    }

    /** A tab of the account: a page by its cate_type, under its catename. */
    public static class Cate extends FrgBean {
        /**
         * Used as the tab title, in the order the server lists the tabs.
         */
        private String catename;

        public String getCatename() {
            return catename;
        }
    }
}
