/*
 * Parcelable image passed to the gallery page; it writes nothing to the parcel and reads nothing
 * back.
 */
package com.belbevik.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image handed to the gallery page.
 */
public class GalleryImage implements Parcelable {

    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            // Reads nothing, to match writeToParcel, so a round trip gives a new, empty
            // GalleryImage.
            return new GalleryImage();
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };

    @Override
    public int describeContents() {
        // Holds no file descriptors, so it has no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
