/*
 * Reply row. The server fields are read-only, while the like count, liked flag, original liked
 * state and item type can be changed, so the list can update a row in place.
 */
package com.dradaza.bible.entity.community;

/**
 * A reply to a story. The list's load-more footer (item type 1) is an empty instance.
 */
public class StoryComment {

    private int _id;
    private int story_id;
    private int user_id;
    private String user_name;
    private String content;
    private int like_count;
    private boolean is_liked;
    private boolean is_mine;
    private String createdAt;
    /**
     * Transient, so serialization skips it; it holds a liked state that is set locally through
     * setOriginalLiked.
     */
    private transient boolean originalLiked;
    /**
     * Defaults to 0 for a normal reply; the footer row sets it to 1.
     */
    private int itemType;

    public int getId() {
        return _id;
    }

    public int getStoryId() {
        return story_id;
    }

    public int getUserId() {
        return user_id;
    }

    public String getUserName() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return like_count;
    }

    public void setLikeCount(int likeCount) {
        this.like_count = likeCount;
    }

    public boolean isLiked() {
        return is_liked;
    }

    public void setLiked(boolean liked) {
        this.is_liked = liked;
    }

    public boolean isMine() {
        return is_mine;
    }

    public String getCreateTime() {
        return createdAt;
    }

    public void setOriginalLiked(boolean originalLiked) {
        this.originalLiked = originalLiked;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
