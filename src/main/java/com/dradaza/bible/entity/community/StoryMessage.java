/*
 * Notice row whose read state lives in a single field, unread; isRead and setRead work on its
 * negation, so setRead(true) stores unread = false.
 */
package com.dradaza.bible.entity.community;

/**
 * A community notice to the user (someone prayed, replied, ...); type says which.
 */
public class StoryMessage {

    private int _id;
    private int story_id;
    private int type;
    private String user_name;
    private String comment_user_name;
    private String comment_content;
    private String createdAt;
    /**
     * Defaults to false, so a notice counts as read unless the data marks it unread.
     */
    private boolean unread;

    public int getId() {
        return _id;
    }

    public int getStoryId() {
        return story_id;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return user_name;
    }

    public String getCommentUserName() {
        return comment_user_name;
    }

    public String getCommentContent() {
        return comment_content;
    }

    public String getCreateTime() {
        return createdAt;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isRead() {
        return !unread;
    }

    public void setRead(boolean read) {
        this.unread = !read;
    }
}
