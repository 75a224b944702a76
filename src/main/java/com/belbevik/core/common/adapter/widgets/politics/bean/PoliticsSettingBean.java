/*
 * Holds the politics screen's tab list. Each TabBean is a Parcelable so one tab can be passed on,
 * but the outer bean is not a Parcelable.
 */
package com.belbevik.core.common.adapter.widgets.politics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The politics settings: the tabs of the politics screen.
 */
public class PoliticsSettingBean {

    /**
     * Null until filled. getTab returns this same list object, so changes made through it reach
     * the bean.
     */
    private List<TabBean> tab;

    public List<TabBean> getTab() {
        return tab;
    }

    /**
     * One tab: its title, the kind of questions it lists, and whether it is shown.
     */
    public static class TabBean implements Parcelable {

        private String title;
        private String type;
        private boolean show;

        /**
         * Reads title, then type, then show stored as one byte, where any nonzero byte means true.
         * This matches writeToParcel's order.
         */
        protected TabBean(Parcel in) {
            title = in.readString();
            type = in.readString();
            show = in.readByte() != 0;
        }

        public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
            @Override
            public TabBean createFromParcel(Parcel in) {
                return new TabBean(in);
            }

            @Override
            public TabBean[] newArray(int size) {
                return new TabBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isShow() {
            return show;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(type);
            // The boolean is written as byte 1 or 0, since the reading constructor compares the
            // byte with zero.
            dest.writeByte((byte) (show ? 1 : 0));
        }
    }
}
