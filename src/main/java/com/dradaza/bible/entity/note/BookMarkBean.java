/*
 * Read-only holder; mark_id is filled by deserialization, because there is no setter.
 */
package com.dradaza.bible.entity.note;

/**
 * The server's answer to a saved bookmark: its id there.
 */
public class BookMarkBean {

    private int mark_id;

    public int getMarkId() {
        return mark_id;
    }
}
