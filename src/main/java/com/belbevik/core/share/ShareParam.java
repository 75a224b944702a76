/*
 * Carries the values for one share action as a plain mutable bean, filled through setters and read
 * through getters. The String getters turn null into "", so readers never see null text, while the
 * bitmap is handed back exactly as stored.
 */
package com.belbevik.core.share;

import android.graphics.Bitmap;

/**
 * @Description : 分享参数
 */
public class ShareParam {

    //文章id
    private String articleId;
    //分享类型
    private String type;
    //分享标题
    private String title;
    //分享标题链接
    private String titleUrl;
    //分享图片链接
    private String image;
    //分享文件路径
    private String filePath;
    //分享图片Bitmap
    private Bitmap imageData;
    //分享内容
    private String content;
    //分享链接
    private String url;

    /**
     * Each String getter follows this pattern: a field that was never set and one set to null both
     * read back as "", so callers cannot tell the two cases apart.
     */
    public String getArticleId() {
        if (null == articleId) return "";
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getType() {
        if (null == type) return "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        if (null == title) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        if (null == titleUrl) return "";
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getImage() {
        if (null == image) return "";
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        if (null == content) return "";
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        if (null == url) return "";
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        if (null == filePath) return "";
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Unlike the String getters, this returns null when no bitmap has been set.
     */
    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
