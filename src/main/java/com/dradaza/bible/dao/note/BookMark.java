/*
 * A Room table row for a bookmark, keyed by user, edition, chapter and space. BookMarkDao reads
 * and writes these rows; it can reassign rows with user_id 0 to a given user and reset every other
 * row's user_id to 0.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * Because these four columns form the key, only one row exists per user, edition, chapter and
 * space. Saving another mark with the same four values replaces the stored one.
 */
@Entity(primaryKeys = {"user_id", "edition_id", "chapter", "space"})
public class BookMark {
    // Not part of the key, so two marks with different mark_id values but the same four key values
    // still collide.
    private int mark_id;
    private int user_id;
    private int edition_id;
    private int chapter;
    private int space;
    private String content;
    private long addtime;
    // getAllNotSuccessBookmarks selects only rows where this is 0.
    private int isSuccess;

    public BookMark() {
    }

    public long getAddtime() {
        return addtime;
    }

    public int getChapter() {
        return chapter;
    }

    public String getContent() {
        return content;
    }

    public int getEdition_id() {
        return edition_id;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public int getMark_id() {
        return mark_id;
    }

    public int getSpace() {
        return space;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMark_id(int mark_id) {
        this.mark_id = mark_id;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    // Marked @Ignore so that Room builds rows through the no-arg constructor and the setters.
    @Ignore
    public BookMark(int mark_id, int user_id, int edition_id, int chapter, int space, String content, long addtime,
                    int isSuccess) {
        this.mark_id = mark_id;
        this.user_id = user_id;
        this.edition_id = edition_id;
        this.chapter = chapter;
        this.space = space;
        this.content = content;
        this.addtime = addtime;
        this.isSuccess = isSuccess;
    }
}
