/*
 * Read-only record of one message: its id, title, creation time, the chapter, sentence and space
 * it points to, and image and chapter-name strings. Nothing in this class assigns the fields, and
 * several have no getter. It implements Serializable, and every field is a primitive or a String,
 * so Java serialization works without extra handling.
 */
package com.dradaza.bible.entity;

import java.io.Serializable;

@SuppressWarnings("all")
public class MessageItemBean implements Serializable {

    //消息ID
    private int message_id;
    //消息标题
    private String title;
    private int user_id;
    private String updatedAt;
    //消息创建时间
    private String createdAt;
    private int note_book_id;
    //经文章节
    private int chapter;
    //版本ID
    private int edition_id;
    private int sentence;
    private int space;
    private int is_read;
    private String note_user_images;
    //    章节名儿
    private String chapter_name;

    public String getTitle() {
        return title;
    }

    public int getMessageId() {
        return message_id;
    }

    public int getChapter() {
        return chapter;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getChapterName() {
        return chapter_name;
    }

    public int getSentence() {
        return sentence;
    }

    public int getSpace() {
        return space;
    }

    public String getNoteUserImages() {
        return note_user_images;
    }
}
