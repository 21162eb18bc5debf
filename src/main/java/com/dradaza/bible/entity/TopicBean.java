/*
 * Read-only view of one topic type. Image, id and name are exposed, while the timestamps and
 * active string have no getter.
 */
package com.dradaza.bible.entity;

public class TopicBean {
    private String createdAt;
    private String img;
    private String updatedAt;
    private String active;
    private int mode_type_id;
    private String mode_type_name;

    public String getImg() {
        return img;
    }

    public int getModeTypeId() {
        return mode_type_id;
    }

    public String getModeTypeName() {
        return mode_type_name;
    }
}
