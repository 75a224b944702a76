/*
 * Carries a department between screens as a Parcelable. writeToParcel writes id, department and
 * openGovStatus, and the Parcel constructor reads them back in that same order.
 */
package com.belbevik.core.common.adapter.widgets.politics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department that can be asked: its id, name, and whether it takes questions (openGovStatus 1).
 */
public class PoliticsDeaprtNewBean implements Parcelable {

    private int id;
    private String department;
    private int openGovStatus;

    /**
     * Fields are read in writeToParcel's exact order. A new field must be added at the same place
     * in both methods, or every value after it shifts.
     */
    protected PoliticsDeaprtNewBean(Parcel in) {
        id = in.readInt();
        department = in.readString();
        openGovStatus = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild a bean, or an array of beans, from a Parcel.
     */
    public static final Creator<PoliticsDeaprtNewBean> CREATOR = new Creator<PoliticsDeaprtNewBean>() {
        @Override
        public PoliticsDeaprtNewBean createFromParcel(Parcel in) {
            return new PoliticsDeaprtNewBean(in);
        }

        @Override
        public PoliticsDeaprtNewBean[] newArray(int size) {
            return new PoliticsDeaprtNewBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDepartment() {
        return department;
    }

    public int getOpenGovStatus() {
        return openGovStatus;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(department);
        dest.writeInt(openGovStatus);
    }
}
