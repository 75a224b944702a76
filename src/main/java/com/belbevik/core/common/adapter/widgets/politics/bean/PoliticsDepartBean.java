/*
 * Holds a department as four strings: id, avatar, verify and department. It is filled through the
 * no-argument constructor and the setters, and passed on as a Parcelable.
 */
package com.belbevik.core.common.adapter.widgets.politics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department that takes questions: its id, avatar, verification and name.
 */
public class PoliticsDepartBean implements Parcelable {

    private String id;
    private String avatar;
    private String verify;
    private String department;

    /**
     * Used together with the setters. Any field left unset stays null.
     */
    public PoliticsDepartBean() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: id, avatar, verify,
     * department. A change to one order has to be made in the other too.
     */
    protected PoliticsDepartBean(Parcel in) {
        id = in.readString();
        avatar = in.readString();
        verify = in.readString();
        department = in.readString();
    }

    public static final Creator<PoliticsDepartBean> CREATOR = new Creator<PoliticsDepartBean>() {
        @Override
        public PoliticsDepartBean createFromParcel(Parcel in) {
            return new PoliticsDepartBean(in);
        }

        @Override
        public PoliticsDepartBean[] newArray(int size) {
            return new PoliticsDepartBean[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field comes back as null on the other side.
        dest.writeString(id);
        dest.writeString(avatar);
        dest.writeString(verify);
        dest.writeString(department);
    }
}
