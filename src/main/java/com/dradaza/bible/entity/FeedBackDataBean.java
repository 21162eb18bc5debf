/*
 * Holder with a single field, the address of the page to load.
 */
package com.dradaza.bible.entity;

/**
 * A feedback survey page to open.
 */
public class FeedBackDataBean {

    public String url;
}
