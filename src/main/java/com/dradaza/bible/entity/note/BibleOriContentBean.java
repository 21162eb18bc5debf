/*
 * Serializable verse record with getters and setters; content holds the quoted verse text.
 */
package com.dradaza.bible.entity.note;

import java.io.Serializable;

/**
 * One quoted verse of a note: book (chapter_id), chapter number (space) and verse (sentence).
 */
public class BibleOriContentBean implements Serializable {

    private int chapter_id;
    private int space;
    private int sentence;
    private String content;

    public int getChapterId() {
        return chapter_id;
    }

    public void setChapterId(int chapterId) {
        this.chapter_id = chapterId;
    }

    /**
     * Alias of getChapterId: it reads chapter_id, the book, not the chapter number, which is held
     * in space.
     */
    public int getChapter() {
        return chapter_id;
    }

    /**
     * Also writes chapter_id, so setChapter(3) and setChapterId(3) have the same effect.
     */
    public void setChapter(int chapter) {
        this.chapter_id = chapter;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public int getSentence() {
        return sentence;
    }

    public void setSentence(int sentence) {
        this.sentence = sentence;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
