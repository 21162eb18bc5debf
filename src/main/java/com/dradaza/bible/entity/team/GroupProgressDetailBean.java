/*
 * Holds one member's entry in a group, with name, images and a list of ProgressItemBean task
 * records.
 */
package com.dradaza.bible.entity.team;

import java.util.ArrayList;

public class GroupProgressDetailBean {

    private int _id;
    private int group_id;
    private int user_id;
    private String user_name;
    private int is_leader;
    private String createdAt;
    private String updatedAt;
    private String images;
    private ArrayList<ProgressItemBean> progress;


    public String getImages() {
        return images;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public ArrayList<ProgressItemBean> getProgress() {
        return progress;
    }

    public int getUserId() {
        return user_id;
    }

    public String getUserName() {
        return user_name;
    }

}
