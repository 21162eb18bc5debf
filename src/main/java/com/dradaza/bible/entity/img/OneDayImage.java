/*
 * The constructor fills the fields for a built-in image; key and path have no constructor
 * parameters and are set later by direct field writes.
 */
package com.dradaza.bible.entity.img;

import androidx.annotation.DrawableRes;

/**
 * The day's home image: from the server (key, url, then its downloaded path), or a built-in
 * resource (res, resName); share is the card background that goes with it.
 */
public class OneDayImage {

    public String key;
    public String url;
    public String path;
    public int res;
    public String resName;
    public int type;
    public int index;
    public ShareImage share;

    /**
     * res must be a drawable resource id; type and index are stored as given, without checks.
     */
    public OneDayImage(@DrawableRes int res, String resName, String url, int type, int index, ShareImage share) {
        this.res = res;
        this.resName = resName;
        this.url = url;
        this.type = type;
        this.index = index;
        this.share = share;
    }
}
