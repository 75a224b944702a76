/*
 * Only the constructor sets the kind and url. The cover, duration and size are filled in later
 * through setters and stay null or zero when never set.
 */
package com.belbevik.core.sync;

/**
 * One uploaded file as the server stored it: its kind (1 image, 2 video, 3 audio, 0 other), url,
 * cover (videoImgPreUrl), duration and size in pixels.
 */
public class UpLoadMediaBody {

    /**
     * Which number stands for which kind is given above; nothing in this class checks the range.
     */
    private final int mediaType;
    private final String url;
    private String videoImgPreUrl;
    /**
     * This class fixes no unit; it is zero until setDuration is called.
     */
    private long duration;
    /**
     * Set separately from height; both stay zero until set.
     */
    private int width;
    private int height;

    public UpLoadMediaBody(int mediaType, String url) {
        this.mediaType = mediaType;
        this.url = url;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoImgPreUrl() {
        return videoImgPreUrl;
    }

    public void setVideoImgPreUrl(String videoImgPreUrl) {
        this.videoImgPreUrl = videoImgPreUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
