/*
 * Serializable row shared by all three kinds of item, with one id field for each kind:
 * note_book_id, highlight_id and mark_id. Position is held by chapter_id, space and sentence, and
 * the quoted verses are held in one list. Items built locally are filled through the setters;
 * server rows bring their own values.
 */
package com.dradaza.bible.entity.note;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of my notes, highlights or bookmarks (type 0, 1, 2), from the local database or the
 * server's lists. An empty item (no rows) goes back to the reader as a hint to add one.
 */
public class MyNoteItemBean implements Serializable {

    private int type;
    /**
     * Marks the placeholder row that stands for an empty list; it defaults to false for real rows.
     */
    private boolean empty;
    private int note_book_id;
    private int mark_id;
    private int highlight_id;
    private int user_id;
    private int edition_id;
    private int chapter_id;
    private int space;
    private int sentence;
    private String content;
    private String color;
    /**
     * is_private and is_liked are int flags, not booleans, and are 0 when unset.
     */
    private int is_private;
    private int like_count;
    private int is_liked;
    /**
     * A long value, stored and returned unchanged.
     */
    private long addtime;
    private ArrayList<BibleOriContentBean> notebook;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the empty flag, the same value that setEmpty writes; there is no separate deleted
     * state.
     */
    public boolean isDeleted() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public int getNoteBookId() {
        return note_book_id;
    }

    public void setNoteBookId(int noteBookId) {
        this.note_book_id = noteBookId;
    }

    public int getMarkId() {
        return mark_id;
    }

    public void setMarkId(int markId) {
        this.mark_id = markId;
    }

    public int getHighlightId() {
        return highlight_id;
    }

    public void setHighlightId(int highlightId) {
        this.highlight_id = highlightId;
    }

    public int getUserId() {
        return user_id;
    }

    public void setUserId(int userId) {
        this.user_id = userId;
    }

    public int getEditionId() {
        return edition_id;
    }

    public void setEditionId(int editionId) {
        this.edition_id = editionId;
    }

    public int getChapterId() {
        return chapter_id;
    }

    /**
     * Writes chapter_id, which getChapterId then returns.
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getIsPrivate() {
        return is_private;
    }

    public void setIsPrivate(int isPrivate) {
        this.is_private = isPrivate;
    }

    /**
     * The like count and liked state have getters only, so only deserialization fills them.
     */
    public int getLikeCount() {
        return like_count;
    }

    public int getIsLiked() {
        return is_liked;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    /**
     * getNotebook, getNotebookList and getOriContents all return this same list, and both setters
     * replace it, so a change made through one is seen through the others.
     */
    public ArrayList<BibleOriContentBean> getNotebook() {
        return notebook;
    }

    public void setNotebook(ArrayList<BibleOriContentBean> notebook) {
        this.notebook = notebook;
    }

    public ArrayList<BibleOriContentBean> getNotebookList() {
        return notebook;
    }

    public void setNotebookList(ArrayList<BibleOriContentBean> notebookList) {
        this.notebook = notebookList;
    }

    public ArrayList<BibleOriContentBean> getOriContents() {
        return notebook;
    }
}
