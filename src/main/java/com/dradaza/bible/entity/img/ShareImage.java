/*
 * No setters, so the fields are fixed after construction; the two-argument constructor leaves key
 * null and resId 0.
 */
package com.dradaza.bible.entity.img;

import androidx.annotation.DrawableRes;

/**
 * A share-card background: type 1 goes with the day's image, 2 comes from the server, 3 is a
 * preset picked by index; it is drawn from a resource, or else loaded from its url.
 */
public class ShareImage {

    private int type;
    private int index;
    private String key;
    private String url;
    private int resId;

    public ShareImage(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public ShareImage(int type, int index, String key, @DrawableRes int resId) {
        this(type, index);
        this.key = key;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    /**
     * Alias of getType that reads the same field.
     */
    public int getSourceType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Alias of getIndex that returns the same index field.
     */
    public int getColorType() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns url, the same value as getUrl.
     */
    public String getPath() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
