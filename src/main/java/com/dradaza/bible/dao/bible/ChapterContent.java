/*
 * Holds one CHAPTER_CONTENT row together with on-screen note, highlight and selection state. Only
 * the eight fields set by the full constructor are columns that ChapterContentDao reads and
 * writes, and it never stores the others. cleanAllBookNoteStatus clears that in-memory state so an
 * object can be reused without stale marks.
 */
package com.dradaza.bible.dao.bible;

import com.dradaza.bible.entity.note.NoteItemBean;

import java.util.ArrayList;

public class ChapterContent {

    public Long id;

    /**
     * This is a primitive, so an object built with the no-argument constructor writes 0 to the NOT
     * NULL CHAPTER_ID column.
     */
    private long chapter_id;

    private String chapter;

    private int space;

    private int status;

    private String content;

    private String sentence;

    /**
     * Stored as 1 or 0 in the IS_TITLE column.
     */
    private boolean is_title;

    /**
     * This field and every one below it are not columns of CHAPTER_CONTENT.
     */
    private int highlight_id;
    private String hightLightColor;

    private int note_book_id;

    private boolean isSelected;
    private boolean isMyNote;
    private boolean isOtherNote;
    private boolean isHightLight;

    private ArrayList<NoteItemBean> noteItemBeans;

    /**
     * Resets every unstored field: the flags to false, the ids to 0, the color to an empty string
     * and the note list to null. The eight stored fields are left unchanged.
     */
    public void cleanAllBookNoteStatus(){
        setSelected(false);
        setMyNote(false);
        setOtherNote(false);
        setHightLight(false);
        setHighlight_id(0);
        setHightLightColor("");

        setNote_book_id(0);
        setNoteItemBeans(null);
    }

    /**
     * ChapterContentDao.readEntity calls this with the values in column order.
     */
    public ChapterContent(Long id, long chapter_id, String chapter, int space,
            int status, String content, String sentence, boolean is_title) {
        this.id = id;
        this.chapter_id = chapter_id;
        this.chapter = chapter;
        this.space = space;
        this.status = status;
        this.content = content;
        this.sentence = sentence;
        this.is_title = is_title;
    }

    public ChapterContent() {
    }

    public String getChapter() {
        return chapter;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getContent() {
        return content;
    }

    public int getHighlight_id() {
        return highlight_id;
    }

    public String getHightLightColor() {
        return hightLightColor;
    }

    public Long getId() {
        return id;
    }

    public boolean getIs_title() {
        return is_title;
    }

    /**
     * May return null, for example after cleanAllBookNoteStatus.
     */
    public ArrayList<NoteItemBean> getNoteItemBeans() {
        return noteItemBeans;
    }

    public int getNote_book_id() {
        return note_book_id;
    }

    public String getSentence() {
        return sentence;
    }

    public int getSpace() {
        return space;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHightLight() {
        return isHightLight;
    }

    public boolean isMyNote() {
        return isMyNote;
    }

    public boolean isOtherNote() {
        return isOtherNote;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setHighlight_id(int highlight_id) {
        this.highlight_id = highlight_id;
    }

    public void setHightLight(boolean isHightLight) {
        this.isHightLight = isHightLight;
    }

    public void setHightLightColor(String hightLightColor) {
        this.hightLightColor = hightLightColor;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_title(boolean is_title) {
        this.is_title = is_title;
    }

    public void setMyNote(boolean isMyNote) {
        this.isMyNote = isMyNote;
    }

    public void setNoteItemBeans(ArrayList<NoteItemBean> noteItemBeans) {
        this.noteItemBeans = noteItemBeans;
    }

    public void setNote_book_id(int note_book_id) {
        this.note_book_id = note_book_id;
    }

    public void setOtherNote(boolean isOtherNote) {
        this.isOtherNote = isOtherNote;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
