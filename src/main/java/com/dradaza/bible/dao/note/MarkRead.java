/*
 * Room entity marking a paragraph as read. The key is edition_id, chapter_id and space, so one row
 * stands for one paragraph, and a second row for the same paragraph collides with the first.
 * sentence is stored as text outside the key. Room fills the fields through the implicit
 * no-argument constructor and the setters.
 */
package com.dradaza.bible.dao.note;

import androidx.room.Entity;

@Entity(primaryKeys = {"edition_id", "chapter_id", "space"})
public class MarkRead {

    private int edition_id;
    // Held as a long here, while Highlight keeps its chapter as an int.
    private long chapter_id;
    private String sentence;

    /**
     * 段落号
     */
    private int space;

    private long addtime;

    public long getAddtime() {
        return addtime;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public int getEdition_id() {
        return edition_id;
    }

    public String getSentence() {
        return sentence;
    }

    public int getSpace() {
        return space;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSpace(int space) {
        this.space = space;
    }

}
