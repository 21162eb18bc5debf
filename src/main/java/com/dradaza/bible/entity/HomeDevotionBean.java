/*
 * Carries one devotion item: image, title, id, and like and show counts. Only the like count has a
 * setter, so it is the one value that can change after creation.
 */
package com.dradaza.bible.entity;

public class HomeDevotionBean {
    private String img;
    private int like;
    private int show;
    private String title;
    private int _id;

    public String getImg() {
        return img;
    }

    public int getLike() {
        return like;
    }

    public int getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return _id;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
