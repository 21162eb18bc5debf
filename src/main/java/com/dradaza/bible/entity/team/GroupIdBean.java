/*
 * Holds one group member's record: group and user ids, user name, leader flag, status, timestamps
 * and images. Five getters expose part of it. Setters exist only for images, group id and user id,
 * so callers can fill those three without touching the rest.
 */
package com.dradaza.bible.entity.team;

public class GroupIdBean {

    private int group_id;
    private int user_id;
    private String user_name;
    private int is_leader;
    private int status;
    private String createdAt;
    private String updatedAt;
    private String images;

    public String getImages() {
        return images;
    }

    public int getUserId() {
        return user_id;
    }

    public String getUserName() {
        return user_name;
    }

    public int getIsLeader() {
        return is_leader;
    }

    public int getGroupId() {
        return group_id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setGroupId(int group_id) {
        this.group_id = group_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }
}
