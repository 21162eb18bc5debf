/*
 * Two integer share counters, both 0 until they are filled.
 */
package com.dradaza.bible.entity;

/**
 * How often the user shared: in all and this week.
 */
public class ShareCountBean {

    public int count;
    public int week_count;
}
