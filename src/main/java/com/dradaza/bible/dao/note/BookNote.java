/*
 * A Room table row for a note on a chapter and space in one edition. It is keyed by user, edition,
 * chapter, space and notebook, so the same spot can hold one note per notebook name for each user.
 * Besides content it stores is_private, likenum, is_liked, addtime and isSuccess as plain ints or
 * a long. Nothing here checks their ranges.
 */
package com.dradaza.bible.dao.note;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * A five-column key: two notes with equal user, edition, chapter and space differ only if their
 * notebook differs.
 */
@Entity(primaryKeys = {"user_id", "edition_id", "chapter", "space", "notebook"})
public class BookNote {
    private int note_book_id;
    private int user_id;
    private int edition_id;
    // Room requires a non-null type for a String primary-key field. With the no-arg constructor
    // notebook starts as null, so it must be set before the row is stored.
    @NonNull
    private String notebook;
    private int is_private;
    private String content;
    private int space;
    private int chapter;
    private int likenum;
    private int is_liked;
    private long addtime;
    private int isSuccess;

    // This is the constructor Room uses, because the other one is @Ignore. Fields are filled
    // through the setters.
    public BookNote() {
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

    public int getIs_liked() {
        return is_liked;
    }

    public int getIs_private() {
        return is_private;
    }

    public int getLikenum() {
        return likenum;
    }

    public int getNote_book_id() {
        return note_book_id;
    }

    public String getNotebook() {
        return notebook;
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

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public void setNote_book_id(int note_book_id) {
        this.note_book_id = note_book_id;
    }

    public void setNotebook(String notebook) {
        this.notebook = notebook;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    // Takes chapter before space, the reverse of the field order, so positional calls must follow
    // this parameter list.
    @Ignore
    public BookNote(int note_book_id, int user_id, int edition_id, @NonNull String notebook, int is_private,
                    String content, int chapter, int space, int likenum, int is_liked, long addtime, int isSuccess) {
        this.note_book_id = note_book_id;
        this.user_id = user_id;
        this.edition_id = edition_id;
        this.notebook = notebook;
        this.is_private = is_private;
        this.content = content;
        this.chapter = chapter;
        this.space = space;
        this.likenum = likenum;
        this.is_liked = is_liked;
        this.addtime = addtime;
        this.isSuccess = isSuccess;
    }
}
