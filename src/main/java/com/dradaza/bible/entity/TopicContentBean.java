/*
 * One topic passage entry: a chapter, a space, a from/to range, and mode type and mood ids. Only
 * the liked value can change, through setIsLiked, and as an int it is not limited to 0 and 1 here.
 * Every field is a primitive or a String, so Serializable needs no extra handling.
 */
package com.dradaza.bible.entity;

import java.io.Serializable;

public class TopicContentBean implements Serializable {
    private int chapter;
    private String createdAt;
    private int from;
    private int isliked;
    private int mode_type_id;
    private int mood_id;
    private String name;
    private int space;
    private int to;
    private String updatedAt;

    public int getChapter() {
        return chapter;
    }

    public int getFrom() {
        return from;
    }

    public int getIsLiked() {
        return isliked;
    }

    public int getModeTypeId() {
        return mode_type_id;
    }

    public int getMoodId() {
        return mood_id;
    }

    public int getSpace() {
        return space;
    }

    public int getTo() {
        return to;
    }

    public void setIsLiked(int isliked) {
        this.isliked = isliked;
    }
}
