/*
 * Holds the data for one live item: titles, poster, video URL, tip text, a list of time strings, a
 * share URL, a default-live flag and a widget id, on top of the fields inherited from
 * CommonNewsBean. Both live widgets read it to fill their views and player. Its value equality
 * lets the list widget skip rebinding when the view model publishes the same live again.
 */
package com.belbevik.core.common.adapter.widgets.live;

import com.belbevik.core.common.adapter.CommonNewsBean;

import java.util.List;
import java.util.Objects;

public class WidgetLiveBean extends CommonNewsBean {
    private String title;
    private String url;
    private String poster;
    private String video;
    private String tipText;
    private List<String> time;
    private String saveShareUrl;
    /**
     * Two getters, isDefault_live and getDefault_live, return this same field.
     */
    private boolean default_live;
    /**
     * The list widget compares this against its own widget id to decide whether a published live
     * belongs to it.
     */
    private int widgetid;
    private String short_title;

    public boolean isDefault_live() {
        return default_live;
    }
    public int getWidgetid() {
        return widgetid;
    }

    public void setWidgetid(int widgetid) {
        this.widgetid = widgetid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return url;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
    public String getPoster() {
        return poster;
    }

    public void setVideo(String video) {
        this.video = video;
    }
    public String getVideo() {
        return video;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
    public String getTipText() {
        return tipText;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }
    public List<String> getTime() {
        return time;
    }

    public void setSaveShareUrl(String saveShareUrl) {
        this.saveShareUrl = saveShareUrl;
    }
    public String getSaveShareUrl() {
        return saveShareUrl;
    }

    public void setDefault_live(boolean default_live) {
        this.default_live = default_live;
    }
    public boolean getDefault_live() {
        return default_live;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WidgetLiveBean that = (WidgetLiveBean) o;
        // getClass is used rather than instanceof, so a subclass instance never equals a
        // WidgetLiveBean. short_title and every inherited field (opentype, param and so on) take
        // no part in the comparison. Two beans that differ only there count as equal. time is
        // compared element by element through List.equals.
        return default_live == that.default_live && widgetid == that.widgetid && Objects.equals(title, that.title) && Objects.equals(url, that.url) && Objects.equals(poster, that.poster) && Objects.equals(video, that.video) && Objects.equals(tipText, that.tipText) && Objects.equals(time, that.time) && Objects.equals(saveShareUrl, that.saveShareUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal beans get equal hash codes.
        // short_title is left out here too.
        return Objects.hash(title, url, poster, video, tipText, time, saveShareUrl, default_live, widgetid);
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }
}
