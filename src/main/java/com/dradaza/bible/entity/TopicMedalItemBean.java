/*
 * Read-only progress record for one medal: completed value, image, mode type id, name, others
 * count, progress and total. user_id has no getter. Nothing here checks that progress stays within
 * total.
 */
package com.dradaza.bible.entity;

public class TopicMedalItemBean {
    private int completed;
    private String img;
    private int mode_type_id;
    private String name;
    private int others;
    private int progress;
    private int total;
    private int user_id;

    public int getCompleted() {
        return completed;
    }

    public String getImg() {
        return img;
    }

    public int getModeTypeId() {
        return mode_type_id;
    }

    public String getName() {
        return name;
    }

    public int getOthers() {
        return others;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
