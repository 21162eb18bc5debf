/*
 * Serializable record of one share image. Only the large and small image strings are readable, and
 * the empty constructor leaves every field unset.
 */
package com.dradaza.bible.entity;

import java.io.Serializable;

public class ShareImageBean implements Serializable {

    private int _id;
    private String max_img;
    private String small_img;
    private String language_type;

    public ShareImageBean() {
    }

    public String getMaxImg() {
        return max_img;
    }

    public String getSmallImg() {
        return small_img;
    }

}
