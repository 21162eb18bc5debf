/*
 * Plain holder; type defaults to 0 when it is not filled.
 */
package com.dradaza.bible.entity.pray;

/**
 * A prayer screen background image; type 2 is a light one.
 */
public class PrayBgBean {

    public String url;
    public int type;
}
