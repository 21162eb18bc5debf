/*
 * Room entity for one highlighted sentence. A row is identified by its owner user_id together with
 * edition_id, chapter, space and sentence. Each user therefore holds at most one highlight per
 * sentence position, and saving another at that spot through HighlightDao replaces it. Room builds
 * rows through the no-argument constructor and the setters. The full constructor is marked @Ignore
 * and serves code that creates a complete highlight in one call.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(primaryKeys = {"user_id", "edition_id", "chapter", "space", "sentence"})
public class Highlight{
    // Stored and read back but not part of the key, so nothing stops two rows from sharing a
    // highlight_id, and lookups and deletes in HighlightDao never use it.
    private int highlight_id;
    private int user_id;
    private String content;
    private int edition_id;
    private int chapter;
    private int space;
    private int sentence;
    private String color;

    private long addtime;

    // A new object starts at 0. HighlightDao.getAllNotSuccessHighlights selects only rows still at
    // 0 and leaves out rows holding any other value.
    private int isSuccess=0;//0:未同步

    public Highlight() {
    }

    @Ignore
    public Highlight(int highlight_id, int user_id, String content, int edition_id, int chapter, int space, int sentence, String color, long addtime, int isSuccess) {
        this.highlight_id = highlight_id;
        this.user_id = user_id;
        this.content = content;
        this.edition_id = edition_id;
        this.chapter = chapter;
        this.space = space;
        this.sentence = sentence;
        this.color = color;
        this.addtime = addtime;
        this.isSuccess = isSuccess;
    }

    public long getAddtime() {
        return addtime;
    }

    public int getChapter() {
        return chapter;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public int getEdition_id() {
        return edition_id;
    }

    public int getHighlight_id() {
        return highlight_id;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public int getSentence() {
        return sentence;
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

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
    }

    public void setHighlight_id(int highlight_id) {
        this.highlight_id = highlight_id;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setSentence(int sentence) {
        this.sentence = sentence;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
