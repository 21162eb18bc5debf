/*
 * Collects the inputs for one share: an optional bitmap, content, title, URL, bottom text and
 * feature strings, plus chapter id, space, sentence and first-line values. Callers fill it through
 * setters. The bitmap and strings have matching getters, but chapterId, space, sentence and
 * firstContent are write-only within this class.
 */
package com.dradaza.bible.entity;

import android.graphics.Bitmap;

public class ShareContentBean {
    /**
     * Stored by reference. This bean neither copies nor recycles the Bitmap, so the caller that
     * created it decides when it can be released.
     */
    private Bitmap shareBitmap;
    private String content;
    private String shareTitle;
    private String shareUrl;
    private String bottomText;
    private String feature;
    private int chapterId;
    private int space;
    private int sentence;
    private String firstContent;//首行内容

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public String getContent() {
        return content;
    }

    public String getFeature() {
        return feature;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setSentence(int sentence) {
        this.sentence = sentence;
    }

    public void setFirstContent(String firstContent) {
        this.firstContent = firstContent;
    }
}
