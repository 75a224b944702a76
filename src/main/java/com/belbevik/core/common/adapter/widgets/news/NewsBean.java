/*
 * Holds the fields of one news or list item, extending CommonNewsBean, with a getter and setter
 * for every field and two nested holders, Media and Share. Most getters return the stored value as
 * it is, so an unset String or list comes back null. getTime, getTitle, getImage and getParentType
 * instead turn null into an empty string. Setters store what they are given with no checks or
 * copying, and the list getters hand back the very list the bean holds.
 */
package com.belbevik.core.common.adapter.widgets.news;

import com.belbevik.core.common.adapter.CommonNewsBean;

import java.util.List;

public class NewsBean extends CommonNewsBean {
    private String title;
    private String image;
    private String tag_color;
    private String tag_text;
    private String flag;
    private String from;
    /**
     * The thumbnails list and the single thumbnail are separate fields; neither is filled from the
     * other here.
     */
    private List<String> thumbnails;
    private String thumbnail;
    private String copyfrom;
    private String time;
    /**
     * publish_at as text and publish_at_time as a long are stored independently, and setting one
     * does not update the other.
     */
    private String publish_at;
    private long publish_at_time;
    private String url;
    /**
     * Each Media entry carries its own url, type and duration strings.
     */
    private List<Media> media;
    private String short_title;
    /**
     * score, web_flag, group_sort, group_count and initRowIndex are primitive ints, so an unset
     * value reads as 0, not null.
     */
    private int score;
    private String body;
    private String reject_msg;
    private String state;
    /**
     * likenum and sign_up_count are counts held as strings, so callers must parse them before
     * doing any arithmetic.
     */
    private String likenum;
    private String section_title;
    private int web_flag;
    private int group_sort;
    private int group_count;
    /**
     * The bean only stores and returns this Tips reference; it never reads into it.
     */
    private Tips tips;
    private String teamname;
    private int initRowIndex;
    /**
     * This duration belongs to the bean itself and is separate from each Media entry's own
     * duration.
     */
    private String duration;
    private String recruit_type;
    private String listtype;
    private String check_type;
    private String score_status;
    private String score_reject_reason;
    private String extinfo;
    private String department;
    private String phone;
    private String groupid;
    private String sign_up_count;
    private String request_id;
    private String avatar;
    /**
     * depId and departmentid are two distinct fields with their own accessors, and neither getter
     * falls back to the other.
     */
    private String depId;
    private String departmentid;
    private Share share;
    /**
     * start and end are primitive longs, so they read as 0 when never set.
     */
    private long start;
    private long end;
    private String orgid;

    /**
     * Returns null when unset, unlike getTitle, which returns an empty string.
     */
    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getListtype() {
        return listtype;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    /**
     * Null becomes an empty string here, so a missing time shows as blank text instead of a null
     * reaching the caller.
     */
    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the held list itself, so a caller's edits to it change this bean; it is null when
     * never set.
     */
    public List<String> getThumbnails() {
        return thumbnails;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     */
    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public void setCopyfrom(String copyfrom) {
        this.copyfrom = copyfrom;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    /**
     * Returns 0 when never set, since the field is a primitive long.
     */
    public long getPublish_at_time() {
        return publish_at_time;
    }

    public void setPublish_at_time(long publish_at_time) {
        this.publish_at_time = publish_at_time;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public int getGroup_sort() {
        return group_sort;
    }

    public void setGroup_sort(int group_sort) {
        this.group_sort = group_sort;
    }

    /**
     * Null-safe like getTime: an unset title reads as an empty string.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Uses the same empty-string fallback for an unset image.
     */
    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExtinfo() {
        return extinfo;
    }

    public void setExtinfo(String extinfo) {
        this.extinfo = extinfo;
    }

    public String getTag_color() {
        return tag_color;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    /**
     * Declared among the methods, but it is still an ordinary instance field with its own
     * accessors.
     */
    private String parentType;

    /**
     * Returns an empty string when unset, like getTitle.
     */
    public String getParentType() {
        return parentType == null ? "" : parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Returns the same list the bean holds, or null when none was set.
     */
    public List<Media> getMedia() {
        return media;
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    /**
     * A static nested class, so Media instances can be built without an enclosing NewsBean.
     */
    public static class Media {
        private String url;
        private String type;
        private String duration;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

    }

    /**
     * Returns the stored Tips reference, or null when unset.
     */
    public Tips getTips() {
        return tips;
    }

    public void setTips(Tips tips) {
        this.tips = tips;
    }

    /**
     * Returns the raw string; it is never parsed into publish_at_time here.
     */
    public String getPublish_at() {
        return publish_at;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getStart() {
        return start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    /**
     * Sets only the bean's own duration and leaves every Media entry's duration untouched.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setReject_msg(String reject_msg) {
        this.reject_msg = reject_msg;
    }

    public String getReject_msg() {
        return reject_msg;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setRecruit_type(String recruit_type) {
        this.recruit_type = recruit_type;
    }

    public String getRecruit_type() {
        return recruit_type;
    }

    public void setCheck_type(String check_type) {
        this.check_type = check_type;
    }

    public String getCheck_type() {
        return check_type;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setScore_reject_reason(String score_reject_reason) {
        this.score_reject_reason = score_reject_reason;
    }

    public String getScore_reject_reason() {
        return score_reject_reason;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public Share getShare() {
        return share;
    }

    public String getSign_up_count() {
        return sign_up_count;
    }

    public void setSign_up_count(String sign_up_count) {
        this.sign_up_count = sign_up_count;
    }

    /**
     * A static nested holder for share details whose getters return the stored strings as they
     * are, with no empty-string fallback, unlike the outer getTitle and getImage.
     */
    public static class Share {
        private String title;
        private String image;
        private String url;
        private String desc;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

    }


    /**
     * Stores a primitive int, so a bean that never had a score reads as 0.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setSection_title(String section_title) {
        this.section_title = section_title;
    }

    public String getSection_title() {
        return section_title;
    }

    public void setWeb_flag(int web_flag) {
        this.web_flag = web_flag;
    }

    public int getWeb_flag() {
        return web_flag;
    }

    /**
     * Returns the index exactly as a caller set it; nothing in this class updates it.
     */
    public int getInitRowIndex() {
        return initRowIndex;
    }

    public void setInitRowIndex(int initRowIndex) {
        this.initRowIndex = initRowIndex;
    }
}
