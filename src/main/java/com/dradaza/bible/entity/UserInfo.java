/*
 * Holds one user's profile and reading data: user and group ids, device id, email, image string,
 * login type, name, and book, duration, progress and rank values. Only images and rank have
 * setters, and only four fields have getters.
 */
package com.dradaza.bible.entity;

@SuppressWarnings("all")
public class UserInfo {
    private String device_id;
    private String email;
    private String images;
    private String login_type;
    private String pid;
    private String remark;
    private String user_name;
    private long book_id;
    private long duration;
    private int progress;
    private int rank;
    private int user_id;
    private int group_id;

    public String getImages() {
        return images;
    }

    public int getUserId() {
        return user_id;
    }

    public int getGroupId() {
        return group_id;
    }

    public String getUserName() {
        return user_name;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Lists twelve of the thirteen fields, leaving out group_id. Null strings print as the text
     * null, inside the quotes.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id=" + user_id +
                ", device_id='" + device_id + '\'' +
                ", email='" + email + '\'' +
                ", images='" + images + '\'' +
                ", login_type='" + login_type + '\'' +
                ", pid='" + pid + '\'' +
                ", remark='" + remark + '\'' +
                ", user_name='" + user_name + '\'' +
                ", book_id=" + book_id +
                ", duration=" + duration +
                ", progress=" + progress +
                ", rank=" + rank +
                '}';
    }
}
