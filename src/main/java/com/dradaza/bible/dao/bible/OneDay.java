/*
 * A serializable value holder for one reading entry: chapter text and id, a space number, from and
 * to strings, status, content, interpretation, a sort string and two flags. It is filled either
 * through the eight-argument constructor or field by field through setters, and read back through
 * the matching getters. No method does more than get or set one field, so nothing here checks or
 * derives values.
 */
package com.dradaza.bible.dao.bible;

import java.io.Serializable;

public class OneDay implements Serializable {
    /**
     * Leaves every field at its Java default: null for the strings and id, 0 for the numbers, and
     * false for both flags.
     */
    public OneDay() {

    }

    /**
     * Sets eight fields. interpretation, sentenceSortStr, isNight and isAd keep their defaults
     * until their setters are called.
     */
    public OneDay(Long id, long chapter_id, String chapter, int space, int status, String content, String from, String to) {
        this.id = id;
        this.chapter_id = chapter_id;
        this.chapter = chapter;
        this.space = space;
        this.status = status;
        this.content = content;
        this.from = from;
        this.to = to;
    }

    private String chapter;
    private int space;
    private String from;
    private String to;
    /**
     * Public and a boxed Long, so unlike the primitive chapter_id it can hold null, and callers
     * can write it directly without setId.
     */
    public Long id;
    private int status;

    private String content;
    private String interpretation;

    private long chapter_id;

    /**
     * The getter is isNight() and the setter is setNight(), so bean-style tools see the property
     * as "night". The same holds for isAd.
     */
    private boolean isNight;

    private boolean isAd;

    private String sentenceSortStr;

    public String getChapter() {
        return chapter;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public Long getId() {
        return id;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getSentenceSortStr() {
        return sentenceSortStr;
    }

    public int getSpace() {
        return space;
    }

    public int getStatus() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public void setSentenceSortStr(String sortStr) {
        this.sentenceSortStr = sortStr;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
