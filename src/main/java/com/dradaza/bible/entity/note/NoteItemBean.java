/*
 * Serializable note record that offers several accessor names over the same fields; getId and
 * getNoteBookId both return note_book_id.
 */
package com.dradaza.bible.entity.note;

import java.io.Serializable;

/**
 * A note on a verse as others see it: its author, text, likes and privacy.
 */
public class NoteItemBean implements Serializable {

    private int note_book_id;
    private int user_id;
    private int edition_id;
    private String user_name;
    private String images;
    private String content;
    /**
     * Read-only; it has no setter and is filled only by deserialization.
     */
    private String firebase_token;
    private int like_count;
    private int is_liked;
    private int is_private;
    private int is_mine;

    public int getId() {
        return note_book_id;
    }

    public int getNoteBookId() {
        return note_book_id;
    }

    public void setNoteBookId(int noteBookId) {
        this.note_book_id = noteBookId;
    }

    public int getUserId() {
        return user_id;
    }

    public void setUserId(int userId) {
        this.user_id = userId;
    }

    public void setEditionId(int editionId) {
        this.edition_id = editionId;
    }

    /**
     * Reads user_name, the field that setUserName writes.
     */
    public String getNickname() {
        return user_name;
    }

    public void setUserName(String userName) {
        this.user_name = userName;
    }

    /**
     * Reads images, the field that setImages writes.
     */
    public String getAvatarUrl() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFirebaseToken() {
        return firebase_token;
    }

    /**
     * getLikeNum and getLikeCount, together with their setters, all use like_count, so
     * setLikeNum(5) makes getLikeCount return 5.
     */
    public int getLikeNum() {
        return like_count;
    }

    public void setLikeNum(int likeNum) {
        this.like_count = likeNum;
    }

    public int getLikeCount() {
        return like_count;
    }

    public void setLikeCount(int likeCount) {
        this.like_count = likeCount;
    }

    /**
     * setIsLiked and setLikeState write, and getLikeState and getLikeStatus read, the same int
     * field is_liked.
     */
    public void setIsLiked(int isLiked) {
        this.is_liked = isLiked;
    }

    public int getLikeState() {
        return is_liked;
    }

    public void setLikeState(int likeState) {
        this.is_liked = likeState;
    }

    public int getLikeStatus() {
        return is_liked;
    }

    /**
     * Writes is_private, the field that getPrivateStatus reads.
     */
    public void setIsPrivate(int isPrivate) {
        this.is_private = isPrivate;
    }

    public int getPrivateStatus() {
        return is_private;
    }

    public void setIsMine(int isMine) {
        this.is_mine = isMine;
    }
}
